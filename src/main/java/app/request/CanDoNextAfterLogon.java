package app.request;

import a0.IntAppender;

/**
 * Signal carrying the logon type. Instances are equal when logonType matches.
 */
public final class CanDoNextAfterLogon extends ChatActionBase {

    public final int logonType;

    public CanDoNextAfterLogon(int logonType) {
        super();
        this.logonType = logonType;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return IntAppender.appendClosing(new StringBuilder("canDoNextAfterLogon(logonType="), logonType, ')');
    }

    @java.lang.Override()
    public final int hashCode() {
        // The hash is the int itself, so logonType 3 hashes to 3.
        return Integer.hashCode(logonType);
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanDoNextAfterLogon)) {
            return false;
        }
        CanDoNextAfterLogon request = (CanDoNextAfterLogon) other;
        return logonType == request.logonType;
    }
}
