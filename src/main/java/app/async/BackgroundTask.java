/*
 * Runs one background database or callback job chosen by kind. Kind 0 runs the Runnable in first
 * and returns null. Kind 7 runs the Room query in first against the GeneralInformationDao in
 * second and maps the first row to a GeneralInformation. All other kinds go through
 * runTransaction, which inserts the entities in first through the DAO in second inside one
 * transaction and returns Unit. The same int selects both the casts in call and the branch in
 * runTransaction, so first and second must have the types that kind expects.
 */
package app.async;

import android.database.Cursor;

import app.chat.ChatMessageDao;
import app.chat.DaoHolder;
import app.chat.GeneralInformation;
import app.chat.GeneralInformationDao;
import app.chat.InsertAdapter;
import app.chat.UserBean;

import androidx.room.util.DBUtil;

import com.mellavo.camerastudy.http.bean.AIMessage;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

/**
 * Callable helper that evaluates a specific background operation and returns its result.
 */
public final class BackgroundTask implements Callable {
    public final int kind;
    /**
     * Payload: a Runnable, a RoomSQLiteQuery, an entity array or a single GeneralInformation,
     * depending on kind.
     */
    public final Object first;
    /**
     * The DAO whose database and insert adapter are used; unused for kind 0.
     */
    public final Object second;

