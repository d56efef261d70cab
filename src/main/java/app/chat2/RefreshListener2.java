package app.chat2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListener2 implements cg.e_2, cg.d_2 {
    public final HistoryFragment host;

    public RefreshListener2(HistoryFragment historyFragment) {
        this.host = historyFragment;
    }

    @Override
    public final void a(zf.d_2 refreshlayout) {
        int defaultIndex = HistoryFragment.DEFAULT_INDEX;
        HistoryFragment historyFragment = this.host;
        jc.d_2.u(historyFragment, "this$0");
        jc.d_2.u(refreshlayout, "refreshlayout");
        jc.d_2.V(c0.q_2.o(historyFragment), null, 0, new TokenRequest(historyFragment, null), 3);
    }

    @Override
    public final void b(SmartRefreshLayout smartRefreshLayout) {
        int defaultIndex = HistoryFragment.DEFAULT_INDEX;
        HistoryFragment historyFragment = this.host;
        jc.d_2.u(historyFragment, "this$0");
        jc.d_2.u(smartRefreshLayout, "refreshlayout");
        historyFragment.loadFirstPage();
    }
}
