/*
 * Completion result carrying only an error code. Two instances are equal when their codes match.
 */
package app.request;


public final class ResultOfResponseComplete extends ActionBase {

    public final int errCode;

    public ResultOfResponseComplete(int errCode) {
        super();
        this.errCode = errCode;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("ResultOfResponseComplete(errCode=").append(errCode).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // Integer.hashCode returns the code unchanged, so errCode 201 hashes to 201.
        return Integer.hashCode(errCode);
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultOfResponseComplete)) {
            return false;
        }
        ResultOfResponseComplete response = (ResultOfResponseComplete) other;
        // Equality is a plain int comparison, so every code, including zero and negative ones,
        // compares by value.
        return errCode == response.errCode;
    }
}