    /**
     * Argument order is second, kind, first, unlike the field order, so callers pass the DAO
     * before the kind.
     */
    public BackgroundTask(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kinds 5, 6 and every kind not listed here go to runTransaction, which switches on the same
     * kind.
     * The library kinds 1-4 (Alipay, Firebase Analytics) are not served here; their code is
     * in BackgroundTaskLibraryBranches.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((Runnable) first).run();
                result = null;
                break;
            // Kinds 5 and 6 take the same path as default; runTransaction tells them apart by
            // switching on kind again.
            case 5:
                result = runTransaction();
                break;
            case 6:
                result = runTransaction();
                break;
            case 7:
                RoomDatabase roomDatabase = ((GeneralInformationDao) second).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) first;
                // false turns off Room's cursor copy and null passes no cancellation signal.
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                GeneralInformation information;
                try {
                    // Columns are found by name, so their order in the query does not matter, but
                    // a missing column throws here and the finally block still closes the cursor
                    // and releases the query.
                    int informationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "informationID");
                    int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                    int qqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qq");
                    int weixinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weixin");
                    int weixinSaveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weixin_save_time");
                    int soulSoupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soul_soup");
                    int soulSoupSaveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soul_soup_save_time");
                    int monthlyNoticeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monthly_notice");
                    int monthlyNoticeSaveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monthly_notice_save_time");
                    int todayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "today");
                    int sevenDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sevenDay");
                    int totalLoginDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalLoginDays");
                    int learnInformationSaveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "learn_information_save_time");
                    int practiseInfoTitle1Index = CursorUtil.getColumnIndexOrThrow(cursor, "practise_info_title1");
                    int practiseInfoTitle2Index = CursorUtil.getColumnIndexOrThrow(cursor, "practise_info_title2");
                    int practiseInfoDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "practise_info_desc");
                    int paiPlusTitle1Index = CursorUtil.getColumnIndexOrThrow(cursor, "pai_plus_title1");
                    int paiPlusDesc1Index = CursorUtil.getColumnIndexOrThrow(cursor, "pai_plus_desc1");
                    int paiPlusUrl1Index = CursorUtil.getColumnIndexOrThrow(cursor, "pai_plus_url1");
                    int paiPlusTitle2Index = CursorUtil.getColumnIndexOrThrow(cursor, "pai_plus_title2");
                    int paiPlusDesc2Index = CursorUtil.getColumnIndexOrThrow(cursor, "pai_plus_desc2");
                    int paiPlusUrl2Index = CursorUtil.getColumnIndexOrThrow(cursor, "pai_plus_url2");
                    int imagePlus1Index = CursorUtil.getColumnIndexOrThrow(cursor, "image_plus_1");
                    int imagePlus2Index = CursorUtil.getColumnIndexOrThrow(cursor, "image_plus_2");
                    // Only the first row is mapped; further rows are ignored, and an empty result
                    // yields null.
                    if (cursor.moveToFirst()) {
                        // Numeric columns are read with no null check, unlike the text columns,
                        // which map SQL NULL to Java null.
                        long informationId = cursor.getLong(informationIdIndex);
                        String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                        String qq = cursor.isNull(qqIndex) ? null : cursor.getString(qqIndex);
                        String weixin = cursor.isNull(weixinIndex) ? null : cursor.getString(weixinIndex);
                        long weixinSaveTime = cursor.getLong(weixinSaveTimeIndex);
                        String soulSoup = cursor.isNull(soulSoupIndex) ? null : cursor.getString(soulSoupIndex);
                        long soulSoupSaveTime = cursor.getLong(soulSoupSaveTimeIndex);
                        String monthlyNotice = cursor.isNull(monthlyNoticeIndex) ? null : cursor.getString(monthlyNoticeIndex);
                        long monthlyNoticeSaveTime = cursor.getLong(monthlyNoticeSaveTimeIndex);
                        int today = cursor.getInt(todayIndex);
                        int sevenDay = cursor.getInt(sevenDayIndex);
                        int totalLoginDays = cursor.getInt(totalLoginDaysIndex);
                        long learnInformationSaveTime = cursor.getLong(learnInformationSaveTimeIndex);
                        String practiseInfoTitle1 = cursor.isNull(practiseInfoTitle1Index) ? null : cursor.getString(practiseInfoTitle1Index);
                        String practiseInfoTitle2 = cursor.isNull(practiseInfoTitle2Index) ? null : cursor.getString(practiseInfoTitle2Index);
                        String practiseInfoDesc = cursor.isNull(practiseInfoDescIndex) ? null : cursor.getString(practiseInfoDescIndex);
                        String paiPlusTitle1 = cursor.isNull(paiPlusTitle1Index) ? null : cursor.getString(paiPlusTitle1Index);
                        String paiPlusDesc1 = cursor.isNull(paiPlusDesc1Index) ? null : cursor.getString(paiPlusDesc1Index);
                        String paiPlusUrl1 = cursor.isNull(paiPlusUrl1Index) ? null : cursor.getString(paiPlusUrl1Index);
                        String paiPlusTitle2 = cursor.isNull(paiPlusTitle2Index) ? null : cursor.getString(paiPlusTitle2Index);
                        String paiPlusDesc2 = cursor.isNull(paiPlusDesc2Index) ? null : cursor.getString(paiPlusDesc2Index);
                        String paiPlusUrl2 = cursor.isNull(paiPlusUrl2Index) ? null : cursor.getString(paiPlusUrl2Index);
                        String imagePlus1 = cursor.isNull(imagePlus1Index) ? null : cursor.getString(imagePlus1Index);
                        String imagePlus2 = cursor.isNull(imagePlus2Index) ? null : cursor.getString(imagePlus2Index);
                        // Arguments are positional and many share the String or long type, so a
                        // swapped pair still compiles; keep this order in step with the
                        // GeneralInformation constructor.
                        information = new GeneralInformation(informationId, language, qq, weixin, weixinSaveTime,
                                soulSoup, soulSoupSaveTime, monthlyNotice, monthlyNoticeSaveTime, today, sevenDay,
                                totalLoginDays, learnInformationSaveTime, practiseInfoTitle1, practiseInfoTitle2,
                                practiseInfoDesc, paiPlusTitle1, paiPlusDesc1, paiPlusUrl1, paiPlusTitle2,
                                paiPlusDesc2, paiPlusUrl2, imagePlus1, imagePlus2);
                    } else {
                        information = null;
                    }
                } finally {
                    cursor.close();
                    // Releasing hands the RoomSQLiteQuery back to Room, so the query in first must
                    // not be run again and a kind 7 task is good for one call.
                    roomSQLiteQuery.release();
                }
                // Null when the query returned no rows.
                result = information;
                break;
            default:
                // Kinds other than 0 and 7 all end up in runTransaction's default branch unless
                // they are 5 or 6.
                result = runTransaction();
                break;
        }
        return result;
    }

    /**
     * Wraps one insert in a transaction on the DAO's database and returns Unit.INSTANCE; call only
     * uses it for kinds other than 0 and 7.
     */
    public final Unit runTransaction() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 5:
                ChatMessageDao chatMessageDao = (ChatMessageDao) second;
                RoomDatabase roomDatabase = chatMessageDao.database;
                // Both locals hold the same database, so begin and end always pair on one object.
                RoomDatabase roomDatabase2 = chatMessageDao.database;
                // Begun before the try, so endTransaction runs only when a transaction was
                // actually opened.
                roomDatabase.beginTransaction();
                try {
                    ((ChatMessageDao) second).insertAdapter.insert((AIMessage[]) first);
                    ((ChatMessageDao) second).database.setTransactionSuccessful();
                } finally {
                    // Commits if marked successful, otherwise rolls back; any insert exception
                    // still propagates after this.
                    roomDatabase2.endTransaction();
                }
                return unit;
            case 6:
                GeneralInformationDao generalInformationDao = (GeneralInformationDao) second;
                RoomDatabase roomDatabase3 = generalInformationDao.database;
                RoomDatabase roomDatabase4 = generalInformationDao.database;
                roomDatabase3.beginTransaction();
                try {
                    InsertAdapter adapter = ((GeneralInformationDao) second).insertAdapter;
                    // Unlike kind 5 and the default branch, kind 6 inserts one object by
                    // acquiring, binding and executing a statement directly.
                    GeneralInformation information = (GeneralInformation) first;
                    // The statement is released in the inner finally even if binding or the insert
                    // throws, and before the outer transaction ends.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, information);
                        // The row id returned by executeInsert is not used.
                        statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    ((GeneralInformationDao) second).database.setTransactionSuccessful();
                } finally {
                    roomDatabase4.endTransaction();
                }
                return unit;
            default:
                // The default branch expects a DaoHolder in second and a UserBean array in first.
                DaoHolder daoHolder = (DaoHolder) second;
                RoomDatabase roomDatabase5 = daoHolder.database;
                RoomDatabase roomDatabase6 = daoHolder.database;
                roomDatabase5.beginTransaction();
                try {
                    ((DaoHolder) second).mellavoInsertAdapter.insert((UserBean[]) first);
                    ((DaoHolder) second).database.setTransactionSuccessful();
                } finally {
                    roomDatabase6.endTransaction();
                }
                return unit;
        }
    }
}
