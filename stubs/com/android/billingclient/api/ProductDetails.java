// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served: product details read
// from the JSON shape the real library receives ("productId", "type", "subscriptionOfferDetails" with
// "basePlanId", "offerIdToken", "pricingPhases" of "priceAmountMicros"/"priceCurrencyCode").
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the id, type, package name and the two kinds of offer are read from the JSON; the real
 * class also exposes the product's name, title and description, which this stub neither parses nor
 * offers.
 */
public final class ProductDetails {
    private final String json;
    private final String productId;
    private final String productType;
    private final String packageName;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String jsonString) throws JSONException {
        this.json = jsonString;
        JSONObject o = new JSONObject(jsonString);
        this.productId = o.optString("productId");
        this.productType = o.optString("type");
        this.packageName = o.optString("packageName");
        JSONArray offers = o.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            this.subscriptionOfferDetails = list;
        } else {
            this.subscriptionOfferDetails = null;
        }
        JSONObject oneTime = o.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime != null ? new OneTimePurchaseOfferDetails(oneTime) : null;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    String getPackageName() {
        return packageName;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }

    /**
     * Gives only the price in micros and the currency, while the real class also gives the
     * formatted price.
     */
    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        final String offerToken;

        OneTimePurchaseOfferDetails(JSONObject o) {
            this.priceAmountMicros = o.optLong("priceAmountMicros");
            this.priceCurrencyCode = o.optString("priceCurrencyCode");
            this.offerToken = o.optString("offerIdToken");
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    /**
     * Gives only the base plan id, offer token and pricing phases, while the real class also gives
     * the offer id and offer tags.
     */
    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject o) throws JSONException {
            this.basePlanId = o.optString("basePlanId");
            this.offerToken = o.optString("offerIdToken");
            this.pricingPhases = new PricingPhases(o.optJSONArray("pricingPhases"));
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(JSONArray array) throws JSONException {
            List<PricingPhase> list = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(new PricingPhase(array.getJSONObject(i)));
                }
            }
            this.pricingPhaseList = Collections.unmodifiableList(list);
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /**
     * Lacks the billing period, billing cycle count and recurrence mode that a real pricing phase
     * reports.
     */
    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String formattedPrice;

        PricingPhase(JSONObject o) {
            this.priceAmountMicros = o.optLong("priceAmountMicros");
            this.priceCurrencyCode = o.optString("priceCurrencyCode");
            this.formattedPrice = o.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
