package app.chat2;

public final class ItemHolder {

    public final HistoryFragment item;

    public ItemHolder(HistoryFragment container) {
        this.item = container;
    }

    /** A tap on a history row: open its question in the AI chat (ProblemCheckCoroutine). */
    public final void onItemClick(int position) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(item), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProblemCheckCoroutine(item, item.adapter.getCurrentList().get(position)));
    }
}
