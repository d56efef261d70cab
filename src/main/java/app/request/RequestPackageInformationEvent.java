/*
 * Immutable event wrapping one non-null token; equality, hash and text form depend on that token
 * alone.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPackageInformationEvent extends ChatActionBase {
    public final String token;

    public RequestPackageInformationEvent(String token) {
        // token is passed to Intrinsics.checkNotNullParameter under the name "token" before it is stored.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestPackageInformationEvent)) {
            return false;
        }
        // Matches only another RequestPackageInformationEvent; equal tokens in a different event
        // type still compare unequal.
        return Intrinsics.areEqual(this.token, ((RequestPackageInformationEvent) other).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as requestPackageInformation(token=...), which puts the token text into any log
        // that prints this event.
        return "requestPackageInformation(token=" + this.token + ')';
    }
}
