package app.chat2

import app.settings.ImageLoadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WechatQrFragment.loadWechatIconCoroutine() {
    val ivWechat = binding!!.ivWechat
    val context = requireContext()
    // The callback argument selects the behavior: 0 handles failure and 1 handles a successful
    // load.
    val onFailed = WechatIconCallback(this, 0)
    val onLoaded = WechatIconCallback(this, 1)
    withContext(Dispatchers.IO, ImageLoadTask(ivWechat, context, onLoaded, onFailed, null))
}
