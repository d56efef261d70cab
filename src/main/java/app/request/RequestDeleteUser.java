/*
 * Immutable request holding a token and a loading text. Both strings take part in equals, hashCode
 * and toString.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestDeleteUser extends ChatActionBase {

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String token;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String loadingText;

    /**
     * The constructor does no checks, so non-null values rely on the annotations alone.
     */
    public RequestDeleteUser(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String loadingText) {
        super();
        this.token = token;
        this.loadingText = loadingText;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return new StringBuilder("requestDeleteUser(token=").append(token).append(", loadingText=").append(loadingText).append(')').toString();
    }

    @java.lang.Override()
    public final int hashCode() {
        // The hash is token hash × 31 + loadingText hash; for hashes 2 and 5 that gives 67, and
        // int overflow simply wraps.
        int hash = token.hashCode() * 31;
        return loadingText.hashCode() + hash;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestDeleteUser)) {
            return false;
        }
        RequestDeleteUser request = (RequestDeleteUser) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null that
        // slips past the annotations does not throw here.
        if (!Intrinsics.areEqual(token, request.token)) {
            return false;
        }
        return Intrinsics.areEqual(loadingText, request.loadingText);
    }
}
