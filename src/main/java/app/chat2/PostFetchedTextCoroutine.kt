package app.chat2

import app.request.SendEndQuestionRequest

private inline suspend fun AiChatFragment.PostFetchedTextCoroutine() { 
    // Sends the end-question request built from the current user info.
    viewModel.dispatch(SendEndQuestionRequest(appDataManager.loadUserInfo()))
}
