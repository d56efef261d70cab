/*
 * Result of a delete-user request, wrapping a non-null ResponseBean. equals, hashCode and toString
 * all delegate to that bean.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import com.mellavo.camerastudy.http.bean.ResponseBean;

public final class ResultRequestDeleteUser extends LogonAction {

    @org.jetbrains.annotations.NotNull()
    public final ResponseBean result;

    /**
     * A null bean must not be passed, because hashCode calls its hashCode directly.
     */
    public ResultRequestDeleteUser(@org.jetbrains.annotations.NotNull()
    ResponseBean result) {
        super();
        this.result = result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "ResultRequestDeleteUser(result=" + result + ")";
    }

    @java.lang.Override()
    public final int hashCode() {
        // The bean's hash is returned unchanged, which keeps it consistent with equals.
        return result.hashCode();
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultRequestDeleteUser)) {
            return false;
        }
        ResultRequestDeleteUser response = (ResultRequestDeleteUser) other;
        // Two results are equal when their beans are equal by ResponseBean.equals.
        return Intrinsics.areEqual(result, response.result);
    }
}
