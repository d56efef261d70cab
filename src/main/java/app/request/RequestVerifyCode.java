/*
 * Action holding a contact number and a logon type string. Instances are compared field by field
 * with null-safe checks, and toString lists both fields in the same order.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestVerifyCode extends ChatActionBase {
    public final String contactNumber;
    public final String logonType;

    public RequestVerifyCode(String contactNumber, String logonType) {
        super();
        this.contactNumber = contactNumber;
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestVerifyCode)) {
            return false;
        }
        RequestVerifyCode request = (RequestVerifyCode) other;
        String contactNumber = request.contactNumber;
        if (!Intrinsics.areEqual(this.contactNumber, contactNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(logonType, request.logonType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. Example: hashes 10 and 4 give 10*31 + 4 = 314.
        int result = contactNumber.hashCode() * 31;
        return logonType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("requestVerifyCode(contactNumber=").append(contactNumber).append(", logonType=").append(logonType).append(')').toString();
    }
}
