/*
 * Action holding one login type as an int, with value equality: two requests are equal exactly
 * when their logonType matches, and hashCode agrees with that.
 */
package app.request;

public final class CanDoNextAfterLogonRequest extends ChatActionBase {

    public final int logonType;

    public CanDoNextAfterLogonRequest(int logonType) {
        super();
        this.logonType = logonType;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // Renders, for example, canDoNextAfterLogon(logonType=2) when logonType is 2.
        return new StringBuilder("canDoNextAfterLogon(logonType=").append(logonType).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so logonType 3 hashes to 3.
        return Integer.hashCode(logonType);
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanDoNextAfterLogonRequest)) {
            return false;
        }
        CanDoNextAfterLogonRequest request = (CanDoNextAfterLogonRequest) other;
        return logonType == request.logonType;
    }
}
