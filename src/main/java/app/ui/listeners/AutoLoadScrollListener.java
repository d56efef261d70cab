package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.AiChatFragment;
import app.chat2.ClearAiMessageCoroutine;
import app.chat2.MessageClickHandler;
import app.databinding.ChatBinding;

import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;

import q5.g1_2;

/**
 * Tracks vertical scroll to show or hide the scroll-down button, and pauses Glide requests while
 * the list moves.
 */
public final class AutoLoadScrollListener extends g1_2 {
    public ScrollCallback listener;
    public final AutoLoadRecyclerView recyclerView;
    public int scrolledDistance;
    public int threshold;

    public AutoLoadScrollListener(AutoLoadRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.scrolledDistance = 0;
        this.threshold = 0;
    }

    @Override
    public final void a(int newState, final RecyclerView recyclerView) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                //滑动到底部
                if (!recyclerView.canScrollVertically(1) && listener != null) {
                    // Runs only when the list is idle and cannot scroll further down (direction
                    // 1). The listener must be a MessageClickHandler or this cast throws.
                    AiChatFragment owner = ((MessageClickHandler) listener).owner;
                    jc.d_2.V(c0.q_2.o(owner), null, 0, new ClearAiMessageCoroutine(
                            owner, null
                    ), 3);
                }
                // A failure here is only printed, so image resume problems never break scroll
                // handling.
                try {
                    if (this.recyclerView.getContext() != null) {
                        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.e(this.recyclerView.getContext());
                        synchronized (requestManager) {
                            requestManager.d.f();//恢复运行，重新开始请求
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                try {
                    if (this.recyclerView.getContext() != null) {
                        com.bumptech.glide.b_2.e(this.recyclerView.getContext()).n();//暂停加载
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                try {
                    if (this.recyclerView.getContext() != null) {
                        com.bumptech.glide.b_2.e(this.recyclerView.getContext()).n();//暂停加载
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Set once, on the first scroll, from the list height: 1000 px gives -1600. If the height
        // is still 0 it stays 0 and is tried again next time.
        if (this.threshold == 0) {
            this.threshold = -(int) (recyclerView.getHeight() * 1.6);
        }
        int newScrolledDistance = this.scrolledDistance + dy;
        // Returning here skips the update at the end, so distance only builds up while a listener
        // is attached.
        if (this.listener == null) {
            return;
        }
        ((MessageClickHandler) this.listener).owner.onListScrolled();
        // A negative dy means scrolling toward the top. Crossing the threshold upward shows the
        // button.
        if (dy < 0) {
            // Fires only on the crossing, not on every event past the threshold.
            if (this.scrolledDistance > this.threshold && newScrolledDistance <= this.threshold) {
                c6.a_2 bindingHolder = ((MessageClickHandler) this.listener).owner.binding;
                jc.d_2.r(bindingHolder);
                ((ChatBinding) bindingHolder).scrollDownButton.setVisibility(View.VISIBLE);

            }
        } else {
            if (this.scrolledDistance < this.threshold && newScrolledDistance >= this.threshold) {
                AiChatFragment owner = ((MessageClickHandler) this.listener).owner;
                // While history is pending, the button stays visible even after scrolling back
                // down.
                if (!owner.historyPending) {
                    c6.a_2 bindingHolder = owner.binding;
                    jc.d_2.r(bindingHolder);
                    ((ChatBinding) bindingHolder).scrollDownButton.setVisibility(View.GONE);
                }
            }
        }
        this.scrolledDistance = newScrolledDistance;
    }
}
