/*
 * Shows the WeChat QR image. If the store already has a chat id, it loads that id on the IO
 * dispatcher and passes it to loadWechatImage. Otherwise it asks the view model for the "weixin"
 * general information. WeixinShareCoroutine is the launchable wrapper.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.chat.ChatIdPresenceCheck
import app.chat.loadNameCoroutine
import app.request.RequestGeneralInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WechatQrFragment.weixinShareCoroutine() {
    val hasShareId = withContext(Dispatchers.IO) { ChatIdPresenceCheck(dataRepo.store).hasChatId() }
    if (hasShareId) {
        val chatId = withContext(Dispatchers.IO) { loadNameCoroutine(dataRepo) }
        loadWechatImage(chatId, false)
    } else {
        WechatQrFragment.getViewModel(this).dispatch(RequestGeneralInformation("weixin", true))
    }
}

class WeixinShareCoroutine(private val owner: WechatQrFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.weixinShareCoroutine()
    }
}
