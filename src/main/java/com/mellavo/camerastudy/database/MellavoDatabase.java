package com.mellavo.camerastudy.database;

import app.chat.ChatMessageDao;
import app.chat.DaoHolder;
import app.chat.GeneralInformationDao;
import app.chat.MigrationFrom1To2;

import r5.z_2;

import converter.TypeConverterConfig;

public abstract class MellavoDatabase extends z_2 {
    /**
     * Volatile, so a write to this shared reference is visible to all threads.
     */
    public static volatile MellavoDatabase instance;
    public static final TypeConverterConfig typeConverterConfig = new TypeConverterConfig(16, 0);
    public static final MigrationFrom1To2 fallbackExecutor = new MigrationFrom1To2(0);
    public static final MigrationFrom1To2 queryExecutor = new MigrationFrom1To2();

    public abstract ChatMessageDao aiMessageDao();

    /**
     * Returns GeneralInformationDao, while generalInformationDao returns DaoHolder.
     */
    public abstract GeneralInformationDao mellavoDao();

    public abstract DaoHolder generalInformationDao();
}
