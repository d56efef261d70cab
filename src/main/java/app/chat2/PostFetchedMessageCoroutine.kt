package app.chat2

import app.request.SendEndQuestionRequest

private suspend inline fun AiChatFragment.PostFetchedMessageCoroutine() { 
    // Sends the end-question request built from the current user info.
    viewModel.dispatch(SendEndQuestionRequest(appDataManager.loadUserInfo()))
}
