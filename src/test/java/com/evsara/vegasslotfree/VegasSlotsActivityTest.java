/*
 * Runs the real activity under Robolectric against the stub libraries and checks its effects:
 * stored coins and flags, toasts, and the ad, music and director state the stubs record. launch
 * resumes the activity, then idles the main looper so posted setup work finishes. tap activates an
 * item found by its label and idles again. The billing stubs read static paid flags, so reset
 * restores them after each test.
 */
package com.evsara.vegasslotfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.evsara.vegasslotfree.util.IabHelper;
import com.social.Amazon.AmazonIAP;
import com.zallavel.circusslots.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
    @After
    public void reset() {
        IabHelper.paid = false;
        AmazonIAP.paid = false;
        VegasSlotsActivity.isGooglePlayVersion = true;
    }

    private static ActivityController<VegasSlotsActivity> launch() {
        // Cleared before setup so the assertion reflects only this launch.
        AppLovinInterstitialAd.shown = false;
        ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static List<String> menu() {
        List<String> words = new ArrayList<>();
        for (CCMenuItemFont item : StartGame.items(CCDirector.sharedDirector().getRunningScene())) words.add(item.getString());
        return words;
    }

    private static void tap(String word) {
        for (CCMenuItemFont item : StartGame.items(CCDirector.sharedDirector().getRunningScene())) {
            if (item.getString().equals(word)) {
                item.activate();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no item " + word);
    }

    private static void deliverPurchaseResult(VegasSlotsActivity activity) {
        // Sends RESULT_OK with no data for the purchase intent the activity last started. The
        // billing stub ignores both and decides by paid at launch time.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    private static SharedPreferences prefs() {
        // These are the app's default preferences, the same file SharedPref uses, so values the
        // activity stores are visible here.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launchShowsMainMenuInterstitialAndMusic() {
        launch();
        assertEquals(Arrays.asList("Buy Coins", "Remove Ads", "More Games"), menu());
        assertTrue(AppLovinInterstitialAd.shown);
        assertEquals(Integer.valueOf(R.raw.background), SoundEngine.sharedEngine().playing);
        assertFalse(SoundEngine.sharedEngine().paused);
    }

    @Test
    public void buyCoinsFailsUnpaidRefusesASecondPurchaseAndCreditsPaid() {
        VegasSlotsActivity activity = launch().get();
        tap("Buy Coins");
        // Unpaid purchase: the result must give an error toast and no coins.
        tap("1000 Coins");
        deliverPurchaseResult(activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertEquals(0, prefs().getInt("coins", 0));

        IabHelper.paid = true;
        tap("1000 Coins");
        // The first purchase is still pending, so this tap must end in the retry toast rather than
        // a second flow, which the billing stub rejects.
        tap("1000 Coins");
        assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
        deliverPurchaseResult(activity);
        // Robolectric starts each test with empty preferences, so the balance goes from 0 to
        // exactly 1000.
        assertEquals(1000, prefs().getInt("coins", 0));
        assertEquals("1000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());

        // Back must remove the CoinsView and clear buyCoinLayer, leaving only the three main items
        // in the scene.
        tap("Back");
        assertNull(activity.buyCoinLayer);
        assertEquals(Arrays.asList("Buy Coins", "Remove Ads", "More Games"), menu());
    }

    @Test
    public void removeAdsStopsTheInterstitialAtTheNextLaunch() {
        IabHelper.paid = true;
        VegasSlotsActivity activity = launch().get();
        tap("Remove Ads");
        deliverPurchaseResult(activity);
        assertTrue(prefs().getBoolean("isAdRemoved", false));
        // Preferences survive into this second launch, so the stored isAdRemoved must suppress the
        // interstitial.
        launch();
        assertFalse(AppLovinInterstitialAd.shown);
    }

    @Test
    public void launchRestoresAnUnconsumedCoinPack() {
        IabHelper.paid = true;
        ActivityController<VegasSlotsActivity> controller = launch();
        tap("Buy Coins");
        tap("8000 Coins");
        // The activity is destroyed before the result arrives, so nothing is credited yet. The
        // next launch must find the unconsumed pack in the billing inventory and credit it.
        controller.pause().stop().destroy();
        assertEquals(0, prefs().getInt("coins", 0));
        launch();
        assertEquals(8000, prefs().getInt("coins", 0));
    }

    @Test
    public void amazonBuildBuysCoinsThroughAmazonIAP() {
        VegasSlotsActivity.isGooglePlayVersion = false;
        launch();
        tap("Buy Coins");
        // An unpaid Amazon purchase credits nothing. Once paid, the credit lands during the tap
        // itself, with no activity result.
        tap("3200 Coins");
        assertEquals(0, prefs().getInt("coins", 0));
        AmazonIAP.paid = true;
        tap("3200 Coins");
        assertEquals(3200, prefs().getInt("coins", 0));
    }

    @Test
    public void moreGamesClosesOnBackThenBackFinishes() {
        VegasSlotsActivity activity = launch().get();
        tap("More Games");
        // The first back press only closes the more-apps page that the Chartboost stub marks open,
        // and the second finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesMusicAndDirector() {
        ActivityController<VegasSlotsActivity> controller = launch();
        // pause must reach both sound and director, resume must undo both, and destroy must
        // release the background track and end the running scene.
        controller.pause();
        assertTrue(SoundEngine.sharedEngine().paused);
        assertTrue(CCDirector.sharedDirector().paused);
        controller.resume();
        assertFalse(SoundEngine.sharedEngine().paused);
        assertFalse(CCDirector.sharedDirector().paused);
        controller.pause().stop().destroy();
        assertNull(SoundEngine.sharedEngine().playing);
        assertNull(CCDirector.sharedDirector().getRunningScene());
    }
}
