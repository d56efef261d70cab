/*
 * Checkbox listener that keeps the enabled state of the AgreementFragment's btnNext equal to the
 * checked state.
 */
package app.chat2;

import android.widget.CompoundButton;
import androidx.viewbinding.ViewBinding;
import app.databinding.CardLayout;
import kotlin.jvm.internal.Intrinsics;

public final class OnCheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ AgreementFragment owner;

    public OnCheckedToggleListener(AgreementFragment cardController) {
        this.owner = cardController;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only checking enables submit. Unchecking disables it again.
        ViewBinding binding = this.owner.binding;
        // The binding must be non-null, because a change that arrives after it is cleared makes
        // checkNotNull throw NullPointerException.
        Intrinsics.checkNotNull(binding);
        ((CardLayout) binding).btnNext.setEnabled(isChecked);
    }
}
