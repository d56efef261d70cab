package app.ui.listeners;

/**
 * Click on a list position; implemented by MessageClickHandler, which the chat list, its scroll
 * listener and its adapter hold.
 */
public interface ItemClickCallback {
    void onItemClick(int position);
}
