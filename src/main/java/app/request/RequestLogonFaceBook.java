/*
 * Facebook sign-in request. ActionDispatcher launches ShareCodeFlowLambda with these values plus
 * the share code it removes from Preferences.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLogonFaceBook extends ChatActionBase {
    public final String token;
    public final String deviceId;
    public final int logonType;

    public RequestLogonFaceBook(String token, String deviceId, int logonType) {
        // Only token is checked for null; deviceId and logonType are stored as given.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.deviceId = deviceId;
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestLogonFaceBook)) return false;
        RequestLogonFaceBook that = (RequestLogonFaceBook) other;
        if (!Intrinsics.areEqual(this.token, that.token)) return false;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (this.logonType != that.logonType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (token*31+deviceId)*31+logonType, the same formula as RequestLogonGoogle.
        // The two types can share hashes, but the instanceof check keeps them from ever comparing
        // equal.
        int result = this.token.hashCode() * 31;
        result = (result + this.deviceId.hashCode()) * 31;
        return Integer.hashCode(this.logonType) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("requestLogonFaceBook(token=");
        sb.append(this.token);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", logonType=");
        return sb.append(this.logonType).append(')').toString();
    }
}
