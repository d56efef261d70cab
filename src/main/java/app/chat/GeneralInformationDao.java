/*
 * Gives access to the general information table. It keeps the database and prepares an insert
 * adapter and an update adapter for GeneralInformation rows. It also offers a suspending lookup by
 * language, which builds a pooled one-argument query and hands it, together with this dao, to a
 * BackgroundTask that Room's coroutine helper runs off the caller's thread.
 */
package app.chat;

import android.os.CancellationSignal;
import app.async.BackgroundTask;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;

public final class GeneralInformationDao implements InformationDao {
    public final RoomDatabase database;

    public final InsertAdapter insertAdapter;

    public final UpdateDeleteAdapter updateAdapter;

    /** The database, as Kotlin callers name it (dao.db). */
    public final RoomDatabase getDb() {
        return database;
    }

    public GeneralInformationDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(this, database, 1);
        updateAdapter = new UpdateDeleteAdapter(this, database, 2);
        new DeleteAllQuery(this, database, 0);
    }

    @Override
    public final Object queryByLanguage(String s, Continuation<? super GeneralInformation> continuation) {
        RoomSQLiteQuery roomsqlitequery = RoomSQLiteQuery.acquire("SELECT * FROM general_information_table WHERE language =?", 1);
        // A null language binds SQL NULL, and language = NULL matches no row in SQL.
        if (s == null) {
            roomsqlitequery.bindNull(1);
        } else {
            roomsqlitequery.bindString(1, s);
        }
        CancellationSignal callableCancellationSignal = new CancellationSignal();
        BackgroundTask callable = new BackgroundTask(this, 7, roomsqlitequery);
        return CoroutinesRoom.execute(database, false, callableCancellationSignal, callable, continuation);
    }
}
