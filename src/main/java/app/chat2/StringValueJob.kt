package app.chat2

import app.request.RequestForSubjectsHistory

class StringValueJob(private val owner: SettingsController) {
    suspend fun run() {
        val mainViewModel = SettingsController.getChatViewModel(owner)
        val logonRepository = owner.getLogonRepo()
        val userName = logonRepository.loadUserInfo()
        // Requests the subjects history for the user loaded from the logon repository.
        mainViewModel.dispatch(RequestForSubjectsHistory(userName))
    }
}
