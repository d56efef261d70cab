/*
 * Immutable event pairing a non-null token with a non-null share code; equality, hash and text
 * form use both strings in that order.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class LogonUserLinkEvent extends ChatActionBase {
    public final String token;
    public final String shareCode;

    public LogonUserLinkEvent(String token, String shareCode) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Each argument is passed to Intrinsics.checkNotNullParameter under its own name before either field is set.
        Intrinsics.checkNotNullParameter(shareCode, "shareCode");
        this.token = token;
        this.shareCode = shareCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogonUserLinkEvent)) {
            return false;
        }
        LogonUserLinkEvent logonUserLinkEvent = (LogonUserLinkEvent) other;
        // Intrinsics.areEqual compares by equals, so two instances built from equal strings are
        // equal even when the strings are distinct objects.
        return Intrinsics.areEqual(this.token, logonUserLinkEvent.token) && Intrinsics.areEqual(this.shareCode, logonUserLinkEvent.shareCode);
    }

    @Override
    public final int hashCode() {
        // Token hash times 31 plus the share code hash; swapping the two values usually changes
        // the hash.
        return (this.token.hashCode() * 31) + this.shareCode.hashCode();
    }

    @Override
    public final String toString() {
        return "requestLogonUserLink(token=" + this.token + ", shareCode=" + this.shareCode + ')';
    }
}
