package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatActions;
import com.mellavo.camerastudy.ui.widget.MyLinearLayoutManager;
import databinding.ChatBinding;

/**
 * One runnable serves several chat-list actions, chosen by type. Types 1 and 2 do the same thing,
 * as do type 5 and every value above it.
 */
public final class PageActionRunnable implements Runnable {
    public final AiChatFragment fragment;
    public final int type;

    public PageActionRunnable(AiChatFragment aiChatFragment, int i) {
        this.type = i;
        this.fragment = aiChatFragment;
    }

    @Override
    public final void run() {
        AiChatFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                ChatBinding binding = (ChatBinding) fragment.binding;
                // Posting defers the type 4 work to a later pass of the UI thread's queue instead
                // of running it inside this call.
                binding.recyclerView.post(new PageActionRunnable(fragment, 4));
                return;
            }
            case 1: {
                MyLinearLayoutManager layoutManager = fragment.layoutManager;
                if (layoutManager != null) {
                    // Scroll to position 0 with no offset
                    layoutManager.x = 0;
                    layoutManager.y = 0;
                    q5.g0_2 savedState = layoutManager.z;
                    if (savedState != null) {
                        // Reset only when a saved state object exists; x and y are set either way.
                        savedState.a = -1;
                    }
                    layoutManager.o0();
                }
                return;
            }
            case 2: {
                MyLinearLayoutManager layoutManager = fragment.layoutManager;
                if (layoutManager != null) {
                    // Scroll to position 0 with no offset
                    layoutManager.x = 0;
                    layoutManager.y = 0;
                    q5.g0_2 savedState = layoutManager.z;
                    if (savedState != null) {
                        savedState.a = -1;
                    }
                    layoutManager.o0();
                }
                return;
            }
            case 3:
                ChatActions.handleChatUpdate(fragment);
                return;
            case 4: {
                // The binding is cast on every run, so it must still be set and be a ChatBinding
                // when this runs.
                RecyclerView recyclerView = ((ChatBinding) fragment.binding).recyclerView;
                // Invalidate the item decorations only when any are attached
                if (recyclerView.p.size() != 0) {
                    q5.c1_2 layout = recyclerView.n;
                    if (layout != null) {
                        layout.c("Cannot invalidate item decorations during a scroll or layout");
                    }
                    recyclerView.U();
                    recyclerView.requestLayout();
                }
                return;
            }
            case 5: {
                ChatBinding binding = (ChatBinding) fragment.binding;
                // The argument is the message count, one past the last index. With 12 messages it
                // is 12.
                binding.recyclerView.k0(fragment.messages.size());
                return;
            }
            default: {
                ChatBinding binding = (ChatBinding) fragment.binding;
                binding.recyclerView.k0(fragment.messages.size());
                return;
            }
        }
    }
}
