/*
 * Immutable LogonAction wrapping a possibly null VIP-info response bean; equality, hash and
 * printed form all come from it.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfUserVipInfo;

public final class ResultRequestUserVipInfo extends LogonAction {
    public final ResponseBeanOfUserVipInfo result;

    public ResultRequestUserVipInfo(ResponseBeanOfUserVipInfo responseBeanOfUserVipInfo) {
        this.result = responseBeanOfUserVipInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultRequestUserVipInfo)) {
            return false;
        }
        // Null on both sides is equal; a null and a non-null result are not.
        return Intrinsics.areEqual(this.result, ((ResultRequestUserVipInfo) other).result);
    }

    @Override
    public final int hashCode() {
        ResponseBeanOfUserVipInfo responseBeanOfUserVipInfo = this.result;
        // Null maps to hash 0 instead of throwing, so instances with no result can still be used
        // as map keys.
        if (responseBeanOfUserVipInfo == null) {
            return 0;
        }
        return responseBeanOfUserVipInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ResultRequestUserVipInfo(result=" + this.result + ')';
    }
}
