package app.ui.listeners;

/** Actions of the AI chat screen that its toolbar and overlays call. */
public interface ChatUiCallbacks {
    void onHistoryClick();

    void updateStatusBarColor();
}
