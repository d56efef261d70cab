/*
 * Only calls stopTypewriter(true) on the chat fragment and keeps no state.
 */
package app.chat2

class RefreshStateTask(private val repository: AiChatFragment) {

    suspend fun refresh() {
        repository.stopTypewriter(true)
    }
}
