/*
 * Runs one prepared write against the chat message dao's database. It borrows the dao's shared
 * statement, binds the id as its only argument, executes the statement inside a transaction and
 * returns Unit so Kotlin callers get a value. The nested finally blocks end the transaction before
 * the statement goes back to the pool, even when the write throws.
 */
package app.chat;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final ChatMessageDao owner;

    public final long userId;

    public DeleteByIdCallable(ChatMessageDao chatmessagedao, long l) {
        owner = chatmessagedao;
        userId = l;
    }

    @Override
    public final Object call() {
        RoomDatabase database = owner.database;
        SharedSQLiteStatement updateAdapter = owner.updateAdapter;
        SupportSQLiteStatement statement = updateAdapter.acquire();

        statement.bindLong(1, userId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateAdapter.release(statement);
        }
        return Unit.INSTANCE;
    }
}
