package app.chat2

import app.chat.ChatIdPresenceCheck
import app.chat.LoadNameCoroutine
import app.request.RequestGeneralInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A stored share id lets the QR image load from the database without sending the "weixin" request.
 */
suspend fun WechatQrFragment.weixinShareCoroutine() {
    val hasShareId = withContext(Dispatchers.IO, ChatIdPresenceCheck(getDao(), null))
    if (hasShareId) {
        val chatId = withContext(Dispatchers.IO, LoadNameCoroutine(getDao(), null))
        loadWechatImage(chatId, false)
    } else {
        getViewModel().dispatch(RequestGeneralInformation("weixin", true))
    }
}
