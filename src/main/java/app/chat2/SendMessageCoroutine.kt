/*
 * Dispatches an UploadImageToQuestion action to the owner's view model, built from the stored user
 * token and the given message.
 */
package app.chat2

import app.request.UploadImageToQuestion

class SendMessageCoroutine(
    private val owner: AiChatFragment,
    private val message: String
) {

    suspend operator fun invoke() {
        owner.viewModel.dispatch(
            UploadImageToQuestion(
                owner.logonRepo.loadUserToken(),
                message
            )
        )
    }
}
