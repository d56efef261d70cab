/*
 * Supplies the SQL for three reusable deletes on the AI message table, chosen by a variant fixed
 * at construction; Room compiles each text once and callers bind the arguments.
 */
package app.chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMessagesQuery extends SharedSQLiteStatement {
    // 0 = all of a user's messages, 1 = those of other problems, otherwise those of one problem
    public final int variant;

    public DeleteMessagesQuery(RoomDatabase roomdatabase, int i) {
        super(roomdatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM ai_message_table  WHERE message_user_id =?";
            case 1:
                // Binds the problem id at 1 and the user id at 2; the default query uses the same
                // order.
                return "DELETE FROM ai_message_table WHERE problem_id !=? AND message_user_id =?";
            default:
                return "DELETE FROM ai_message_table WHERE problem_id =? AND message_user_id =?";
        }
    }
}
