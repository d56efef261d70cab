/*
 * Runs one prepared Room query against the chat message database and turns the result into a
 * number, one AIMessage or a list of AIMessage, depending on an integer kind given at
 * construction. call() is the entry point. Kinds 0 and 7 read a single value directly. Kinds 2 to
 * 5 and 8 go through loadMessage. Kinds 1, 6, 9, 10 and any other value go through loadMessages.
 * Every path opens a cursor, maps columns by name, and in a finally block closes the cursor and
 * releases the query, so an instance serves one run of its query.
 */
package app.chat;

import android.database.Cursor;

import com.mellavo.camerastudy.http.bean.AIMessage;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements raw Callable, so the result type is Object and depends on the kind: Integer, Long or
 * AIMessage (each possibly null) or a non-null ArrayList.
 */
public final class AIMessageLoader implements Callable {
    /**
     * Selects the branch in call() and in both load methods; call() has distinct cases only for 0
     * to 10, and any other value is treated as a list query.
     */
    public final int queryKind;
    /**
     * Only its database field is read, to run the query; nothing else on it is used here.
     */
    public final ChatMessageDao dbHolder;
    /**
     * Prepared statement, with any arguments already bound by whoever built it; this loader
     * releases it after running it once.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values unchecked; a null dbHolder or query surfaces only when call() runs
     * the query.
     */
    public AIMessageLoader(ChatMessageDao dbHolder, RoomSQLiteQuery query, int queryKind) {
        this.queryKind = queryKind;
        this.dbHolder = dbHolder;
        this.query = query;
    }

