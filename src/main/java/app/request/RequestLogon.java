/*
 * Verify-code sign-in request carrying the contact number, verify code, device id and logon type.
 * ActionDispatcher passes these values unchanged to UploadWithVerifyCodeCoroutine and reads
 * contactNumber as the account id.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLogon extends ChatActionBase {
    public final String contactNumber;
    public final String verifyCode;
    public final String deviceId;
    public final int logonType;

    /**
     * Parameter order differs from field order: logonType comes second, between the contact number
     * and the verify code, so callers must not follow the field list. No argument is checked for
     * null here.
     */
    public RequestLogon(String contactNumber, int logonType, String verifyCode, String deviceId) {
        this.contactNumber = contactNumber;
        this.verifyCode = verifyCode;
        this.deviceId = deviceId;
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestLogon)) return false;
        RequestLogon that = (RequestLogon) other;
        if (!Intrinsics.areEqual(this.contactNumber, that.contactNumber)) return false;
        if (!Intrinsics.areEqual(this.verifyCode, that.verifyCode)) return false;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (this.logonType != that.logonType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((contact*31+code)*31+device)*31+logonType, where each string contributes
        // its own hashCode and logonType is added last without a multiply.
        int result = this.contactNumber.hashCode() * 31;
        result = (result + this.verifyCode.hashCode()) * 31;
        result = (result + this.deviceId.hashCode()) * 31;
        return Integer.hashCode(this.logonType) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("requestLogon(contactNumber=");
        sb.append(this.contactNumber);
        sb.append(", verifyCode=");
        sb.append(this.verifyCode);
        sb.append(", deviceId=");
        String deviceId = this.deviceId;
        sb.append(deviceId);
        sb.append(", logonType=");
        return sb.append(this.logonType).append(')').toString();
    }
}
