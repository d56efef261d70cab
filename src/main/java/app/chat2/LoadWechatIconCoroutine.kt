package app.chat2

import app.settings.ImageLoadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WechatQrFragment.loadWechatIconCoroutine() {
    val ivWechat = binding!!.ivWechat
    val context = requireContext()
    // The callback argument selects the toast: 0 says the QR code was saved, 1 that saving
    // failed.
    val onSaved = TitleStringProvider(this, 0)
    val onSaveFailed = TitleStringProvider(this, 1)
    withContext(Dispatchers.IO, ImageLoadTask(ivWechat, context, onSaveFailed, onSaved, null))
}
