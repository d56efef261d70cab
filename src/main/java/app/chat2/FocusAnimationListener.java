/*
 * Moves input focus when an animation on the login screen ends: kind 0 focuses the email field and
 * any other kind the phone field. The start and repeat callbacks do nothing.
 */
package app.chat2;

import android.view.animation.Animation;

import app.logon.BaseBindingFragment;
import bindings.LoginBinding;

public final class FocusAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final LoginFragment fragment;

    public FocusAnimationListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        BaseBindingFragment owner = this.fragment;
        switch (kind) {
            case 0:
                {
                    // The binding must still exist when the animation ends. checkNotNull throws if
                    // the view was torn down first, and the cast fails unless the binding is a
                    // LoginBinding.
                    androidx.viewbinding.ViewBinding binding = owner.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ((LoginBinding) binding).editEmail.requestFocus();
                    return;
                }
            default:
                {
                    androidx.viewbinding.ViewBinding binding = owner.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ((LoginBinding) binding).editPhone.requestFocus();
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
