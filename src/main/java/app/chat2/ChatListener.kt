package app.chat2

import app.actions.ChatActions
import app.keyboard.KeyboardLayoutListener

/** Keeps the newest message in view when the soft keyboard opens over the chat. */
class ChatListener(private val fragment: AiChatFragment) : KeyboardLayoutListener.Callback {
    override fun onKeyboardChanged(shown: Boolean) {
        if (shown) {
            ChatActions.scrollToBottom(fragment)
        }
    }
}
