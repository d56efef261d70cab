package app.ui.listeners;

/**
 * Page-title listener accepted by ProgressWebView.setOnTitleListener (which keeps none).
 */
public interface TitleListener {
    void onTitle(String title);
}
