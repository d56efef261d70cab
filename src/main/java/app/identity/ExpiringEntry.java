/*
 * An entry for a DelayQueue that becomes due a set number of milliseconds after it is built.
 * Entries are ordered by due time on the elapsedRealtime clock, which is unaffected by wall-clock
 * changes. Each entry carries a validity flag.
 */
package app.identity;

import android.os.SystemClock;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public final class ExpiringEntry implements Delayed {
    public final long expiryTime;
    public final boolean valid;

    public ExpiringEntry(boolean valid, long delayMillis) {
        // The due time is fixed at construction. For example, built at 1000 ms with a delay of
        // 5000, the entry is due at 6000.
        this.expiryTime = SystemClock.elapsedRealtime() + delayMillis;
        this.valid = valid;
    }

    /**
     * Earlier due times sort first. The cast means only ExpiringEntry instances can be compared.
     */
    @Override
    public final int compareTo(Delayed delayed) {
        long expiry = this.expiryTime;
        long otherExpiry = ((ExpiringEntry) delayed).expiryTime;
        return expiry < otherExpiry ? -1 : expiry > otherExpiry ? 1 : 0;
    }

    /**
     * The delay goes negative once the entry is due. For the example entry, at 4000 ms
     * getDelay(SECONDS) returns 2.
     */
    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return timeUnit.convert(this.expiryTime - SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS);
    }
}
