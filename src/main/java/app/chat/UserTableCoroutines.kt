/*
 * AppDataManager's user calls are built on one private reader and two transactional writers. The
 * four read coroutines all go through latestUser, so the row with the highest userDBID counts as
 * the current user even if older rows remain. The clear and save coroutines take the DAO's shared
 * delete statement, run it inside an explicit transaction and hand it back afterwards. The DAO is
 * reached by casting the manager's scope value to DaoHolder.
 */
package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope

/*
 * The bodies of AppDataManager's calls, run by it on the IO dispatcher against the user DAO
 * (DaoHolder, mellavo_table).
 */

private fun AppDataManager.userDao(): DaoHolder = scope.value as DaoHolder

/** The newest stored user, or null when the table is empty. */
private suspend fun AppDataManager.latestUser(): UserBean? {
    val dao = userDao()
    // The statement has no bind arguments, and LIMIT 1 after the descending sort keeps only the
    // newest row: with rows whose userDBID is 3 and 7, row 7 is returned.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM mellavo_table ORDER BY userDBID DESC LIMIT 1", 0)
    // The read runs outside a transaction (false) with a fresh cancellation signal, and the
    // callable's result is cast to a nullable UserBean.
    return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), UserBeanQueryCallable(dao, query, 1)) as UserBean?
}

class HasUserCoroutine(private val manager: AppDataManager) : suspend (CoroutineScope) -> Boolean {
    /**
     * This is true as soon as one row exists, whatever its token.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = manager.latestUser() != null
}

class GetUserNameCoroutine(private val manager: AppDataManager) : suspend (CoroutineScope) -> String {
    /**
     * The result is the empty string both when the table is empty and when the newest row has no
     * token.
     */
    override suspend fun invoke(scope: CoroutineScope): String = manager.latestUser()?.token ?: ""
}

class LatestUserCoroutine(private val manager: AppDataManager) : suspend (CoroutineScope) -> UserBean? {
    override suspend fun invoke(scope: CoroutineScope): UserBean? = manager.latestUser()
}

class GetUserIdCoroutine(private val manager: AppDataManager) : suspend (CoroutineScope) -> Long {
    /**
     * An empty table gives 0, so callers get a number rather than null.
     */
    override suspend fun invoke(scope: CoroutineScope): Long = manager.latestUser()?.userId ?: 0L
}

class ClearUserTableCoroutine(private val manager: AppDataManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = manager.userDao()
        val db = dao.database
        // The statement is acquired before the transaction begins, and the outer finally returns
        // it to the DAO even if the delete throws.
        val statement = dao.mellavoDeleteQuery.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // The transaction is marked successful only when the delete did not throw;
                // otherwise endTransaction rolls it back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            dao.mellavoDeleteQuery.release(statement)
        }
    }
}

class SaveUserCoroutine(private val manager: AppDataManager, private val user: UserBean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = manager.userDao()
        val db = dao.database
        val clear = dao.mellavoDeleteQuery.acquire()
        // Delete and insert share one transaction, so if the insert throws, the delete is rolled
        // back and the previous user stays stored.
        db.beginTransaction()
        try {
            // The stored user is replaced: a copy keeps its row id, which the insert refuses.
            clear.executeUpdateDelete()
            dao.mellavoInsertAdapter.insert(user)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            dao.mellavoDeleteQuery.release(clear)
        }
    }
}
