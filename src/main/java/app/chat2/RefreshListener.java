package app.chat2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Handles both gestures of the list: a launches EmitQueryState, and b reloads from page 1.
 */
public final class RefreshListener implements cg.e_2, cg.d_2 {
    public final RefreshableListFragment fragment;

    public RefreshListener(RefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(zf.d_2 refreshLayout) {
        int page = RefreshableListFragment.INITIAL_PAGE;
        RefreshableListFragment owner = this.fragment;
        jc.d_2.u(owner, "this$0");
        jc.d_2.u(refreshLayout, "refreshlayout");
        // The query runs in a coroutine; a does not wait for it.
        jc.d_2.V(c0.q_2.o(owner), null, 0, new EmitQueryState(owner, null), 3);
    }

    @Override
    public final void b(SmartRefreshLayout layout) {
        int page = RefreshableListFragment.INITIAL_PAGE;
        RefreshableListFragment owner = this.fragment;
        jc.d_2.u(owner, "this$0");
        jc.d_2.u(layout, "refreshlayout");
        owner.loadFirstPage();
    }
}
