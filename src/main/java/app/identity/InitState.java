/*
 * Shared state for waiting on an initialization run. It holds a volatile status, a one-count
 * latch, and a one-slot signal queue that wakes a waiter while the run is still in progress.
 */
package app.identity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public final class InitState {
    /**
     * Null means no run has started. It is volatile so that state changes made on other threads
     * are seen by waiters.
     */
    public volatile MediaTypes state = null;
    public final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * With a capacity of 1, a second signal is dropped until the first one is taken.
     */
    public final LinkedBlockingQueue signalQueue = new LinkedBlockingQueue(1);
    public final Object lock = new Object();

    public InitState() {
    }

    /**
     * Only FAILED, DONE and ABORTED count as finished. Any other value, including null, is still
     * in progress.
     */
    public final boolean isFinished() {
        return this.state == MediaTypes.FAILED || this.state == MediaTypes.DONE || this.state == MediaTypes.ABORTED;
    }

    /**
     * No signal is sent once the run has finished, so only a waiter on an active run is woken.
     */
    public final void notifyWaiter() {
        if (this.state == null || this.state == MediaTypes.PENDING || this.state == MediaTypes.RUNNING) {
            this.signalQueue.offer(this.lock);
        }
    }
}
