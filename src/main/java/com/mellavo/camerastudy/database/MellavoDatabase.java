/*
 * Declares the app's Room database with three DAOs and hands out one shared instance, built lazily
 * by getInstance; MellavoDatabase_Impl supplies the concrete tables and DAOs.
 */
package com.mellavo.camerastudy.database;

import app.chat.ChatMessageDao;
import app.chat.DaoHolder;
import app.chat.GeneralInformationDao;
import app.chat.MigrationFrom1To2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import converter.TypeConverterConfig;

public abstract class MellavoDatabase extends RoomDatabase {
    /**
     * Volatile so a thread that skips the lock in getInstance still sees a fully built database.
     */
    public static volatile MellavoDatabase instance;
    public static final TypeConverterConfig typeConverterConfig = new TypeConverterConfig(16, 0);
    public static final MigrationFrom1To2 MIGRATION_1_2 = new MigrationFrom1To2(0);
    public static final MigrationFrom1To2 MIGRATION_2_3 = new MigrationFrom1To2();

    public abstract ChatMessageDao aiMessageDao();

    public abstract GeneralInformationDao generalInformationDao();

    public abstract DaoHolder mellavoDao();

    /**
     * The one database of the process, built on first use with both migrations (1 to 2, 2 to 3).
     */
    public static MellavoDatabase getInstance(Context context) {
        MellavoDatabase result = instance;
        if (result == null) {
            synchronized (MellavoDatabase.class) {
                // Read again under the lock so two threads racing past the first check build only
                // one database; using the application context keeps the instance from holding an
                // activity.
                result = instance;
                if (result == null) {
                    result = Room.databaseBuilder(context.getApplicationContext(), MellavoDatabase.class, "mellavo_database")
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                            .build();
                    instance = result;
                }
            }
        }
        return result;
    }
}
