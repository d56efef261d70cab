/*
 * Wraps a parsed share-QR-code response as a login-flow result. Equality and hash delegate to the
 * response object, so two results are equal exactly when their responses are equal.
 */
package app.request;

import com.mellavo.camerastudy.http.bean.ResponseBeanShareQrCode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of the share QR code request; result is the parsed response.
 */
public final class ShareQrCodeResult extends LogonAction {
    public final ResponseBeanShareQrCode result;

    public ShareQrCodeResult(ResponseBeanShareQrCode result) {
        super();
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareQrCodeResult)) {
            return false;
        }
        return Intrinsics.areEqual(result, ((ShareQrCodeResult) other).result);
    }

    @Override
    public final int hashCode() {
        // A null result hashes to 0 and equals another null result through Intrinsics.areEqual.
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public final String toString() {
        return "ResultShareQrCode(result=" + result + ")";
    }
}
