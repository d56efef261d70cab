package app.chat2;

import app.ui.listeners.OnEditFullCallback;

/**
 * The verify-code view's "all six digits entered" callback; CodeTextWatcher reads the fragment
 * from it to send the code.
 */
public final class CallbackHolder implements OnEditFullCallback {
    public final VerificationCodeFragment fragment;

    public CallbackHolder(VerificationCodeFragment verificationCodeFragment) {
        this.fragment = verificationCodeFragment;
    }
}
