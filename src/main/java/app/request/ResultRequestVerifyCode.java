/*
 * Immutable LogonAction pairing a possibly null response bean with a non-null request number;
 * equality, hash and text form combine both in that order.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBean;

public final class ResultRequestVerifyCode extends LogonAction {
    public final ResponseBean result;
    public final String requestNumber;

    public ResultRequestVerifyCode(ResponseBean responseBean, String requestNumber) {
        // Only requestNumber is passed to Intrinsics.checkNotNullParameter; result is stored without a check.
        Intrinsics.checkNotNullParameter(requestNumber, "requestNumber");
        this.result = responseBean;
        this.requestNumber = requestNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultRequestVerifyCode)) {
            return false;
        }
        ResultRequestVerifyCode resultRequestVerifyCode = (ResultRequestVerifyCode) other;
        // result is compared null-safely and requestNumber by String equals; both must match.
        return Intrinsics.areEqual(this.result, resultRequestVerifyCode.result) && Intrinsics.areEqual(this.requestNumber, resultRequestVerifyCode.requestNumber);
    }

    @Override
    public final int hashCode() {
        // A null result contributes 0, so with requestNumber hashing to 50 the hash is 0*31+50 =
        // 50; a result hashing to 2 makes it 2*31+50 = 112.
        return ((this.result == null ? 0 : this.result.hashCode()) * 31) + this.requestNumber.hashCode();
    }

    @Override
    public final String toString() {
        return "ResultRequestVerifyCode(result=" + this.result + ", requestNumber=" + this.requestNumber + ')';
    }
}
