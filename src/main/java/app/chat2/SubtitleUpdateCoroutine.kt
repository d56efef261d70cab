package app.chat2

import app.request.ActionDispatcher
import app.request.RequestShareQrCodeEvent

suspend fun updateSubtitle(owner: PurchaseController) {
    // The cast throws unless the value implements ActionDispatcher.
    val value = owner.viewModel.value as ActionDispatcher
    val s = owner.getLogonRepo().loadUserInfo() as String
    value.dispatch(RequestShareQrCodeEvent(s))
}
