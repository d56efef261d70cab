package app.chat;

import java.util.concurrent.Callable;
import kh.Unit;
import r5.RoomDatabase;
import v5.SupportSQLiteStatement;

public final class DeleteByIdCallable implements Callable {
    public final ChatMessageDao owner;

    public final long userId;

    public DeleteByIdCallable(ChatMessageDao chatmessagedao, long l) {
        owner = chatmessagedao;
        userId = l;
    }

    @Override
    public final Object call() {
        RoomDatabase database = owner.database;
        l.d_2 updateAdapter = owner.updateAdapter;
        SupportSQLiteStatement statement = updateAdapter.c();

        statement.V(1, userId);
        // If statement.y() throws, database.j() and then updateAdapter.g(statement) still run;
        // only database.m() is skipped. If database.c() throws, g still runs.
        try {
            database.c();
            try {
                statement.y();
                database.m();
            } finally {
                database.j();
            }
        } finally {
            updateAdapter.g(statement);
        }
        return Unit.a;
    }
}
