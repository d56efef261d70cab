/*
 * Runs a Callable once at an absolute time and exposes the result as a delayed future. Future
 * calls are forwarded to a FutureHandle built around a CallbackResolver. Meanwhile run takes a
 * FutureCompleter from the shared completer reference and completes it with the callable's value
 * or exception. Ordering uses the remaining delay, so the task can sit in a delay-ordered queue.
 */
package app.async;

import android.os.Handler;

import callbacks.CallbackResolver;

import common.FutureHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import futures.FutureCompleter;
import futures.FutureHandle;

/**
 * Scheduled future that runs a callable at a given time and completes its future with the result.
 */
public final class ScheduledTask implements RunnableScheduledFuture {
    public final FutureHandle delegate;
    public final AtomicReference completer = new AtomicReference<>(null);
    public final Callable callable;
    /**
     * Wall-clock time in milliseconds, compared against System.currentTimeMillis.
     */
    public final long runAt;

    public ScheduledTask(Handler handler, long runAt, Callable callable) {
        this.runAt = runAt;
        this.callable = callable;
        this.delegate = FutureHelper.create(new CallbackResolver(this, handler, callable, 10));
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Sorts by time left; if this task is due in 500 ms and the other in 200 ms, the result is
        // positive, so the other comes first.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        return this.delegate.future.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Negative once runAt has passed; TimeUnit.convert truncates, so 1500 ms left reads as 1
        // in SECONDS.
        return timeUnit.convert(this.runAt - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.future.isDone();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The completer is taken only once, so the callable runs at most once
        FutureCompleter pending = (FutureCompleter) this.completer.getAndSet(null);
        // Null means no completer was stored yet or another run already took it; either way the
        // callable is not called.
        if (pending != null) {
            try {
                pending.set(this.callable.call());
            } catch (Exception e) {
                pending.setException(e);
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.future.get(timeout, unit);
    }
}
