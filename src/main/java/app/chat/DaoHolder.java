package app.chat;

import androidx.room.RoomDatabase;

public final class DaoHolder {
    public final RoomDatabase database;

    public final DeleteAllQuery mellavoDeleteQuery;

    public final MellavoQuery mellavoQuery;

    public final InsertAdapter mellavoInsertAdapter;

    /**
     * Variant 2 reaches InsertAdapter's default branch, and DeleteAllQuery variant 1 reaches its
     * default. Both mean mellavo_table.
     */
    public DaoHolder(RoomDatabase __db) {
        database = __db;
        mellavoInsertAdapter = new InsertAdapter(this, __db, 2);
        new MellavoQuery(__db, 0);
        mellavoQuery = new MellavoQuery(__db, 1);
        mellavoDeleteQuery = new DeleteAllQuery(this, __db, 1);
    }
}
