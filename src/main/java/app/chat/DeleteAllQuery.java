package app.chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    // 0 clears general information, otherwise clears users
    public final int variant;

    public final Object owner;

    public DeleteAllQuery(Object object, RoomDatabase roomdatabase, int i) {
        super(roomdatabase);
        this.variant = i;
        this.owner = object;
    }

    /**
     * No placeholders, so nothing is bound and every row goes. Any variant other than 0 empties
     * mellavo_table.
     */
    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM general_information_table";
            default:
                return "DELETE FROM mellavo_table";
        }
    }
}
