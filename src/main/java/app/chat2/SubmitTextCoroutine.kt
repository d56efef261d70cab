package app.chat2

import app.request.RequestLogoutEvent

suspend fun LanguageSettingsFragment.submitText() {
    // The request carries the user info currently stored in the logon repo.
    viewModel.dispatch(RequestLogoutEvent(logonRepo.loadUserInfo()))
}
