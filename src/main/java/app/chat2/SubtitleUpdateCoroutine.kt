/*
 * Asks the poster view model for a share QR code. requestShareQrCode casts the fragment's
 * viewModel value to ActionDispatcher and dispatches the request with the user token.
 * SubtitleUpdateCoroutine runs it as a launch block.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.request.ActionDispatcher
import app.request.RequestShareQrCodeEvent

suspend fun requestShareQrCode(owner: PosterFragment) {
    val value = owner.viewModel.value as ActionDispatcher
    val token = owner.logonRepo.loadUserToken()
    value.dispatch(RequestShareQrCodeEvent(token))
}

class SubtitleUpdateCoroutine(private val owner: PosterFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requestShareQrCode(owner)
    }
}
