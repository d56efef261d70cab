/*
 * Handles a tap on a chat list item of an AiChatFragment. Taps are ignored while isBusy is true.
 * Otherwise the matching AIMessage is passed to a ShareMessageCoroutine launched on the fragment's
 * lifecycle scope.
 */
package app.chat2;

import com.mellavo.camerastudy.http.bean.AIMessage;

import mg.ChatMessageAdapter;
import app.ui.listeners.ItemClickCallback;

public final class MessageClickHandler implements ItemClickCallback {

    public final AiChatFragment owner;

    public MessageClickHandler(AiChatFragment aiChatFragment) {
        this.owner = aiChatFragment;
    }

    @Override
    public void onItemClick(int i) {
        AiChatFragment aiChatFragment = this.owner;
        if (aiChatFragment.isBusy) {
            return;
        }
        ChatMessageAdapter adapter = aiChatFragment.chatAdapter;
        // checkNotNull throws a NullPointerException if the fragment has no chatAdapter when the
        // tap arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);

        AIMessage message;
        // The adapter's last position maps to the message before it. For example, with 5 items,
        // tapping position 4 uses messages.get(3), while tapping position 2 uses messages.get(2).
        if (i != adapter.getItemCount() - 1) {
            message = (AIMessage) aiChatFragment.messages.get(i);
        } else {
            message = (AIMessage) aiChatFragment.messages.get(i - 1);
        }
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(aiChatFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareMessageCoroutine(message, aiChatFragment, null));
    }
}