    /**
     * Returns the first row mapped to an AIMessage, or null when the result has no rows; rows
     * after the first are ignored. The cases for 2 to 5 and the default are the same code, so the
     * choice of branch never changes the result.
     */
    public final AIMessage loadMessage() {
        int queryKind = this.queryKind;
        AIMessage message = null;
        RoomSQLiteQuery query = this.query;
        ChatMessageDao dbHolder = this.dbHolder;
        // The switch only mirrors the kind values call() routes here; each branch owns its own
        // cursor and its own release of the query.
        switch (queryKind) {
            case 2: {
                // Runs the statement on the database held by dbHolder; the finally block below
                // closes the returned cursor on every exit path.
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    // Column indexes are resolved by name once, before any row is read. If the
                    // result lacks any of these ten columns, getColumnIndexOrThrow throws, and the
                    // finally block still closes the cursor and releases the query.
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    // Read later as an int and turned into a boolean, since the column holds a
                    // number rather than a Java boolean.
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    // moveToFirst is false on an empty result, which leaves message null, so
                    // callers of kinds 2 to 5 and 8 must handle a null AIMessage.
                    if (cursor.moveToFirst()) {
                        long messageId = cursor.getLong(messageIdIndex);
                        long problemId = cursor.getLong(problemIdIndex);
                        String chatId = null;
                        // Only message_content, chat_id and choosed_answer are checked for SQL
                        // NULL and mapped to Java null; the other columns are read straight as
                        // numbers.
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        if (!cursor.isNull(chatIdIndex)) {
                            chatId = cursor.getString(chatIdIndex);
                        }
                        // Arguments follow the constructor order: id, problem id, content, chat
                        // id, type, share type, answer, user id, broken flag, time. Content is
                        // passed before chat id even though the two were read in the other order.
                        // A broken value of 0 gives false, and 1 or any other nonzero value gives
                        // true.
                        message = new AIMessage(messageId, problemId, content, chatId, cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex));
                    }
                    // Returns inside try so the finally block runs after the value is computed;
                    // the cursor is closed only once the AIMessage holds plain values.
                    return message;
                } finally {
                    // Runs on both normal return and exception, so no cursor is left open
                    // whichever way the try ends.
                    cursor.close();
                    // Hands the statement back to Room's shared query pool. After this the held
                    // query is no longer available to run, so each instance answers a single
                    // call().
                    query.release();
                }
            }
            // Kind 3: the same mapping as kind 2, giving the first row or null.
            case 3: {
                // Each case opens its own cursor, so only the branch actually taken queries the
                // database.
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    if (cursor.moveToFirst()) {
                        long messageId = cursor.getLong(messageIdIndex);
                        long problemId = cursor.getLong(problemIdIndex);
                        String chatId = null;
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        if (!cursor.isNull(chatIdIndex)) {
                            chatId = cursor.getString(chatIdIndex);
                        }
                        message = new AIMessage(messageId, problemId, content, chatId, cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex));
                    }
                    return message;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 4: the same first-row mapping, with its own close and release.
            case 4: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    if (cursor.moveToFirst()) {
                        long messageId = cursor.getLong(messageIdIndex);
                        long problemId = cursor.getLong(problemIdIndex);
                        String chatId = null;
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        if (!cursor.isNull(chatIdIndex)) {
                            chatId = cursor.getString(chatIdIndex);
                        }
                        message = new AIMessage(messageId, problemId, content, chatId, cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex));
                    }
                    return message;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 5: identical to the other single-row cases.
            case 5: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    if (cursor.moveToFirst()) {
                        long messageId = cursor.getLong(messageIdIndex);
                        long problemId = cursor.getLong(problemIdIndex);
                        String chatId = null;
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        if (!cursor.isNull(chatIdIndex)) {
                            chatId = cursor.getString(chatIdIndex);
                        }
                        message = new AIMessage(messageId, problemId, content, chatId, cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex));
                    }
                    return message;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Reached by kind 8 from call(), and by any direct call of loadMessage when the kind
            // is not 2 to 5. It behaves exactly like the numbered cases.
            default: {
                // As in the numbered cases, the query runs and is then released, so the instance
                // is spent afterwards.
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    if (cursor.moveToFirst()) {
                        long messageId = cursor.getLong(messageIdIndex);
                        long problemId = cursor.getLong(problemIdIndex);
                        String chatId = null;
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        if (!cursor.isNull(chatIdIndex)) {
                            chatId = cursor.getString(chatIdIndex);
                        }
                        message = new AIMessage(messageId, problemId, content, chatId, cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex));
                    }
                    return message;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Maps every row of the result to an AIMessage in cursor order and returns them; an empty
     * result gives an empty list, never null. Cases 1, 6, 9, 10 and the default are the same code.
     */
    public final ArrayList loadMessages() {
        int queryKind = this.queryKind;
        RoomSQLiteQuery query = this.query;
        ChatMessageDao dbHolder = this.dbHolder;
        // The cases mirror the kinds call() sends here; they differ only in which value selects
        // them.
        switch (queryKind) {
            case 1: {
                // The query runs here, and the cursor stays open until the finally block, after
                // all rows are copied into the list.
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    // Capacity comes from getCount, so the list need not grow while filling; for
                    // example, a 25-row result reserves 25 slots up front.
                    ArrayList messages = new ArrayList(cursor.getCount());
                    // A new cursor sits before the first row, so the first moveToNext lands on row
                    // 0, and the loop stops when moveToNext returns false after the last row.
                    while (cursor.moveToNext()) {
                        // Same column mapping and null rules as loadMessage: content, chat_id and
                        // choosed_answer may be null, and a nonzero is_broken_message means true.
                        messages.add(new AIMessage(cursor.getLong(messageIdIndex), cursor.getLong(problemIdIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex), cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex)));
                    }
                    // The raw list holds only AIMessage objects, which callers cast after
                    // receiving Object from call().
                    return messages;
                } finally {
                    // Closing in finally covers an exception thrown midway through the loop, when
                    // the list is discarded.
                    cursor.close();
                    // Releases the pooled statement; as in loadMessage, the instance cannot run
                    // its query a second time.
                    query.release();
                }
            }
            // Kind 6: the same full-result mapping as kind 1.
            case 6: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        messages.add(new AIMessage(cursor.getLong(messageIdIndex), cursor.getLong(problemIdIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex), cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex)));
                    }
                    return messages;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 9: identical row-by-row mapping.
            case 9: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        messages.add(new AIMessage(cursor.getLong(messageIdIndex), cursor.getLong(problemIdIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex), cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex)));
                    }
                    return messages;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 10: identical row-by-row mapping.
            case 10: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        messages.add(new AIMessage(cursor.getLong(messageIdIndex), cursor.getLong(problemIdIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex), cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex)));
                    }
                    return messages;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Taken by any kind outside 1, 6, 9 and 10, including negative values sent from
            // call(); the result is the same as in the numbered cases.
            default: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int problemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_content");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_share_type");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choosed_answer");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_user_id");
                    int brokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_broken_message");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_time");
                    // Sized to the row count as in case 1, so a zero-row result yields an empty
                    // list with capacity 0.
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        messages.add(new AIMessage(cursor.getLong(messageIdIndex), cursor.getLong(problemIdIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex), cursor.getInt(typeIndex), cursor.getInt(shareTypeIndex), cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex), cursor.getLong(userIdIndex), cursor.getInt(brokenIndex) != 0, cursor.getLong(timeIndex)));
                    }
                    return messages;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * The type of the returned object depends on queryKind, so the caller must know which kind it
     * built in order to cast the result.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int queryKind = this.queryKind;
        RoomSQLiteQuery query = this.query;
        ChatMessageDao dbHolder = this.dbHolder;
        // Stays null when a scalar query returns no row or NULL in its first column, so kinds 0
        // and 7 can return null.
        Number number = null;
        // Only kinds 0 and 7 query the database inside this method; every other kind delegates to
        // a load method, which repeats the switch.
        switch (queryKind) {
            // Reads column 0 of the first row as an int and returns it boxed as Integer; for
            // example, a single row holding 12 returns Integer 12.
            case 0: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    // Both checks are needed: moveToFirst fails on an empty result, and isNull
                    // separates a stored NULL from a number, which getInt alone cannot show.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        number = Integer.valueOf(cursor.getInt(0));
                    }
                    // Although held in a Number variable, the value is an Integer, so a caller
                    // expecting Long from kind 0 would fail its cast.
                    return number;
                } finally {
                    // Closed before the method returns, even when the read throws.
                    cursor.close();
                    // Releasing the query here ends its use by this instance, as in the load
                    // methods.
                    query.release();
                }
            }
            // Kinds 1, 6, 9 and 10 all return a non-null list, possibly empty.
            case 1:
                return loadMessages();
            // Kinds 2 to 5 and 8 return one AIMessage or null.
            case 2:
                return loadMessage();
            case 3:
                return loadMessage();
            case 4:
                return loadMessage();
            case 5:
                return loadMessage();
            case 6:
                return loadMessages();
            // Works like kind 0 but reads the column as a long and returns a Long, so values
            // beyond the int range are kept; for example, 5000000000 comes back unchanged.
            case 7: {
                Cursor cursor = DBUtil.query(dbHolder.database, query, false, null);
                try {
                    // The same empty-result and NULL guards as kind 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        number = Long.valueOf(cursor.getLong(0));
                    }
                    return number;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // loadMessage has no case for 8, so its default branch serves this kind with identical
            // mapping.
            case 8:
                return loadMessage();
            case 9:
                return loadMessages();
            case 10:
                return loadMessages();
            // Any kind outside 0 to 10 is treated as a list query and never returns null.
            default:
                return loadMessages();
        }
    }
}
