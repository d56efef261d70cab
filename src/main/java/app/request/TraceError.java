/*
 * Action carrying a token, an info text and an error time string. equals compares all three
 * null-safely. hashCode folds the fields in with factor 31 in that order, treating a null info or
 * error time as 0 but requiring a non-null token.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class TraceError extends ChatActionBase {
    public final String token;
    public final String info;
    public final String error_time;

    public TraceError(String token, String info, String error_time) {
        super();
        this.token = token;
        this.info = info;
        this.error_time = error_time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraceError)) {
            return false;
        }
        TraceError error = (TraceError) other;
        String token = error.token;
        if (!Intrinsics.areEqual(this.token, token)) {
            return false;
        }
        if (!Intrinsics.areEqual(info, error.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(error_time, error.error_time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: token hash 2, info hash 3 and a null error_time give (2*31 + 3)*31 + 0 = 65*31
        // = 2015.
        int result = token.hashCode() * 31;
        String info = this.info;
        int withInfo = (result + (info == null ? 0 : info.hashCode())) * 31;
        String errorTime = this.error_time;
        return withInfo + (errorTime != null ? errorTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("traceError(token=").append(token).append(", info=").append(info)
                .append(", error_time=").append(error_time).append(')').toString();
    }
}
