package app.chat;

import android.os.CancellationSignal;
import app.async.BackgroundTask;
import oh.Continuation;
import r5.RoomDatabase;
import r5.RoomSQLiteQuery;

public final class GeneralInformationDao {
    public final RoomDatabase database;

    public final InsertAdapter insertAdapter;

    public final UpdateDeleteAdapter updateAdapter;

    /**
     * Insert variant 1, update variant 2 and delete variant 0 all address
     * general_information_table.
     */
    public GeneralInformationDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(this, database, 1);
        updateAdapter = new UpdateDeleteAdapter(this, database, 2);
        new DeleteAllQuery(this, database, 0);
    }

    /**
     * One placeholder, the language. Each call gets a fresh CancellationSignal, and the query goes
     * to BackgroundTask variant 7.
     */
    public final Object queryByLanguage(String s, Continuation continuation) {
        RoomSQLiteQuery roomsqlitequery = RoomSQLiteQuery.a(1, "SELECT * FROM general_information_table WHERE language =?");
        if (s == null) {
            roomsqlitequery.D(1);
        } else {
            roomsqlitequery.t(1, s);
        }
        CancellationSignal callableCancellationSignal = new CancellationSignal();
        BackgroundTask callable = new BackgroundTask(this, 7, roomsqlitequery);
        return r5.f_2.a(database, callableCancellationSignal, callable, continuation);
    }
}
