package app.request;

/**
 * Google logon request; token, deviceId and logonType all decide equality.
 */
public final class RequestLogonGoogle extends ChatActionBase {
    public final String token;
    public final String deviceId;
    public final int logonType;

    /**
     * Unlike the Facebook request, no argument goes through a call here; every value is stored as
     * given.
     */
    public RequestLogonGoogle(String token, String deviceId, int logonType) {
        this.token = token;
        this.deviceId = deviceId;
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestLogonGoogle)) return false;
        RequestLogonGoogle that = (RequestLogonGoogle) other;
        if (!jc.d_2.g(this.token, that.token)) return false;
        if (!jc.d_2.g(this.deviceId, that.deviceId)) return false;
        if (this.logonType != that.logonType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds token, then deviceId, then adds logonType last, the same order equals
        // uses.
        int result = this.token.hashCode() * 31;
        result = d1.d1_2.m(this.deviceId, result, 31);
        return Integer.hashCode(this.logonType) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("requestLogonGoogle(token=");
        sb.append(this.token);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", logonType=");
        return a0.l_2.l(sb, this.logonType, ')');
    }
}
