package app.chat2

import app.request.RequestChatHistoryDeleteAll

class SendStringResultJob(private val owner: SettingsController) {
    suspend fun run() {
        val mainViewModel = SettingsController.getChatViewModel(owner)
        val logonRepository = owner.getLogonRepo()
        val userName = logonRepository.loadUserInfo()
        // Requests deletion of all chat history for the user loaded from the logon repository.
        mainViewModel.dispatch(RequestChatHistoryDeleteAll(userName))
    }
}
