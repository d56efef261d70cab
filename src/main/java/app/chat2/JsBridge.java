package app.chat2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.webkit.JavascriptInterface;

import app.dispatch2.FactoryTask;
import app.settings.ToastHelper;

public final class JsBridge {
    public final WebFragment fragment;
    public final String account;
    public final String token;
    public final kh.k_2 clipboard;

    public JsBridge(WebFragment fragment, String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.account = str;
        this.token = str2;
        this.clipboard = new kh.k_2(new FactoryTask(18, this));
    }

    @JavascriptInterface
    public final void copyText(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        if (!a8.e_2.u(str)) {
            ClipData clipDataNewPlainText = ClipData.newPlainText("label", str);
            ((ClipboardManager) this.clipboard.getValue()).setPrimaryClip(clipDataNewPlainText);
        }
    }

    @JavascriptInterface
    public final String getUserInfo() {
        return d1.d1_2.p(new StringBuilder("{\"acc_name\": \"").append(this.account).append("\", \"pkg_name\": \"")
                .append(z8.f_2.a().getPackageName()).append("\",\"token\": \""), this.token, "\"}");
    }

    @JavascriptInterface
    public final void goBack() {
        this.fragment.T().u.x().O();
    }

    @JavascriptInterface
    public final void showToast(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        if (!a8.e_2.u(str)) {
            ToastHelper.showToastForContext(this.fragment, str);
        }
    }
}
