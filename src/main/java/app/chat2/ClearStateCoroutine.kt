package app.chat2

suspend fun clearState(owner: VipController) {
    // Only delegates; every reset happens inside the controller's clearState.
    owner.clearState()
}
