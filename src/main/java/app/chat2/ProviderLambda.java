/*
 * Builds one of two objects for HistoryFragment on demand. Kind 0 builds a UserRepositoryHolder
 * from the fragment's context and logon repository; any other kind builds a
 * StickyHeaderDecoration.
 */
package app.chat2;

import app.chat.UserRepositoryHolder;
import app.ui.listeners.StickyHeaderDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final HistoryFragment owner;

    public ProviderLambda(HistoryFragment historyFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = historyFragment;
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when this runs.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        HistoryFragment historyFragment = owner;
        switch (i) {
            case 0:
                return new UserRepositoryHolder(historyFragment.requireContext(), historyFragment.getLogonRepo());
            default:
                return new StickyHeaderDecoration(historyFragment.requireContext());
        }
    }
}
