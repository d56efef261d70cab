/*
 * Action carrying a subject id, and compared and hashed by that int alone. ApiRepository handles
 * it like HistoryTabAll, launching ResetCoroutine2 without reading subject_id.
 */
package app.request;

public final class HistoryTabAllDeleted extends Action {
    public final int subject_id;

    public HistoryTabAllDeleted(int subject_id) {
        super();
        this.subject_id = subject_id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryTabAllDeleted)) {
            return false;
        }
        HistoryTabAllDeleted deleted = (HistoryTabAllDeleted) other;
        return subject_id == deleted.subject_id;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so subject 7 hashes to 7.
        return Integer.hashCode(subject_id);
    }

    @Override
    public final String toString() {
        return new StringBuilder("HistoryTabAllDeleted(subject_id=").append(subject_id).append(')').toString();
    }
}
