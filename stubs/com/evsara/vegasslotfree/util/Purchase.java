// Stand-in for Google Play billing's purchase.
package com.evsara.vegasslotfree.util;

public class Purchase {
    private final String sku;

    /**
     * Keeps just the SKU, with no token or signature.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String toString() {
        return "Purchase: " + sku;
    }
}
