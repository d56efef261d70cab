/*
 * Exposes four methods to JavaScript in WebFragment's page through @JavascriptInterface: copy text
 * to the clipboard, read the account, package name and token as a JSON-style string, pop the
 * fragment back stack, and show a toast. The account and token are fixed when the bridge is
 * constructed.
 */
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
    public final kotlin.Lazy clipboard;

    public JsBridge(WebFragment fragment, String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.account = str;
        this.token = str2;
        // The ClipboardManager is produced by FactoryTask on the first copy and reused after that.
        this.clipboard = kotlin.LazyKt.lazy(new FactoryTask(18, this));
    }

    @JavascriptInterface
    public final void copyText(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        // Blank or whitespace-only text is ignored and the clipboard is left unchanged.
        if (!kotlin.text.StringsKt.isBlank(str)) {
            ClipData clipDataNewPlainText = ClipData.newPlainText("label", str);
            ((ClipboardManager) this.clipboard.getValue()).setPrimaryClip(clipDataNewPlainText);
        }
    }

    @JavascriptInterface
    public final String getUserInfo() {
        // Values are inserted exactly as given. For example, account "a", package "p" and token
        // "t" give {"acc_name": "a", "pkg_name": "p","token": "t"}, and a null account appends the
        // text null inside the quotes.
        return new StringBuilder("{\"acc_name\": \"").append(this.account).append("\", \"pkg_name\": \"")
                .append(this.fragment.requireContext().getPackageName()).append("\",\"token\": \"").append(this.token).append("\"}").toString();
    }

    @JavascriptInterface
    public final void goBack() {
        // Pops the top entry from the hosting activity's fragment back stack.
        this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    @JavascriptInterface
    public final void showToast(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        // Blank messages show no toast.
        if (!kotlin.text.StringsKt.isBlank(str)) {
            ToastHelper.showToastForContext(this.fragment, str);
        }
    }
}
