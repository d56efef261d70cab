package app.chat2

import app.request.SendShowAnswerNowRequest

suspend fun AiChatFragment.loadData() {
    // The request carries the user info currently stored in the logon repo.
    viewModel.dispatch(SendShowAnswerNowRequest(getLogonRepo().loadUserInfo()))
}
