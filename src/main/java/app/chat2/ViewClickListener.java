package app.chat2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.databinding.WechatQrBinding;
import com.blankj.utilcode.util.ImageUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handlers of the QR page and the AI history page, selected by kind: 5 retries loading the
 * WeChat QR image after a failed load, 6 retries loading the history after a network error, and 8
 * saves the shown QR image to the album and reports the outcome with a toast.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ViewClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                WechatQrFragment qrFragment = (WechatQrFragment) this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(qrFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeixinShareCoroutine(qrFragment, null));
                return;
            }
            case 6: {
                AiHistoryFragment historyFragment = (AiHistoryFragment) this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitTextState(historyFragment, null));
                return;
            }
            default: {
                WechatQrFragment qrFragment = (WechatQrFragment) this.fragment;
                WechatQrBinding binding = qrFragment.binding;
                Drawable drawable = binding == null ? null : binding.ivWechat.getDrawable();
                Bitmap bitmap = drawable == null ? null : ImageUtils.drawable2Bitmap(drawable);
                boolean saved = bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null;
                new TitleStringProvider(qrFragment, saved ? 0 : 1).invoke();
                return;
            }
        }
    }
}
