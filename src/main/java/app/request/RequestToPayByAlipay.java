package app.request;

/**
 * Alipay order request dispatched by PaymentFragment with the selected package id only.
 * ActionDispatcher has no branch for it, so it starts nothing (the Alipay order itself is
 * BuyWithPackageId).
 */
public final class RequestToPayByAlipay extends ChatActionBase {
    public final String packageId;

    public RequestToPayByAlipay(String packageId) {
        super();
        this.packageId = packageId;
    }

    @Override
    public final String toString() {
        return "RequestToPayByAlipay(packageId=" + packageId + ")";
    }
}
