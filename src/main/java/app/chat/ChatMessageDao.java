package app.chat;

import android.os.CancellationSignal;

import com.mellavo.camerastudy.http.bean.AIMessage;

public final class ChatMessageDao {
    public final InsertAdapter insertAdapter;
    public final UpdateDeleteAdapter messageDeleteAdapter;
    public final UpdateDeleteAdapter messageInsertAdapter;
    public final r5.z_2 database;

    public final DeleteMessagesQuery selectAdapter;
    public final DeleteMessagesQuery updateAdapter;

    /**
     * Selects rows for userId whose message_id is at least `before`, returning at most `limit`
     * rows. The query has no ORDER BY, so the row order is whatever the database returns.
     */
    public final Object getMessagesFrom(int limit, long userId, long before, oh.f_2 $completion) {
        final String sql = "SELECT * FROM ai_message_table WHERE message_id >=? And message_user_id =? limit ?";
        final r5.c0_2 _statement = r5.c0_2.a(3, sql);
        int argIndex = 1;
        // Bind order must follow the placeholders: message_id bound, then user id, then limit.
        // argIndex starts at 1.
        _statement.V(argIndex++, before);
        _statement.V(argIndex++, userId);
        _statement.V(argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final AIMessageLoader _loader = new AIMessageLoader(this, _statement,
                9);
        return r5.f_2.a(database, _cancellationSignal, _loader, $completion);
    }

    public final Object getRecentMessages(long userId, oh.f_2 $completion) {
        // Returns up to 20 of the user's messages, newest message_id first.
        final String sql = "SELECT * FROM ai_message_table WHERE message_user_id =? ORDER BY message_id DESC LIMIT ? ";
        final r5.c0_2 _statement = r5.c0_2.a(2, sql);
        int argIndex = 1;
        _statement.V(argIndex++, userId);
        _statement.V(argIndex, 20);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final AIMessageLoader _loader = new AIMessageLoader(this, _statement,
                11);
        return r5.f_2.a(database, _cancellationSignal, _loader, $completion);
    }

    public final Object getLastMessage(long userId, oh.f_2 $completion) {
        final String sql = "SELECT * FROM ai_message_table WHERE message_id = (SELECT MAX(message_id) FROM ai_message_table) AND message_user_id =?";
        final r5.c0_2 _statement = r5.c0_2.a(1, sql);
        int argIndex = 1;
        _statement.V(argIndex, userId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final AIMessageLoader _loader = new AIMessageLoader(this, _statement,
                2);
        return r5.f_2.a(database, _cancellationSignal, _loader, $completion);
    }

    /**
     * j() sits in finally, so it runs even when the insert throws. m() is reached only after the
     * insert returns normally.
     */
    public final void insertAll(AIMessage... messages) {
        this.database.b();
        this.database.c();
        try {
            this.messageDeleteAdapter.i(messages);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    public final Object insertAllSuspend(final AIMessage message[], oh.f_2 $completion) {
        return r5.f_2.b(this.database, new d0.b_2(this, 5, message), $completion);
    }

    public final void insert(AIMessage info) {
        this.database.b();
        this.database.c();
        try {
            // acquire a statement, bind the message, execute it and always release the statement
            final v5.g_2 _stmt = messageInsertAdapter.c();
            try {
                messageInsertAdapter.h(_stmt, info);
                _stmt.y();
            } finally {
                messageInsertAdapter.g(_stmt);
            }
            // m() runs only after _stmt.y() returns. If binding or executing throws, the statement
            // is still released and j() still runs.
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    /**
     * Every adapter and query is built on the same database instance passed in here.
     */
    public ChatMessageDao(r5.z_2 database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 0);
        this.messageInsertAdapter = new UpdateDeleteAdapter(this, database, 0);
        this.messageDeleteAdapter = new UpdateDeleteAdapter(this, database, 1);
        this.updateAdapter = new DeleteMessagesQuery(database, 0);
        new DeleteMessagesQuery(database, 1);
        this.selectAdapter = new DeleteMessagesQuery(database, 2);
    }

}
