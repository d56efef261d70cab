package app.chat;

import java.util.concurrent.Callable;
import kh.o_2;
import l.d_2;
import r5.z_2;
import v5.g_2;

public final class RunInTransactionCallable implements Callable {

    public final long endTime;

    public final ChatMessageDao dao;

    public final long startTime;

    public RunInTransactionCallable(
            ChatMessageDao chatMessageDao, long j, long j2) {
        this.dao = chatMessageDao;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        d_2 selectAdapter = this.dao.selectAdapter;
        z_2 database = this.dao.database;
        // The caller's start time fills parameter 1 and the end time fills parameter 2, in that
        // order.
        g_2 acquire = selectAdapter.c();
        acquire.V(1, this.startTime);
        acquire.V(2, this.endTime);

        try {
            z_2 roomDatabase = database;
            roomDatabase.c();
            try {
                acquire.y();
                // This runs only if y() returns without throwing, while j() runs in every case.
                database.m();
            } finally {
                database.j();
            }
        } finally {
            // The statement goes back to selectAdapter even when execution throws.
            selectAdapter.g(acquire);
        }
        return o_2.a;
    }
}
