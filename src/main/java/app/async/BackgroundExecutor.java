/*
 * Routes each submitted Runnable by the kind fixed at construction: kind 0 hands it to an
 * ExecutorService, kind 1 wraps it in a DispatchRunnable and passes it to a plain Executor, and
 * any other kind posts it to a WorkerHost's scheduler.
 */
package app.async;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import measurement.WorkerHost;

import tasks.DispatchRunnable;

import threads.PoolThreadFactory;

/**
 * Executor that dispatches work to a thread pool, a wrapped executor or a worker's scheduler, depending on its kind.
 */
public final class BackgroundExecutor implements Executor {
    public static volatile BackgroundExecutor instance;
    public final int kind;
    /**
     * Must match kind, since execute casts it without a check; a mismatch fails with
     * ClassCastException on the first execute call.
     */
    public final Object second;

    public BackgroundExecutor(int kind, Object second) {
        this.kind = kind;
        this.second = second;
    }

    public BackgroundExecutor() {
        this.kind = 0;
        this.second = Executors.newFixedThreadPool(2, new PoolThreadFactory(this));
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable r) {
        int i = this.kind;
        Object second = this.second;
        switch (i) {
            case 0:
                ((ExecutorService) second).execute(r);
                break;
            case 1:
                ((Executor) second).execute(new DispatchRunnable(22, r));
                break;
            default:
                ((WorkerHost) second).getScheduler().post(r);
                break;
        }
    }
}
