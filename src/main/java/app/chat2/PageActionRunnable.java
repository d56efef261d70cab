/*
 * Runnable that carries out one chat-list action on an AiChatFragment, chosen by the type given at
 * construction. The actions are scrolling to the top, scrolling to the end of the messages,
 * invalidating the item decorations, or calling ChatActions.handleChatUpdate. Types 1 and 2 behave
 * the same, as do type 5 and any value outside 0 to 5.
 */
package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ChatActions;
import com.mellavo.camerastudy.ui.widget.MyLinearLayoutManager;
import app.databinding.ChatBinding;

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
                ChatBinding binding = fragment.binding;
                // Type 0 does no work itself. It posts a type 4 instance to the message list, so
                // the decorations are invalidated on a later pass of the main message queue
                // instead of immediately.
                binding.messageList.post(new PageActionRunnable(fragment, 4));
                return;
            }
            case 1: {
                MyLinearLayoutManager layoutManager = fragment.layoutManager;
                // A null layout manager makes types 1 and 2 do nothing.
                if (layoutManager != null) {
                    // Scroll to position 0 with no offset
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
                return;
            }
            case 2: {
                MyLinearLayoutManager layoutManager = fragment.layoutManager;
                if (layoutManager != null) {
                    // Scroll to position 0 with no offset
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
                return;
            }
            case 3:
                // Hands the whole fragment to ChatActions; nothing is read or changed here.
                ChatActions.handleChatUpdate(fragment);
                return;
            case 4: {
                RecyclerView recyclerView = fragment.binding.messageList;
                // Invalidate the item decorations only when any are attached
                recyclerView.invalidateItemDecorations();
                return;
            }
            case 5: {
                ChatBinding binding = fragment.binding;
                // The target is messages.size(), one past the last message index; for example, 10
                // messages scroll to position 10.
                binding.messageList.scrollToPosition(fragment.messages.size());
                return;
            }
            default: {
                ChatBinding binding = fragment.binding;
                binding.messageList.scrollToPosition(fragment.messages.size());
                return;
            }
        }
    }
}
