/*
 * Executes the DAO's shared statement with a start and end time bound, inside a database
 * transaction, and returns Unit.
 */
package app.chat;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class RunInTransactionCallable implements Callable {

    public final long endTime;

    public final ChatMessageDao dao;

    public final long startTime;

    public RunInTransactionCallable(
            ChatMessageDao chatMessageDao, long j, long j2) {
        this.dao = chatMessageDao;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement selectAdapter = this.dao.selectAdapter;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement acquire = selectAdapter.acquire();
        // The start time goes into the first placeholder and the end time into the second, so the
        // statement's SQL must list them in that order.
        acquire.bindLong(1, this.startTime);
        acquire.bindLong(2, this.endTime);

        try {
            RoomDatabase roomDatabase = database;
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // This is reached only when the update returns without throwing; otherwise
                // endTransaction rolls the work back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the shared statement goes back to the adapter
            // even if beginTransaction itself throws.
            selectAdapter.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
