/*
 * Immutable event holding only a non-null token, which decides its equality, hash and printed
 * form.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLogoutEvent extends ChatActionBase {
    public final String token;

    public RequestLogoutEvent(String token) {
        // token is passed to Intrinsics.checkNotNullParameter before storing; the event carries nothing else.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestLogoutEvent)) {
            return false;
        }
        // Equality needs the same class, so a package-information or share-code event with the
        // same token is never equal to this one.
        return Intrinsics.areEqual(this.token, ((RequestLogoutEvent) other).token);
    }

    @Override
    public final int hashCode() {
        // The hash is the token's own String hash.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "requestLogout(token=" + this.token + ')';
    }
}
