/*
 * Room adapter that either deletes or fully updates one row of the user table, keyed by userDBID.
 * The kind set in the constructor picks both the SQL from createQuery and the values bindEntity
 * writes. Kind 0 deletes, and any other kind updates. The bind override casts each entity to
 * UserBean and passes it to bindEntity.
 */
package app.chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public final void bindEntity(SupportSQLiteStatement statement, UserBean user) {
        switch (this.kind) {
            case 0:
                // The DELETE has a single placeholder, so only the key is bound.
                statement.bindLong(1, user.userDbId);
                return;
            default:
                // Placeholders 1 to 10 follow the column order in the SET clause, so they must
                // move together with the UPDATE text.
                statement.bindLong(1, user.userDbId);
                statement.bindLong(2, user.logonTime);
                String str = user.token;
                if (str == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str);
                }
                statement.bindLong(4, user.userId);
                String str2 = user.userName;
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                String str3 = user.userNameType;
                if (str3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str3);
                }
                // Booleans are stored as 1 or 0, the form the query callable reads back as
                // non-zero.
                statement.bindLong(7, user.isVip ? 1L : 0L);
                statement.bindLong(8, user.isOnceVip ? 1L : 0L);
                String str4 = user.expireTime;
                if (str4 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, str4);
                }
                statement.bindLong(10, user.chatTimes);
                // The WHERE placeholder gets the same userDbId as the SET clause, so the row keeps
                // its key while every other column is overwritten.
                statement.bindLong(11, user.userDbId);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `mellavo_table` WHERE `userDBID` = ?";
            default:
                // With OR ABORT, a constraint conflict fails this statement and undoes only its
                // own changes.
                return "UPDATE OR ABORT `mellavo_table` SET `userDBID` = ?,`logon_time` = ?,`user_token` = ?,`user_id` = ?,`user_name` = ?,`user_name_type` = ?,`user_is_vip` = ?,`user_is_once_vip` = ?,`user_expire_time` = ?,`chat_times` = ? WHERE `userDBID` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // A non-UserBean entity fails here with a ClassCastException.
                bindEntity(supportSQLiteStatement, (UserBean) obj);
                return;
            default:
                bindEntity(supportSQLiteStatement, (UserBean) obj);
                return;
        }
    }

    public UserDeleteOrUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }
}
