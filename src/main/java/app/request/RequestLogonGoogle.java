/*
 * Google sign-in request holding a token, a device id and a logon type. ActionDispatcher passes
 * them to ShareCodeCoroutine together with the share code it removes from Preferences.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLogonGoogle extends ChatActionBase {
    public final String token;
    public final String deviceId;
    public final int logonType;

    /**
     * Unlike the Facebook request, nothing is checked for null here; all three values are stored
     * as given.
     */
    public RequestLogonGoogle(String token, String deviceId, int logonType) {
        this.token = token;
        this.deviceId = deviceId;
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test keeps a RequestLogonFaceBook with identical fields from comparing
        // equal to this request.
        if (!(other instanceof RequestLogonGoogle)) return false;
        RequestLogonGoogle that = (RequestLogonGoogle) other;
        if (!Intrinsics.areEqual(this.token, that.token)) return false;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (this.logonType != that.logonType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.token.hashCode() * 31;
        result = (result + this.deviceId.hashCode()) * 31;
        return Integer.hashCode(this.logonType) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("requestLogonGoogle(token=");
        sb.append(this.token);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", logonType=");
        return sb.append(this.logonType).append(')').toString();
    }
}
