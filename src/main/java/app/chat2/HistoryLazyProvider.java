package app.chat2;

import app.chat.UserRepositoryHolder;
import app.ui.listeners.StickyHeaderDecoration;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values of HistoryFragment: kind 0 the message repository (used to look up a problem's
 * messages), kind 1 the sticky date header decoration of the list.
 */
public final class HistoryLazyProvider implements Function0<Object> {
    public final HistoryFragment fragment;
    public final int kind;

    public HistoryLazyProvider(HistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new UserRepositoryHolder(fragment.requireContext(), fragment.getLogonRepo());
        }
        return new StickyHeaderDecoration(fragment.requireContext());
    }
}
