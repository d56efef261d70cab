package app.chat

/**
 * The cached general-information row as ChatContextSaver and ChatIdPresenceCheck use it,
 * implemented by DbUtils.
 */
interface IAppDataManager {
    fun getDao(): GeneralInformationDao

    /** The row for the saved UI language, or null. */
    suspend fun queryChatInfo(): GeneralInformation?
}
