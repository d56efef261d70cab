package app.chat2;

import android.widget.CompoundButton;
import app.databinding.CardLayout;

public final class OnCheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ CardController owner;

    public OnCheckedToggleListener(CardController cardController) {
        this.owner = cardController;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only checking enables submit. Unchecking leaves the button's enabled state as it was.
        if (z) {
            c6.a_2 binding = this.owner.binding;
            jc.d_2.r(binding);
            ((CardLayout) binding).submitButton.setEnabled(true);
        }
    }
}
