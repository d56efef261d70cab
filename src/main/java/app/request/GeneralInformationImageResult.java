/*
 * Login-view-model result pairing an information type string with its ResponseBeanOfImagePlus
 * response, compared by value over both fields so that equal pairs count as equal results.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanOfImagePlus;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralInformationImageResult extends LogonAction{
    public final String informationType;

    public final ResponseBeanOfImagePlus result;

    public GeneralInformationImageResult(String str,ResponseBeanOfImagePlus generalInformationImagePlusResponseBean) {
        informationType = str;
        result=generalInformationImagePlusResponseBean;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralInformationImageResult)) {
            return false;
        }
        GeneralInformationImageResult generalInformationImageResultOfLogon = (GeneralInformationImageResult) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so either
        // field may be null in this comparison.
        if (!Intrinsics.areEqual(informationType, generalInformationImageResultOfLogon.informationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, generalInformationImageResultOfLogon.result)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combined as 31 times the type's hash plus the result's hash, with a null result counting
        // as 0; informationType must be non-null here or this call throws NullPointerException.
        int hashCode = this.informationType.hashCode() * 31;
        ResponseBeanOfImagePlus generalInformationImagePlusResponseBean = this.result;
        return hashCode + (generalInformationImagePlusResponseBean == null ? 0 : generalInformationImagePlusResponseBean.hashCode());
    }

    public String toString() {
        return "ResultOfGeneralInformationImagePlus(informationType=" + this.informationType + ", result=" + this.result + ")";
    }
}
