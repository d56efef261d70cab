package app.chat;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationFrom1To2 extends Migration {
    public final int migrationType;

    // the parameter is unused and only tells this constructor apart
    public MigrationFrom1To2(int marker) {
        super(1, 2);
        migrationType = 0;
    }

    /**
     * Despite the class name, this constructor covers version 2 to 3.
     */
    public MigrationFrom1To2() {
        super(2, 3);
        migrationType = 2;
    }

    /**
     * The two mellavo_table columns that the schema check alone declares nullable or with a
     * default are the ones these steps add: user_expire_time (1 to 2) and chat_times (2 to 3).
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        if (migrationType == 0) {
            db.execSQL("ALTER TABLE `mellavo_table` ADD COLUMN `user_expire_time` TEXT");
        } else {
            db.execSQL("ALTER TABLE `mellavo_table` ADD COLUMN `chat_times` INTEGER NOT NULL DEFAULT 0");
        }
    }
}
