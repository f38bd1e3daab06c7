/*
 * Sells the one-time remove_ads product through the Play billing client and records success in the
 * billingPref preferences, which RouteFinderActivity reads to decide on ads. productPurchase
 * connects, looks up the product and opens the purchase dialog. The outcome arrives later in
 * onPurchasesUpdated, the listener registered on the client. Every failing step goes to failed,
 * which shows a toast.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * The remove-ads purchase through Google Play billing. A completed purchase sets "purchased" in
 * billingPref; any failure tells the user and leaves it as it was.
 */
public class InAppPurchase implements PurchasesUpdatedListener {
    static final String REMOVE_ADS_SKU = "remove_ads";

    private final Activity activity;
    private final BillingClient billingClient;
    /**
     * Holds the purchased flag. RouteFinderActivity reads the same file and key to skip banner
     * ads.
     */
    private final SharedPreferences billingPrefs;

    public InAppPurchase(Activity activity) {
        this.activity = activity;
        billingPrefs = activity.getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        // enablePendingPurchases lets the client accept purchases that complete later. These
        // arrive in the PENDING state and are ignored below until an update reports them as
        // PURCHASED.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void productPurchase() {
        // Each call starts a new connection, and the lookup and purchase dialog run only after
        // setup reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    failed(billingResult);
                    return;
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(REMOVE_ADS_SKU))
                        .setType(BillingClient.SkuType.INAPP).build();
                billingClient.querySkuDetailsAsync(params, (result, skuDetails) -> {
                    // A lookup that succeeds but finds no product is treated as a failure, so
                    // launchBillingFlow never gets an empty list.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetails == null || skuDetails.isEmpty()) {
                        failed(result);
                        return;
                    }
                    billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build());
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                Utill.showToast(activity, "Billing service disconnected, please try again.");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // A null purchase list is handled like an error. A cancel by the user gives USER_CANCELED,
        // and the toast says so.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            failed(billingResult);
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getSkus().contains(REMOVE_ADS_SKU) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    // Unacknowledged purchases are acknowledged by their token. The flag below is
                    // set without waiting for that call to finish.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> { });
                }
                billingPrefs.edit().putBoolean("purchased", true).apply();
                Utill.showToast(activity, "Ads removed, thank you!");
            }
        }
    }

    private void failed(BillingResult billingResult) {
        String message = billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED
                ? "Purchase cancelled" : "Purchase failed: " + billingResult.getDebugMessage();
        // runOnUiThread lets the toast be shown whichever thread the billing callback ran on.
        activity.runOnUiThread(() -> Utill.showToast(activity, message));
    }
}
