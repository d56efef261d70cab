package app.chat2;

import app.ui.listeners.ResendListener;

/**
 * Declares no methods, so all of its ResendListener behaviour comes from the interface itself.
 */
public final class CallbackHolder implements ResendListener {
    public final VerificationCodeFragment fragment;

    public CallbackHolder(VerificationCodeFragment verificationCodeFragment) {
        this.fragment = verificationCodeFragment;
    }
}
