// Stand-in for Google Play's billing service and its helper: owned purchases are kept on this device;
// a purchase is paid only when a test sets paid.
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class IabHelper {
    public static boolean paid;
    private final SharedPreferences owned;
    private int pendingRequestCode = -1;
    private Purchase pendingPurchase;
    private OnIabPurchaseFinishedListener pendingListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
        owned = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
    }

    public void enableDebugLogging(boolean enable) {
    }

    /**
     * Reports success on the next main-loop pass without reaching any billing service, unlike the
     * real helper, which binds to Google Play first.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
    }

    /**
     * Answers synchronously from this device's preferences before returning, while the real helper
     * queries Google Play on a worker thread.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory();
        for (String sku : moreSkus) {
            if (owned.getBoolean(sku, false)) inventory.purchases.put(sku, new Purchase(sku));
        }
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refreshed."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (pendingRequestCode != -1) throw new IllegalStateException("A purchase is in progress.");
        pendingRequestCode = requestCode;
        pendingListener = listener;
        pendingPurchase = null;
        if (paid) {
            owned.edit().putBoolean(sku, true).commit();
            pendingPurchase = new Purchase(sku);
        }
        activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
    }

    /**
     * Ignores resultCode and data, and success depends only on paid at launch.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != pendingRequestCode) return false;
        pendingRequestCode = -1;
        pendingListener.onIabPurchaseFinished(pendingPurchase != null
                ? new IabResult(0, "Success")
                : new IabResult(6, "Purchase not paid"), pendingPurchase);
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        boolean wasOwned = owned.getBoolean(purchase.getSku(), false);
        owned.edit().remove(purchase.getSku()).commit();
        listener.onConsumeFinished(purchase, wasOwned
                ? new IabResult(0, "Consumed.")
                : new IabResult(8, "Item not owned"));
    }

    public void dispose() {
        pendingRequestCode = -1;
    }
}
