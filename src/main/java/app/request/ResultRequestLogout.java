/*
 * Immutable LogonAction wrapping one ResponseBean result, stored without a null check and used for
 * equality, hash and text form.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBean;

public final class ResultRequestLogout extends LogonAction {
    public final ResponseBean result;

    public ResultRequestLogout(ResponseBean result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultRequestLogout)) {
            return false;
        }
        // areEqual treats two null results as equal and otherwise defers to the bean's equals.
        return Intrinsics.areEqual(this.result, ((ResultRequestLogout) other).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the bean through its own toString.
        return "ResultRequestLogout(result=" + this.result + ')';
    }
}
