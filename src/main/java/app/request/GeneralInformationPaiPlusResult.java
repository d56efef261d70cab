/*
 * A logon action pairing an information type string with a ResponseBeanOfPaiPlus result, with
 * value equality over both fields.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfPaiPlus;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralInformationPaiPlusResult extends LogonAction{
    public final String informationType;

    public final ResponseBeanOfPaiPlus result;

    public GeneralInformationPaiPlusResult(String str,ResponseBeanOfPaiPlus generalInformationPaiPlusResponseBean) {
        informationType = str;
        result=generalInformationPaiPlusResponseBean;
    }

    /**
     * Both fields are compared null-safely, so two instances with equal types and null results are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralInformationPaiPlusResult)) {
            return false;
        }
        GeneralInformationPaiPlusResult generalInformationPaiPlusResultOfLogon = (GeneralInformationPaiPlusResult) obj;
        if (!Intrinsics.areEqual(informationType, generalInformationPaiPlusResultOfLogon.informationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, generalInformationPaiPlusResultOfLogon.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the informationType hash times 31 plus the result hash, with a null result
        // counted as 0. informationType is dereferenced, so it must be non-null when hashed.
        int hashCode = this.informationType.hashCode() * 31;
        ResponseBeanOfPaiPlus generalInformationPaiPlusResponseBean = this.result;
        return hashCode + (generalInformationPaiPlusResponseBean == null ? 0 : generalInformationPaiPlusResponseBean.hashCode());
    }

    /**
     * The printed label differs from the class name, so log output shows
     * ResultOfGeneralInformationPaiPlus.
     */
    public String toString() {
        return "ResultOfGeneralInformationPaiPlus(informationType=" + this.informationType + ", result=" + this.result + ")";
    }
}
