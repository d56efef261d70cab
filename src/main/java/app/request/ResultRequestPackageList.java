/*
 * Immutable LogonAction wrapping a possibly null package-list response bean, which alone drives
 * equality, hash and text form.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfPackageList;

public final class ResultRequestPackageList extends LogonAction {
    public final ResponseBeanOfPackageList result;

    public ResultRequestPackageList(ResponseBeanOfPackageList responseBeanOfPackageList) {
        this.result = responseBeanOfPackageList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultRequestPackageList)) {
            return false;
        }
        // Two null results count as equal; otherwise the bean's equals decides.
        return Intrinsics.areEqual(this.result, ((ResultRequestPackageList) other).result);
    }

    @Override
    public final int hashCode() {
        ResponseBeanOfPackageList responseBeanOfPackageList = this.result;
        // A null result hashes to 0, matching the null-safe equality above, so instances with a
        // null result hash alike.
        if (responseBeanOfPackageList == null) {
            return 0;
        }
        return responseBeanOfPackageList.hashCode();
    }

    @Override
    public final String toString() {
        // A null result prints as result=null.
        return "ResultRequestPackageList(result=" + this.result + ')';
    }
}
