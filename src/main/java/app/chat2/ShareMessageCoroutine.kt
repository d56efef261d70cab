/*
 * Opens the share screen with a question and answer pair taken from the chat. shareMessage picks
 * the pair from one of three sources and queries the chat repository on IO when it needs stored
 * messages. It then starts ShareActivity with both strings as extras and zero animations.
 * ShareMessageCoroutine runs it as a launch block.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.app.ActivityOptions
import android.content.Intent
import app.chat.LatestSharedMessageQuery
import app.chat.PreviousSharedMessageQuery
import com.mellavo.camerastudy.ShareActivity
import com.mellavo.camerastudy.http.bean.AIMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareMessage(message: AIMessage, owner: AiChatFragment) {
    // decide which question/answer pair to capture, then start ShareActivity
    val question: String?
    val answer: String?
    if (message.message_share_type == 2 && message.message_id != 0L) {
        val i = AiChatFragment.INITIAL_MODE
        // With share type 2 and a nonzero id, the answer is this message and the question is the
        // stored message before it.
        val previous = withContext(Dispatchers.IO) {
            PreviousSharedMessageQuery(owner.chatRepository, message.message_id).previousShared()
        }
        question = previous?.message_content
        answer = message.message_content
    } else if (owner.answerMode == 0 || message.message_id != 0L) {
        question = owner.lastUserQuestion
        answer = owner.lastChunkContent
    } else {
        // load the latest shared message first, then the message before it, on IO
        val latest = withContext(Dispatchers.IO) {
            LatestSharedMessageQuery(owner.chatRepository, 2).latestShared()
        }
        val i = AiChatFragment.INITIAL_MODE
        val previous = withContext(Dispatchers.IO) {
            PreviousSharedMessageQuery(owner.chatRepository, latest?.message_id ?: 0L).previousShared()
        }
        question = previous?.message_content
        answer = latest?.message_content
    }
    // The zero enter and exit animations open the share screen with no transition.
    val options = ActivityOptions.makeCustomAnimation(owner.requireActivity(), 0, 0)
    owner.requireActivity().startActivity(
        Intent(owner.requireActivity(), ShareActivity::class.java)
            .putExtra("question", question)
            .putExtra("answer", answer),
        options.toBundle()
    )
}

class ShareMessageCoroutine(private val message: AIMessage, private val owner: AiChatFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        shareMessage(message, owner)
    }
}
