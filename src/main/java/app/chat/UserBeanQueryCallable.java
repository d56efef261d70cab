/*
 * Runs a Room query on the holder's database and maps its first row to a UserBean, or returns null
 * when the query gives no rows. The constructor fixes the owner, the query and a kind value, and
 * call uses kind to pick one of two reader methods that build the bean the same way. Each reader
 * closes the cursor and releases the query in a finally block. After call returns, the query has
 * gone back to Room's pool, so each instance is meant to be called once.
 */
package app.chat;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

public final class UserBeanQueryCallable
        implements Callable {

    /**
     * Zero routes call to queryUser, and any other value routes it to loadUser.
     */
    public final int kind;
    public final DaoHolder owner;
    public final RoomSQLiteQuery statement;

    public UserBeanQueryCallable(DaoHolder daoHolder, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = daoHolder;
        this.statement = roomSQLiteQuery;

    }

    private UserBean queryUser() {
        UserBean user = null;
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(owner.database, statement, false, null);
        try {
            // Columns are looked up by name rather than by position, so SELECT order does not
            // matter. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "userDBID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "logon_time");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "user_token");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "user_name_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "user_is_vip");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "user_is_once_vip");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "user_expire_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_times");
            // Only the first row is read, and any further rows are ignored. An empty result skips
            // the block and leaves user as null.
            if (cursor.moveToFirst()) {
                // The arguments follow the constructor's order. The nullable text columns are
                // checked with isNull so SQL NULL becomes Java null. The two VIP flags become true
                // for any non-zero value, so 0 gives false and 1 or 2 give true.
                UserBean userBean = new UserBean(
                        cursor.getLong(columnIndexOrThrow),
                        cursor.getLong(columnIndexOrThrow2),
                        cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3),
                        cursor.getLong(columnIndexOrThrow4),
                        cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5),
                        cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6),
                        cursor.getInt(columnIndexOrThrow7) != 0,
                        cursor.getInt(columnIndexOrThrow8) != 0,
                        cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9),
                        cursor.getInt(columnIndexOrThrow10)
                );
                user = userBean;
            }
            return user;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when a
            // column lookup throws.
            cursor.close();
            statement.release();
        }
    }

    public final UserBean loadUser() {
        UserBean result = null;
        Cursor cursor = DBUtil.query(owner.database, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "userDBID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "logon_time");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "user_token");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "user_name_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "user_is_vip");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "user_is_once_vip");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "user_expire_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_times");
            // The mapping here is the same as in queryUser, only staged through locals, so the two
            // paths give equal beans for the same row.
            if (cursor.moveToFirst()) {
                long j = cursor.getLong(columnIndexOrThrow);
                long j2 = cursor.getLong(columnIndexOrThrow2);
                String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j3 = cursor.getLong(columnIndexOrThrow4);
                String string2 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string3 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                boolean z = cursor.getInt(columnIndexOrThrow7) != 0;
                boolean z2 = cursor.getInt(columnIndexOrThrow8) != 0;
                String string4 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                int i = cursor.getInt(columnIndexOrThrow10);
                UserBean userBean = new UserBean(j, j2, string, j3, string2, string3, z, z2, string4, i);
                result = userBean;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final Object call() {
        // Kind is read on each call, but it is final, so a given instance always takes the same
        // branch.
        int i = this.kind;

        switch (i) {
            case 0:
                return queryUser();


            default:
                return loadUser();
        }

    }

}
