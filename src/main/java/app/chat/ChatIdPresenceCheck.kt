/*
 * Returns true only when the stored chat info has a non-blank qq value.
 */
package app.chat

class ChatIdPresenceCheck(
    private val iAppDataManager: IAppDataManager,
) {

    suspend fun hasChatId(): Boolean {
        return iAppDataManager.queryChatInfo()?.qq
            ?.takeIf { !it.isBlank() }
            ?.let { true } ?: false
    }
}
