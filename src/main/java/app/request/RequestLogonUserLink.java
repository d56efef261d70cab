/*
 * Logon action that wraps a ResponseBean result. Two instances are equal when their results are
 * equal or both null, and a null result hashes to 0, so this type fully accepts null, unlike the
 * token-based actions.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBean;

public final class RequestLogonUserLink extends LogonAction {
    public final ResponseBean result;

    public RequestLogonUserLink(ResponseBean result) {
        super();
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestLogonUserLink)) {
            return false;
        }
        RequestLogonUserLink link = (RequestLogonUserLink) other;
        if (!Intrinsics.areEqual(result, link.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ResponseBean result = this.result;
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation prints a null result as the text null.
        return "requestLogonUserLink(result=" + result + ")";
    }
}
