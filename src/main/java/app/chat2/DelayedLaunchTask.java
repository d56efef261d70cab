/*
 * Deferred action that, when invoked, starts a page-loading coroutine in the chat fragment's
 * lifecycle scope, using two page numbers captured at creation.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedLaunchTask extends Lambda implements Function0 {
    public final AiChatFragment this$0;
    /**
     * Both page values are copied when the task is built, so later changes to the fragment's
     * paging do not affect a pending task.
     */
    public final int $tmpPage$inlined;
    public final int $currentPage;

    public DelayedLaunchTask(AiChatFragment aiChatFragment, int tmpPage, int currentPage) {
        super(0);
        this.this$0 = aiChatFragment;
        this.$tmpPage$inlined = tmpPage;
        this.$currentPage = currentPage;
    }

    @Override
    public final Object invoke() {
        AiChatFragment aiChatFragment = this.this$0;
        // launch returns at once; the coroutine runs in the lifecycle scope and is cancelled with
        // it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(aiChatFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PageLoadCoroutine(this.$tmpPage$inlined, this.$currentPage, aiChatFragment, null));
        return Unit.INSTANCE;
    }
}
