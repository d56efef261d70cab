/*
 * Room database for schema version 3 over three tables: chat messages, the user record and general
 * information. createOpenHelper hands the SQLite open helper a delegate that creates, drops, opens
 * and validates these tables. Each DAO getter creates its DAO once per database on the first call.
 * The table names repeat in the CREATE, DROP, DELETE and invalidation-tracker code, so renaming a
 * table means changing all of them together.
 */
package com.mellavo.camerastudy.database;

import android.content.Context;

import app.util.FlexibleHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat.ChatMessageDao;
import app.chat.DaoHolder;
import app.chat.GeneralInformationDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MellavoDatabase_Impl extends MellavoDatabase {
    /**
     * Room compares this with the version stored in the database file and runs the registered 1 to
     * 2 and 2 to 3 migrations to reach it; a schema change needs a higher version and a matching
     * migration.
     */
    public static final int VERSION = 3;

    /**
     * Identity of the schema below, kept in room_master_table (MD5 of the three CREATE statements).
     */
    public static final String IDENTITY_HASH = "a6c0aa104c4134d6005c44903f022373";

    /**
     * Lazily created DAOs; volatile so the unlocked fast path in each getter sees a fully
     * constructed object.
     */
    public volatile ChatMessageDao aiMessageDaoInstance;

    public volatile DaoHolder mellavoDaoInstance;

    public volatile GeneralInformationDao generalInformationDaoInstance;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate holder = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS leaves a table that already exists untouched rather than failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ai_message_table` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `problem_id` INTEGER NOT NULL, `message_content` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `message_type` INTEGER NOT NULL, `message_share_type` INTEGER NOT NULL, `choosed_answer` TEXT NOT NULL, `message_user_id` INTEGER NOT NULL, `is_broken_message` INTEGER NOT NULL, `message_time` INTEGER NOT NULL)");
                // user_expire_time is the only nullable column in this table, and chat_times the
                // only one with a SQL default, so an insert that omits it stores 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mellavo_table` (`userDBID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logon_time` INTEGER NOT NULL, `user_token` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_name_type` TEXT NOT NULL, `user_is_vip` INTEGER NOT NULL, `user_is_once_vip` INTEGER NOT NULL, `user_expire_time` TEXT, `chat_times` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `general_information_table` (`informationID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT NOT NULL, `qq` TEXT NOT NULL, `weixin` TEXT NOT NULL, `weixin_save_time` INTEGER NOT NULL, `soul_soup` TEXT NOT NULL, `soul_soup_save_time` INTEGER NOT NULL, `monthly_notice` TEXT NOT NULL, `monthly_notice_save_time` INTEGER NOT NULL, `today` INTEGER NOT NULL, `sevenDay` INTEGER NOT NULL, `totalLoginDays` INTEGER NOT NULL, `learn_information_save_time` INTEGER NOT NULL, `practise_info_title1` TEXT NOT NULL, `practise_info_title2` TEXT NOT NULL, `practise_info_desc` TEXT NOT NULL, `pai_plus_title1` TEXT NOT NULL, `pai_plus_desc1` TEXT NOT NULL, `pai_plus_url1` TEXT NOT NULL, `pai_plus_title2` TEXT NOT NULL, `pai_plus_desc2` TEXT NOT NULL, `pai_plus_url2` TEXT NOT NULL, `image_plus_1` TEXT NOT NULL, `image_plus_2` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when tables must be rebuilt from scratch; callbacks hear about it only
                // after all three tables are gone.
                db.execSQL("DROP TABLE IF EXISTS `ai_message_table`");
                db.execSQL("DROP TABLE IF EXISTS `mellavo_table`");
                db.execSQL("DROP TABLE IF EXISTS `general_information_table`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database and starts invalidation tracking before the callbacks
                // run, so a callback that queries or observes tables already works.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Schema checking is delegated to FlexibleHolder.validateSchema, which has to
                // agree with the CREATE statements above.
                return FlexibleHolder.validateSchema(db);
            }
        };
        // RoomOpenHelper compares IDENTITY_HASH with the hash stored in the file when it opens, so
        // the constant must change whenever the CREATE statements do.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, holder, IDENTITY_HASH);
        Context context = configuration.context;
        String name = configuration.name;
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes and the vacuum block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure leaves every table as it was.
            beginTransaction();
            db.execSQL("DELETE FROM `ai_message_table`");
            db.execSQL("DELETE FROM `mellavo_table`");
            db.execSQL("DELETE FROM `general_information_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after endTransaction even on failure; the checkpoint flushes the write-ahead
            // log, and VACUUM is skipped while an outer transaction is still open because SQLite
            // cannot vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // No shadow or view tables; writes to any of the three named tables notify observers of
        // that table.
        return new InvalidationTracker(this, shadowTables, viewTables, "ai_message_table", "mellavo_table", "general_information_table");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations, so only the migrations passed to the builder apply.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ChatMessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(DaoHolder.class, Collections.emptyList());
        _typeConvertersMap.put(GeneralInformationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ChatMessageDao aiMessageDao() {
        if (aiMessageDaoInstance != null) {
            return aiMessageDaoInstance;
        } else {
            // Locks on the database itself and checks again, so concurrent first calls still share
            // one DAO; the same pattern repeats in the other two getters.
            synchronized(this) {
                if(aiMessageDaoInstance == null) {
                    aiMessageDaoInstance = new ChatMessageDao(this);
                }
                return aiMessageDaoInstance;
            }
        }
    }

    @Override
    public final DaoHolder mellavoDao() {
        if (mellavoDaoInstance != null) {
            return mellavoDaoInstance;
        } else {
            synchronized(this) {
                if(mellavoDaoInstance == null) {
                    mellavoDaoInstance = new DaoHolder(this);
                }
                return mellavoDaoInstance;
            }
        }
    }

    @Override
    public final GeneralInformationDao generalInformationDao() {
        if (generalInformationDaoInstance != null) {
            return generalInformationDaoInstance;
        } else {
            synchronized(this) {
                if(generalInformationDaoInstance == null) {
                    generalInformationDaoInstance = new GeneralInformationDao(this);
                }
                return generalInformationDaoInstance;
            }
        }
    }
}
