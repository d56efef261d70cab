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
        jc.d_2.r(adapter);

        AIMessage message;
        // The adapter's last position maps to the message before it. For example, with 5 items,
        // position 4 uses messages[3].
        if (i != adapter.getItemCount() - 1) {
            message = (AIMessage) aiChatFragment.messages.get(i);
        } else {
            message = (AIMessage) aiChatFragment.messages.get(i - 1);
        }
        jc.d_2.V(c0.q_2.o(aiChatFragment), null, 0, new ShareMessageCoroutine(message, aiChatFragment, null), 3);
    }
}
