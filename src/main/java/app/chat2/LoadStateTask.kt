/*
 * Returns the last problem id from the fragment's chat repository, on whatever dispatcher the
 * caller uses.
 */
package app.chat2

class LoadStateTask(private val viewModel: AiChatFragment) {
    suspend fun load(): Any? = viewModel.chatRepository.loadLastProblemId()
}
