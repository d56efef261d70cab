/*
 * Appends the user's image message and, unless the free uses are over, appends and saves a
 * text_detect_qu reply, then dispatches an upload of the cropped local image file with the user
 * token.
 */
package app.chat2

import android.net.Uri
import com.mellavo.camerastudy.http.bean.AIMessageHelper
import app.request.UploadImageToQuestion
import app.actions.ChatActions
import com.mellavo.camerastudy.R
import java.io.File

suspend fun AiChatFragment.sendImageMessage(messageText : String, cropImageUri : String)
{
    ChatActions.delay(10)
    // The user message gets id 0 and is never saved; only the reply, with an id from
    // loadMessageId, goes to the repository.
    var aiMessage = AIMessageHelper.getAIMessage(0, messageText, logonRepo.loadUserId())
    appendAiMessage(aiMessage, true)

    ChatActions.onMessageAppended(this)

    ChatActions.delay(10)

    if(checkTimeIsOver())
    {
        showFreeTimesOverFragment()
        return
    }

    val appText = requireActivity().getString(R.string.text_detect_qu)
    aiMessage = AIMessageHelper.getAIMessage(loadMessageId(), appText, logonRepo.loadUserId())
    appendAiMessage(aiMessage, false)

    chatRepository.saveAiMessage(aiMessage)

    //上传图片.
    val token = logonRepo.loadUserToken()
    // 裁剪结果必须是本地 file:// 地址
    val uri = Uri.parse(cropImageUri)
    // Any scheme other than file, or a null path, throws IllegalArgumentException before the
    // upload is dispatched.
    require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
    val path = requireNotNull(uri.path) { "Uri path is null: $uri" }
    val croppedFile = File(path).absolutePath
    viewModel.dispatch(UploadImageToQuestion(token, croppedFile))
}
