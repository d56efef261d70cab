package app.chat2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Connects the refresh layout's two callbacks to coroutines: a starts a page refresh and b loads
 * another page.
 */
public final class RefreshCallbacks implements cg.e_2, cg.d_2 {
    public final AiChatFragment fragment;

    public RefreshCallbacks(AiChatFragment aiChatFragment) {
        this.fragment = aiChatFragment;
    }

    @Override
    public final void a(zf.d_2 refreshLayout) {
        AiChatFragment fragment = this.fragment;
        // Each callback creates a new coroutine object. Repeated callbacks start more coroutines
        // and never reuse one.
        jc.d_2.V(c0.q_2.o(fragment), null, 0, new RefreshPageCoroutine(fragment, null), 3);
    }

    @Override
    public final void b(SmartRefreshLayout refreshLayout) {
        AiChatFragment fragment = this.fragment;
        jc.d_2.V(c0.q_2.o(fragment), null, 0, new LoadPageCoroutine(fragment, null), 3);
    }
}
