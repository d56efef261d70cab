/*
 * Sends a typed question in the AI chat. It restores history when the latest stored message has
 * share type 2, then appends the question bubble. When the ask layout is visible, it also adds an
 * empty placeholder message. Finally it dispatches SendTextQuestion with the token, clears the
 * input and hides the keyboard.
 */
package app.chat2

import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.chat.MessageByTimeFinder
import app.request.SendTextQuestion
import com.blankj.utilcode.util.Utils
import app.util.KeyboardResultReceiver
import com.mellavo.camerastudy.http.bean.AIMessage
import com.mellavo.camerastudy.http.bean.AIMessageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun AiChatFragment.sendQuestionMessageCoroutine(str: String) {
    val userId = logonRepo.loadUserId()
    val lastLearnMessage2: AIMessage? =
        withContext(Dispatchers.IO) { MessageByTimeFinder(chatRepository).findByTime() }
    if (lastLearnMessage2?.message_share_type == 2) {
        restoreHistory(false)
        delay(200L)
    }
    if (binding!!.askLayout.visibility != View.VISIBLE) {
        // answerMode is reset only when the ask layout is hidden.
        answerMode = 0
    }
    // The text is wrapped in question markers, so "hi" becomes "[question[hi]question]".
    appendAiMessage(
        AIMessageHelper.getAIMessage(
            0L,
            "[question[" + str + "]question]",
            userId
        ), true
    )
    if (binding!!.askLayout.visibility == View.VISIBLE) {
        val aIMessage = AIMessageHelper.getAIMessage(0L, "", userId)
        // The placeholder uses share type 2, the same type that is checked before appending.
        aIMessage.message_share_type = 2
        delay(200L)
        appendAiMessage(aIMessage, false)
    }
    val token = logonRepo.loadToken()
    viewModel.dispatch(
        SendTextQuestion(
            str,
            token
        )
    )
    binding!!.inputEdit.setText("")
    val inputBinding = binding!!
    val mInputMethodManager =
        Utils.getApp().getSystemService("input_method") as InputMethodManager?
    mInputMethodManager?.hideSoftInputFromWindow(
        inputBinding.inputEdit.windowToken,
        0,
        KeyboardResultReceiver(Handler())
    )
}
