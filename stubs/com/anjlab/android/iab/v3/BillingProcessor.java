// Stand-in for the in-app billing library (not served as a jar; no store here). The service is
// there, and initialising reports onBillingInitialized to the handler. Nothing is bought: a
// purchase answers unpaid through onBillingError. Only a test's own call to markPurchased makes a
// product bought; a purchase of it then goes through an activity result to onProductPurchased.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public static final int PURCHASE_REQUEST_CODE = 2061;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final IBillingHandler handler;
    private final Set<String> purchased = new HashSet<>();
    private boolean initialized;
    private String pendingProductId;

    /**
     * context and licenseKey are ignored here, so no purchase signature is verified, unlike the
     * library.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public void initialize() {
        initialized = true;
        // Called synchronously inside initialize, whereas the library reports this once its
        // billing service has bound.
        handler.onBillingInitialized();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The owned purchases are the ones marked here. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return initialized;
    }

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    public boolean purchase(Activity activity, String productId, String developerPayload) {
        if (!isPurchased(productId)) {
            handler.onBillingError(Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, null);
            return false;
        }
        pendingProductId = productId;
        activity.startActivityForResult(new Intent("com.anjlab.android.iab.v3.PURCHASE"), PURCHASE_REQUEST_CODE);
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST_CODE || pendingProductId == null) return false;
        String productId = pendingProductId;
        pendingProductId = null;
        if (resultCode == Activity.RESULT_OK) {
            handler.onProductPurchased(productId, new TransactionDetails());
        } else {
            handler.onBillingError(Constants.BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        }
        return true;
    }

    /** For a test's own call only: the store has sold this product. */
    public void markPurchased(String productId) {
        purchased.add(productId);
    }
}
