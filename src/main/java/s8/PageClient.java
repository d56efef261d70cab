package s8;

import android.webkit.WebViewClient;

import com.mellavo.camerastudy.ui.widget.ProgressWebView;

/**
 * ProgressWebView's page client: pages, links included, load inside the web view.
 */
public final class PageClient extends WebViewClient {
    public final ProgressWebView webView;

    public final int kind;

    public PageClient(ProgressWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }
}
