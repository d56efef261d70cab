package app.ui.listeners;

/**
 * Page-error listener accepted by ProgressWebView.setOnErrorListener (which keeps none).
 */
public interface ErrorListener {
    void onError();
}
