package app.chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared statement on mellavo_table that DaoHolder builds in two variants and never runs. Its
 * SQL is not in the code, so acquiring it fails instead of running a guessed statement.
 */
public final class MellavoQuery extends SharedSQLiteStatement {
    public final int variant;

    public MellavoQuery(RoomDatabase roomdatabase, int i) {
        super(roomdatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        throw new UnsupportedOperationException("mellavo_table statement variant " + variant + " has no SQL");
    }
}
