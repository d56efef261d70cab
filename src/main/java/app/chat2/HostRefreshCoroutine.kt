package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by ResponseDispatcher (tag 6) when the WeChat QR request failed: asks the hosting
 * fragment to refresh.
 */
class HostRefreshCoroutine(private val owner: WechatQrFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: WechatQrFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.refresh()
    }
}
