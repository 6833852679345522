// Stand-in for AppLovin's interstitial: shows no ad, keeps that one was shown.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
    public static boolean shown;

    public static void show(Activity activity) {
        shown = true;
    }
}
