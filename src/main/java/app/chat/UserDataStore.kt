package app.chat

/**
 * The suspending calls on the stored login (mellavo_table), implemented by AppDataManager.
 */
interface UserDataStore {
    /** True when a user is stored, that is, someone is logged in. */
    suspend fun syncData(): Boolean

    /** The stored user's token, "" when nobody is logged in. */
    suspend fun loadUserInfo(): String

    /** Same as syncData. */
    suspend fun isAvailable(): Boolean

    /** Same as loadUserInfo. */
    suspend fun loadToken(): String

    /** The stored user, or null. */
    suspend fun loadLearnInfo(): UserBean?

    /** The stored user's id, 0 when nobody is logged in. */
    suspend fun loadPractiseInfo(): Long

    /** Deletes every stored user. */
    suspend fun clearCache()

    /** Stores a user in place of the stored one. */
    suspend fun saveUser(user: UserBean)
}
