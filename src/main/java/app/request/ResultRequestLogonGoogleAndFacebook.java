/*
 * Carries a logon response and logon type for the Google and Facebook sign-in paths. It has the
 * same fields and hash formula as ResultRequestLogon, but the instanceof check in equals keeps the
 * two types apart.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfLogon;

public final class ResultRequestLogonGoogleAndFacebook extends LogonAction {
    public final ResponseBeanOfLogon result;
    public final int logonType;

    public ResultRequestLogonGoogleAndFacebook(ResponseBeanOfLogon result, int logonType) {
        this.result = result;
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultRequestLogonGoogleAndFacebook)) return false;
        ResultRequestLogonGoogleAndFacebook that = (ResultRequestLogonGoogleAndFacebook) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        if (this.logonType != that.logonType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A response hashing to 7 with logon type 2 gives 7*31+2 = 219, the same value
        // ResultRequestLogon would give.
        int result = this.result.hashCode() * 31;
        return Integer.hashCode(this.logonType) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResultRequestLogonGoogleAndFacebook(result=");
        builder.append(this.result);
        builder.append(", logonType=");
        return builder.append(this.logonType).append(')').toString();
    }
}
