/*
 * Dispatches a user-info request, carrying the stored user token, to the fragment's view model.
 */
package app.chat2

import app.request.UserInfoRequest

class StringEventPoster(private val viewModel: AiChatFragment) {
    suspend fun post() {
        viewModel.viewModel.dispatch(UserInfoRequest(viewModel.logonRepo.loadUserToken()))
    }
}
