/*
 * Task that switches the verify-code screen's resend label between two states. Mode 1 turns it
 * grey and gives it a click listener that does nothing. Any other mode marks resending as enabled
 * on the fragment, sets the resend text and colour, and makes a tap call resendCode. Both paths
 * read the fragment's binding, so the task must run while the view exists; only the second path
 * catches the resulting failure.
 */
package app.chat2;

import android.widget.TextView;

import com.mellavo.camerastudy.R;

import app.databinding.FragmentVerifyCodeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/** Updates the "resend" label of {@link VerificationCodeFragment}: mode 1 greys it out, otherwise it becomes clickable. */
public final class ResendCountdownTask extends Lambda implements Function0 {
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int mode;
    public final VerificationCodeFragment fragment;

    public ResendCountdownTask(VerificationCodeFragment verificationCodeFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = verificationCodeFragment;
    }

    public final void perform() {
        int mode = this.mode;
        VerificationCodeFragment fragment = this.fragment;
        switch (mode) {
            case 1: {
                ViewBinding bindingHolder = fragment.binding;
                Intrinsics.checkNotNull(bindingHolder);
                TextView tvTitleResendIn60 = ((FragmentVerifyCodeBinding) bindingHolder).tvTitleResendIn60;
                tvTitleResendIn60.setTextColor(tvTitleResendIn60.getContext().getColor(R.color.text_hint));
                ViewBinding bindingHolder2 = fragment.binding;
                Intrinsics.checkNotNull(bindingHolder2);
                FragmentVerifyCodeBinding binding = (FragmentVerifyCodeBinding) bindingHolder2;
                // A no-op listener replaces any earlier resend listener, so taps during the
                // countdown do nothing.
                NoOpClickListener listener = NoOpClickListener.INSTANCE;
                binding.tvTitleResendIn60.setOnClickListener(listener);
                return;
            }
            default:
                // The countdown is over: results of a resend from here are now heard.
                fragment.resendEnabled = true;
                // Catches the failures of a missing binding or a detached fragment, such as
                // getString throwing IllegalStateException. In that case the label keeps its
                // earlier look.
                try {
                    ViewBinding bindingHolder = fragment.binding;
                    Intrinsics.checkNotNull(bindingHolder);
                    ((FragmentVerifyCodeBinding) bindingHolder).tvTitleResendIn60.setText(fragment.getString(R.string.resend_code));
                    ViewBinding bindingHolder2 = fragment.binding;
                    Intrinsics.checkNotNull(bindingHolder2);
                    TextView tvTitleResendIn60 = ((FragmentVerifyCodeBinding) bindingHolder2).tvTitleResendIn60;
                    tvTitleResendIn60.setTextColor(tvTitleResendIn60.getContext().getColor(R.color.ice_blue));
                    ViewBinding bindingHolder3 = fragment.binding;
                    Intrinsics.checkNotNull(bindingHolder3);
                    ((FragmentVerifyCodeBinding) bindingHolder3).tvTitleResendIn60.setOnClickListener(view -> fragment.resendCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
