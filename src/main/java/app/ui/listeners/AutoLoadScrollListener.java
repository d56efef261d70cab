/*
 * Scroll listener for the chat list that pauses Glide image requests while the list moves and
 * resumes them when scrolling stops. Reaching the bottom while idle launches a
 * ClearAiMessageCoroutine in the chat fragment's lifecycle scope. The running scroll offset
 * toggles the binding's latestButton once the user has scrolled up past a threshold. All fragment
 * access goes through listener, cast to MessageClickHandler, so without a listener neither the
 * coroutine nor the button is touched.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.AiChatFragment;
import app.chat2.ClearAiMessageCoroutine;
import app.chat2.MessageClickHandler;
import app.databinding.ChatBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;

public final class AutoLoadScrollListener extends RecyclerView.OnScrollListener {
    public ItemClickCallback listener;
    public final AutoLoadRecyclerView recyclerView;
    /**
     * Sum of every dy received while a listener was set; scrolling up makes it negative.
     */
    public int scrolledDistance;
    /**
     * Zero until the first onScrolled, then minus 1.6 times the list height, for example -1600 for
     * a 1000 px list.
     */
    public int threshold;

    public AutoLoadScrollListener(AutoLoadRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.scrolledDistance = 0;
        this.threshold = 0;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                //滑动到底部
                if (!recyclerView.canScrollVertically(1) && listener != null) {
                    AiChatFragment owner = ((MessageClickHandler) listener).owner;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearAiMessageCoroutine(
                            owner, null
                    ));
                }
                try {
                    if (this.recyclerView.getContext() != null) {
                        RequestManager requestManager = Glide.with(this.recyclerView.getContext());
                        synchronized (requestManager) {
                            requestManager.resumeRequests();//恢复运行，重新开始请求
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Dragging and settling both pause requests, so new image loads wait until the list
            // goes idle, where they are resumed.
            case RecyclerView.SCROLL_STATE_DRAGGING:
                try {
                    if (this.recyclerView.getContext() != null) {
                        Glide.with(this.recyclerView.getContext()).pauseRequests();//暂停加载
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                try {
                    if (this.recyclerView.getContext() != null) {
                        Glide.with(this.recyclerView.getContext()).pauseRequests();//暂停加载
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A zero height on the first call gives a zero threshold, so the computation is repeated
        // on the next call.
        if (this.threshold == 0) {
            this.threshold = -(int) (recyclerView.getHeight() * 1.6);
        }
        int newScrolledDistance = this.scrolledDistance + dy;
        // Without a listener the offset is not advanced, so distance scrolled during that time is
        // not counted.
        if (this.listener == null) {
            return;
        }
        ((MessageClickHandler) this.listener).owner.onListScrolled();
        if (dy < 0) {
            // Shows the button only on the step that crosses the threshold going up. With
            // threshold -1600, moving from -1500 by dy -200 to -1700 shows it, while later upward
            // steps leave it alone.
            if (this.scrolledDistance > this.threshold && newScrolledDistance <= this.threshold) {
                androidx.viewbinding.ViewBinding bindingHolder = ((MessageClickHandler) this.listener).owner.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                ((ChatBinding) bindingHolder).latestButton.setVisibility(View.VISIBLE);

            }
        } else {
            // Hides the button when crossing back over the threshold going down, unless the
            // fragment's historyPending is set, in which case it stays as it was.
            if (this.scrolledDistance < this.threshold && newScrolledDistance >= this.threshold) {
                AiChatFragment owner = ((MessageClickHandler) this.listener).owner;
                if (!owner.historyPending) {
                    androidx.viewbinding.ViewBinding bindingHolder = owner.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                    ((ChatBinding) bindingHolder).latestButton.setVisibility(View.GONE);
                }
            }
        }
        this.scrolledDistance = newScrolledDistance;
    }
}
