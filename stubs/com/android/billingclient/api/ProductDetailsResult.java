// Stand-in for Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx), which are not
// served: the pair a product query yields.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
