/*
 * Loads the latest chat id from the fragment's chat repository on the IO dispatcher, so callers on
 * the main thread can suspend on it safely.
 */
package app.chat2

import app.chat.LatestChatIdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataTask(private val viewModel: AiChatFragment) {
    suspend fun load(): Any? = withContext(Dispatchers.IO) { LatestChatIdLoader(viewModel.chatRepository).loadChatId() }
}
