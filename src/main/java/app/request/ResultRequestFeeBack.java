/*
 * Result of a feedback request, wrapping a ResponseBean that may be null. equals, hashCode and
 * toString all delegate to that bean.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import com.mellavo.camerastudy.http.bean.ResponseBean;

public final class ResultRequestFeeBack extends LogonAction {

    @org.jetbrains.annotations.Nullable()
    public final ResponseBean result;

    public ResultRequestFeeBack(@org.jetbrains.annotations.Nullable()
    ResponseBean result) {
        super();
        this.result = result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // A null result is printed as "null".
        return "ResultRequestFeeBack(result=" + result + ")";
    }

    @java.lang.Override()
    public final int hashCode() {
        // A null result hashes to 0; otherwise the bean's own hash is used.
        return result == null ? 0 : result.hashCode();
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultRequestFeeBack)) {
            return false;
        }
        ResultRequestFeeBack response = (ResultRequestFeeBack) other;
        // Two null results count as equal; otherwise ResponseBean.equals decides.
        return Intrinsics.areEqual(result, response.result);
    }
}
