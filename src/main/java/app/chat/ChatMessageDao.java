/*
 * Room data-access object for ai_message_table, which stores AIMessage rows. Each read binds its
 * arguments into a pooled RoomSQLiteQuery and runs it through CoroutinesRoom.execute with a
 * CancellationSignal and an AIMessageLoader over the cursor. Writes go through adapters built once
 * in the constructor over the shared RoomDatabase. The blocking writers updateAll and delete must
 * run off the main thread inside their own transaction, while insertAllSuspend has CoroutinesRoom
 * open the transaction.
 */
package app.chat;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.async.BackgroundTask;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.mellavo.camerastudy.http.bean.AIMessage;

public final class ChatMessageDao implements AiMessageDao {
    public final InsertAdapter insertAdapter;
    public final UpdateDeleteAdapter messageUpdateAdapter;
    public final UpdateDeleteAdapter messageDeleteAdapter;
    public final RoomDatabase database;

    public final DeleteMessagesQuery selectAdapter;
    public final DeleteMessagesQuery updateAdapter;

    @Override
    public final Object getMessagesFrom(int limit, long userId, long before, Continuation<? super List<AIMessage>> $completion) {
        // The parameter named before is bound as a lower bound, so this returns the user's
        // messages whose message_id is at least that value, capped at limit rows.
        final String sql = "SELECT * FROM ai_message_table WHERE message_id >=? And message_user_id =? limit ?";
        // The second argument is the placeholder count and must match the three question marks;
        // bind indices start at 1, so the order here is before, userId, limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
        int argIndex = 1;
        _statement.bindLong(argIndex++, before);
        _statement.bindLong(argIndex++, userId);
        _statement.bindLong(argIndex, limit);
        // Handed to Room so that cancelling the calling coroutine can also cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final AIMessageLoader _loader = new AIMessageLoader(this, _statement,
                9);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _loader, $completion);
    }

    @Override
    public final Object getRecentMessages(long userId, Continuation<? super List<AIMessage>> $completion) {
        final String sql = "SELECT * FROM ai_message_table WHERE message_user_id =? ORDER BY message_id DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        _statement.bindLong(argIndex++, userId);
        // The page size is fixed at 20: with messages 1 to 50 stored for a user, this yields ids
        // 50 down to 31, newest first.
        _statement.bindLong(argIndex, 20);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final AIMessageLoader _loader = new AIMessageLoader(this, _statement,
                11);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _loader, $completion);
    }

    @Override
    public final Object getLastMessage(long userId, Continuation<? super AIMessage> $completion) {
        // LIMIT 1 on the descending order picks the single highest message_id, the user's newest
        // message.
        final String sql = "SELECT * FROM ai_message_table WHERE message_user_id =? ORDER BY message_id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int argIndex = 1;
        _statement.bindLong(argIndex, userId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final AIMessageLoader _loader = new AIMessageLoader(this, _statement,
                2);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _loader, $completion);
    }

    /**
     * j() sits in finally, so it runs even when the update throws. m() is reached only after the
     * update returns normally.
     */
    public final void updateAll(AIMessage... messages) {
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.messageUpdateAdapter.handleMultiple(messages);
            this.database.setTransactionSuccessful();
        } finally {
            // Without the success mark from the line above, ending the transaction rolls back
            // every update in the batch, not only the one that failed.
            this.database.endTransaction();
        }
    }

    @Override
    public final Object insertAllSuspend(final AIMessage message[], Continuation<? super Unit> $completion) {
        // The true flag makes Room run the insert task inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new BackgroundTask(this, 5, message), $completion);
    }

    public final void delete(AIMessage info) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // acquire a statement, bind the message, execute it and always release the statement
            final SupportSQLiteStatement _stmt = messageDeleteAdapter.acquire();
            try {
                messageDeleteAdapter.bind(_stmt, info);
                // A message whose row is already gone deletes nothing and raises no error, since
                // the affected-row count is ignored.
                _stmt.executeUpdateDelete();
            } finally {
                messageDeleteAdapter.release(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The database, as Kotlin callers name it (dao.db). */
    public final RoomDatabase getDb() {
        return database;
    }

    /**
     * Each adapter is bound to the same database instance that the read methods pass to
     * CoroutinesRoom, so reads and writes share one database and its transaction state.
     */
    public ChatMessageDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 0);
        this.messageDeleteAdapter = new UpdateDeleteAdapter(this, database, 0);
        this.messageUpdateAdapter = new UpdateDeleteAdapter(this, database, 1);
        this.updateAdapter = new DeleteMessagesQuery(database, 0);
        new DeleteMessagesQuery(database, 1);
        this.selectAdapter = new DeleteMessagesQuery(database, 2);
    }

}
