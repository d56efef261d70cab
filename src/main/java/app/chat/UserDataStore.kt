package app.chat

/**
 * The suspending calls on the stored login (mellavo_table), implemented by AppDataManager.
 */
interface UserDataStore {
    /** True when a user is stored, that is, someone is logged in. */
    suspend fun hasLoggedInUser(): Boolean

    /** The stored user's token, "" when nobody is logged in. */
    suspend fun loadUserToken(): String

    /** Same as hasLoggedInUser. */
    suspend fun isAvailable(): Boolean

    /** Same as loadUserToken. */
    suspend fun loadToken(): String

    /** The stored user, or null. */
    suspend fun loadSavedUser(): UserBean?

    /** The stored user's id, 0 when nobody is logged in. */
    suspend fun loadUserId(): Long

    /** Deletes every stored user. */
    suspend fun clearSavedUser()

    /** Stores a user in place of the stored one. */
    suspend fun saveUser(user: UserBean)
}
