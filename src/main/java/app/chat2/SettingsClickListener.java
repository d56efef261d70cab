/*
 * Click handler for TermsFragment buttons. Type 0 pops the activity's back stack, and any other
 * type runs the fragment's onAcceptCallback.
 */
package app.chat2;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class SettingsClickListener implements View.OnClickListener {
    public final TermsFragment fragment;
    public final int type;

    public SettingsClickListener(TermsFragment termsFragment, int i) {
        this.type = i;
        this.fragment = termsFragment;
    }

    @Override
    public final void onClick(View view) {
        TermsFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                // The callback is read at click time, so a replacement set after the listener was
                // attached still takes effect. A null callback makes the click do nothing.
                Function0 callback = fragment.onAcceptCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }
}
