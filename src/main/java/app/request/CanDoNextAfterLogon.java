/*
 * Value object carrying a single logonType; two instances are equal exactly when their logonType
 * values match.
 */
package app.request;

public final class CanDoNextAfterLogon extends LogonAction {
    public final int logonType;

    public CanDoNextAfterLogon(int logonType) {
        super();
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanDoNextAfterLogon)) {
            return false;
        }
        CanDoNextAfterLogon state = (CanDoNextAfterLogon) other;
        return logonType == state.logonType;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so logonType 3 hashes to 3, which keeps the
        // hash consistent with equals.
        return Integer.hashCode(logonType);
    }

    @Override
    public final String toString() {
        return new StringBuilder("canDoNextAfterLogon(logonType=").append(logonType).append(')').toString();
    }
}
