/*
 * Mirrors WebView load progress on ProgressWebView's own progress bar, showing and updating it
 * below 100 and hiding it at 100.
 */
package s8;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mellavo.camerastudy.ui.widget.ProgressWebView;

/**
 * ProgressWebView's chrome client: drives its progress bar, which is hidden once the page has
 * loaded.
 */
public final class ChromeClient extends WebChromeClient {
    public final ProgressWebView webView;

    public final int kind;

    public ChromeClient(ProgressWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden; a later call below 100, such as 40 when another page starts,
        // shows it again.
        if (newProgress >= 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            if (webView.progressBar.getVisibility() != View.VISIBLE) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
