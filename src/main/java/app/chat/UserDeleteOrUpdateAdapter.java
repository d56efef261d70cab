package app.chat;

import r5.i_2;
import r5.z_2;
import v5.g_2;

/**
 * Kind 0 runs a delete by userDBID and any other kind runs a full-row update. bindEntity must bind
 * values in the placeholder order of the SQL that e() returns for the same kind.
 */
public final class UserDeleteOrUpdateAdapter extends i_2 {
    public final int kind;

    public final void bindEntity(g_2 statement, UserBean user) {
        switch (this.kind) {
            case 0:
                // The delete has a single placeholder, so only the row key is bound.
                statement.V(1, user.userDbId);
                return;
            default:
                statement.V(1, user.userDbId);
                statement.V(2, user.logonTime);
                String str = user.token;
                if (str == null) {
                    statement.D(3);
                } else {
                    statement.t(3, str);
                }
                statement.V(4, user.userId);
                String str2 = user.userName;
                if (str2 == null) {
                    statement.D(5);
                } else {
                    statement.t(5, str2);
                }
                String str3 = user.userNameType;
                if (str3 == null) {
                    statement.D(6);
                } else {
                    statement.t(6, str3);
                }
                // Flags are written as 1 or 0. The query side reads any non-zero value back as
                // true.
                statement.V(7, user.isVip ? 1L : 0L);
                statement.V(8, user.isOnceVip ? 1L : 0L);
                String str4 = user.expireTime;
                if (str4 == null) {
                    statement.D(9);
                } else {
                    statement.t(9, str4);
                }
                statement.V(10, user.chatTimes);
                // Parameter 11 fills the WHERE clause. Binding the same userDbId as parameter 1
                // leaves the row key unchanged.
                statement.V(11, user.userDbId);
                return;
        }
    }

    @Override
    public final String e() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `mellavo_table` WHERE `userDBID` = ?";
            default:
                return "UPDATE OR ABORT `mellavo_table` SET `userDBID` = ?,`logon_time` = ?,`user_token` = ?,`user_id` = ?,`user_name` = ?,`user_name_type` = ?,`user_is_vip` = ?,`user_is_once_vip` = ?,`user_expire_time` = ?,`chat_times` = ? WHERE `userDBID` = ?";
        }
    }

    @Override
    public final void h(g_2 supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (UserBean) obj);
                return;
            default:
                // Both branches bind the same way because bindEntity picks the binding from kind.
                bindEntity(supportSQLiteStatement, (UserBean) obj);
                return;
        }
    }

    public UserDeleteOrUpdateAdapter(z_2 roomDatabase, int i) {
        super(roomDatabase, 0);
        this.kind = i;
    }
}
