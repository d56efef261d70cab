/*
 * LogonAction reporting a logon response together with the logon type it answers. Both fields must
 * match for two instances to be equal.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfLogon;

public final class ResultRequestLogon extends LogonAction {
    public final ResponseBeanOfLogon result;
    public final int logonType;

    public ResultRequestLogon(ResponseBeanOfLogon result, int logonType) {
        this.result = result;
        this.logonType = logonType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultRequestLogon)) return false;
        ResultRequestLogon that = (ResultRequestLogon) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        if (this.logonType != that.logonType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is result.hashCode()*31 + logonType, so a response hashing to 10 with type 1
        // gives 311.
        int product = this.result.hashCode() * 31;
        return Integer.hashCode(this.logonType) + product;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResultRequestLogon(result=");
        builder.append(this.result);
        builder.append(", logonType=");
        return builder.append(this.logonType).append(')').toString();
    }
}
