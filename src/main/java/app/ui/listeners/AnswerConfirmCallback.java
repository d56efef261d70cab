package app.ui.listeners;

/**
 * Marks the owner of a choice-answer layout; AnswerOptionsLayout casts the holder to
 * AiChatFragment to send the confirmed answer.
 */
public interface AnswerConfirmCallback {
}
