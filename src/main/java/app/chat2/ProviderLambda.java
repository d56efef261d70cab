package app.chat2;

import app.chat.UserRepositoryHolder;
import app.ui.listeners.StickyHeaderDecoration;

public final class ProviderLambda extends xh.j_2 implements wh.a_2 {
    public final int kind;
    public final HistoryFragment owner;

    public ProviderLambda(HistoryFragment historyFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = historyFragment;
    }

    @Override
    public final Object c() {
        int i = this.kind;
        HistoryFragment historyFragment = owner;
        switch (i) {
            case 0:
                return new UserRepositoryHolder(historyFragment.V(), historyFragment.getRepository());
            default:
                return new StickyHeaderDecoration(historyFragment.V());
        }
    }
}
