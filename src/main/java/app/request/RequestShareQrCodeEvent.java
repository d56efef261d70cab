/*
 * Immutable event wrapping one non-null token, with equality, hash and printed form taken from
 * that token.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestShareQrCodeEvent extends ChatActionBase {
    public final String token;

    public RequestShareQrCodeEvent(String token) {
        // token is passed to Intrinsics.checkNotNullParameter before being stored; hash and equality use it alone.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestShareQrCodeEvent)) {
            return false;
        }
        // Requires the exact class, so a logout event with an equal token and the same hash still
        // compares unequal.
        return Intrinsics.areEqual(this.token, ((RequestShareQrCodeEvent) other).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        // The whole token appears in the printed form.
        return "requestShareQrCode(token=" + this.token + ')';
    }
}
