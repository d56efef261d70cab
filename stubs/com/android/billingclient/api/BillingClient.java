// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served. There is no Play
// Store here, so this client is not a billing implementation: it connects only when a test has said the
// service is available (StandIn.setServiceAvailable), answers product queries from the product JSON a test
// registered (StandIn.addProduct), and a purchase flow ends unpaid (USER_CANCELED) unless a test queued a
// purchase (StandIn.queuePurchase). Results reach the listeners on the main thread, as in the real library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;

/**
 * Unlike the real BillingClient, which is abstract, this stub is a concrete class that its Builder
 * creates directly, and the Context it is given is kept but never used to reach any service.
 */
public class BillingClient {

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    /** What a test lets the stand-in answer; nothing is available until a test says so. */
    public static final class StandIn {
        private static volatile boolean serviceAvailable;
        private static final List<ProductDetails> products = new ArrayList<>();
        private static final List<Purchase> queuedPurchases = new ArrayList<>();

        private StandIn() {
        }

        public static void setServiceAvailable(boolean available) {
            serviceAvailable = available;
        }

        public static synchronized void addProduct(String productDetailsJson) throws JSONException {
            products.add(new ProductDetails(productDetailsJson));
        }

        public static synchronized void queuePurchase(Purchase purchase) {
            queuedPurchases.add(purchase);
        }

        public static synchronized void reset() {
            serviceAvailable = false;
            products.clear();
            queuedPurchases.clear();
        }
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    /**
     * The outcome is settled at call time from the test flag, and onBillingServiceDisconnected is
     * never called, so a later setServiceAvailable(false) does not drop a client that is already
     * connected; the real library can report a lost connection.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        final BillingResult setup;
        if (state == CONNECTED) {
            setup = result(BillingResponseCode.OK, "");
        } else if (state == CLOSED) {
            setup = result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused. Please create another instance.");
        } else if (StandIn.serviceAvailable) {
            state = CONNECTED;
            setup = result(BillingResponseCode.OK, "");
        } else {
            setup = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
        }
        mainHandler.post(() -> stateListener.onBillingSetupFinished(setup));
    }

    public void endConnection() {
        state = CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final BillingResult queryResult;
        final List<ProductDetails> found = new ArrayList<>();
        if (!isReady()) {
            queryResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        } else {
            synchronized (StandIn.class) {
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    for (ProductDetails details : StandIn.products) {
                        if (details.getProductId().equals(product.getProductId())
                                && details.getProductType().equals(product.getProductType())) {
                            found.add(details);
                        }
                    }
                }
            }
            queryResult = result(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(queryResult, found));
    }

    /**
     * Both the activity and the params are ignored: no purchase screen is shown, and the next
     * queued purchase is delivered whatever product was requested.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult notReady = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            mainHandler.post(() -> listener.onPurchasesUpdated(notReady, null));
            return notReady;
        }
        final Purchase purchase;
        synchronized (StandIn.class) {
            purchase = StandIn.queuedPurchases.isEmpty() ? null : StandIn.queuedPurchases.remove(0);
        }
        if (purchase != null) {
            final BillingResult ok = result(BillingResponseCode.OK, "");
            mainHandler.post(() -> listener.onPurchasesUpdated(ok, Collections.singletonList(purchase)));
        } else {
            final BillingResult canceled = result(BillingResponseCode.USER_CANCELED, "User canceled the purchase.");
            mainHandler.post(() -> listener.onPurchasesUpdated(canceled, null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.isOneTimeProductsEnabled()) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener);
        }
    }
}
