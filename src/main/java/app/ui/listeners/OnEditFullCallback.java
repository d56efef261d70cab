package app.ui.listeners;

/**
 * Set on VerifyCodeView; CodeTextWatcher reaches it once all six code cells are filled.
 */
public interface OnEditFullCallback {
}
