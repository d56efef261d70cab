/*
 * Queues runnables and submits one shared runner to the delegate executor, so work reaches the
 * delegate through that runner instead of directly. State, sequence and queue are guarded by the
 * queue's monitor. When state is 3 or 4, new work is only appended, with no further submission.
 */
package app.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import tasks.DispatchRunnable;

import work.TaskWrapper;

/**
 * Executor that executes task sequentially on another executor.
 */
public final class SerialExecutor implements Executor {
    public final ArrayDeque queue;
    public final Executor delegate;
    public final DispatchRunnable runner;
    public int state;
    public long sequence;

    public SerialExecutor(Executor executor) {
        this.queue = new ArrayDeque();
        this.runner = new DispatchRunnable(5, this);
        this.state = 1;
        this.sequence = 0L;
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        long submittedSequence;
        TaskWrapper task;
        synchronized (this.queue) {
            int current = this.state;
            if (current == 4 || current == 3) {
                this.queue.add(runnable);
                return;
            }
            submittedSequence = this.sequence;
            task = new TaskWrapper(this, 2, runnable);
            this.queue.add(task);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error th) {
            synchronized (this.queue) {
                int stateAfterFailure = this.state;
                // True unless the state is still 1 or 2 and the wrapper could be pulled back out
                // of the queue.
                boolean notRemoved = !((stateAfterFailure == 1 || stateAfterFailure == 2) && this.queue.removeLastOccurrence(task));
                // A rejection is ignored when the task was already taken from the queue
                if ((th instanceof RejectedExecutionException) && notRemoved) {
                    return;
                } else {
                    // Other errors, and rejections whose task was removed, propagate to the
                    // caller.
                    throw th;
                }
            }
        }
        // Unlocked check first; the lock below rechecks both state and the sequence read at
        // submission before moving to 3.
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            if (this.sequence == submittedSequence && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
