/*
 * No-argument callback bound to a WechatQrFragment that shows a toast and returns Unit. classId 0
 * shows the wx_tip text, and any other value shows rc_tip.
 */
package app.chat2;

import com.mellavo.camerastudy.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.settings.ToastHelper;

public final class TitleStringProvider extends Lambda implements Function0 {
    public final int classId;
    public final WechatQrFragment fragment;

    public TitleStringProvider(WechatQrFragment fragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        WechatQrFragment host = this.fragment;
        // Both outer branches run the same inner switch on classId, so classId alone decides the
        // toast. For example, 1 reaches the inner default and shows rc_tip, while 0 shows wx_tip.
        switch (this.classId) {
            case 0:
                switch (this.classId) {
                    case 0:
                        // getString resolves through the fragment's context, so the fragment must
                        // be attached when this callback runs.
                        ToastHelper.showToastForContext(host, host.getString(R.string.wx_tip));
                        break;
                    default:
                        ToastHelper.showToastForContext(host, host.getString(R.string.rc_tip));
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (this.classId) {
                    case 0:
                        ToastHelper.showToastForContext(host, host.getString(R.string.wx_tip));
                        break;
                    default:
                        ToastHelper.showToastForContext(host, host.getString(R.string.rc_tip));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
