// Stand-in for Amazon's in-app purchasing bridge: unpaid unless a test sets paid; a paid pack is credited.
package com.social.Amazon;

import android.app.Activity;

import com.evsara.vegasslotfree.VegasSlotsActivity;

public class AmazonIAP {
    private static final String[] SKUS = {VegasSlotsActivity.A_SKU_COIN1000, VegasSlotsActivity.A_SKU_COIN3200,
            VegasSlotsActivity.A_SKU_COIN8000, VegasSlotsActivity.A_SKU_COIN20000,
            VegasSlotsActivity.A_SKU_COIN80000, VegasSlotsActivity.A_SKU_COIN200000};
    public static Activity s_activity;
    public static boolean paid;

    public static void registerObserver() {
    }

    public static void initiate() {
    }

    public static void buyFeatureCoin(int kind) {
        if (paid) VegasSlotsActivity.update(s_activity, SKUS[kind]);
    }
}
