/*
 * Hosts the game's cocos2d view, starting at the main menu layer, and connects it to in-app
 * billing, ads and the Chartboost bridge. onCreate reads the stored ad-removal flag, shows an
 * interstitial if ads are not removed, then starts billing setup; on success it queries the
 * inventory for the seven SKUs. Purchases start in actuallyBuyProduct and end in
 * mPurchaseFinishedListener. That listener consumes the purchase, and the consume listener calls
 * update, which adds the pack's coins to the "coins" preference or sets "isAdRemoved". The
 * lifecycle methods pass their events on to the director, the sound classes and the bridge.
 * Non-Google builds route coin buys through VegaSlotHandlerIAP to AmazonIAP.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.social.Amazon.AmazonAd;
import com.social.Amazon.AmazonIAP;
import com.social.ChartboostX.ChartboostXBridge;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity  extends Activity {
    /**
     * The A_ constants below hold the same strings as the G_ ones; the billing code here queries
     * and matches only the G_ set.
     */
    public static final String G_SKU_REMOVEADS = "com.zallavel.circusslots.removeads";
    /**
     * Read once in onCreate to decide on the interstitial; purchases made later write the
     * preference, not this field.
     */
    public boolean isAdsRemoved = false;
    public static final String G_SKU_COIN1000 = "com.zallavel.circusslots.coint1k";
    public static final String G_SKU_COIN3200 = "com.zallavel.circusslots.coin3k2";
    public static final String G_SKU_COIN8000 = "com.zallavel.circusslots.coin8000";
    public static final String G_SKU_COIN20000 = "com.zallavel.circusslots.coin20k";
    public static final String G_SKU_COIN80000 = "com.zallavel.circusslots.coin80k";
    public static final String G_SKU_COIN200000 = "com.zallavel.circusslots.coin200k";
    public static final String A_SKU_COIN1000 = "com.zallavel.circusslots.coint1k";
    public static final String A_SKU_COIN3200 = "com.zallavel.circusslots.coin3k2";
    public static final String A_SKU_COIN8000 = "com.zallavel.circusslots.coin8000";
    public static final String A_SKU_COIN20000 = "com.zallavel.circusslots.coin20k";
    public static final String A_SKU_COIN80000 = "com.zallavel.circusslots.coin80k";
    public static final String A_SKU_COIN200000 = "com.zallavel.circusslots.coin200k";
    
    
	/**
	 * Holds the last inventory returned by a successful query.
	 */
	private Inventory inventoryActivity;

	private CCGLSurfaceView mGLSurfaceView;

	private static String TAG = "Vegas Slots Activity";

	public static Activity s_activity = null;
	
	 /* Base64 of app's public key */
    public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";


	/**
	 * Static, so the static nested handler can read it; it also picks which Chartboost id and
	 * signature initSocial installs.
	 */
	public static boolean isGooglePlayVersion = true;
	
	public CoinsView buyCoinLayer;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Defaults to false, so ads show until a remove-ads purchase has been stored under this
        // key.
        isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdRemoved", false);
        // initialize the AppLovin SDK
        AppLovinSdk.initializeSdk(this);
        // show an interstitial only if the user hasn't removed ads
        if(!isAdsRemoved){
        	AppLovinInterstitialAd.show(this);
        }

        
        
                
        // Set before billing starts because the billing listeners use this field for preferences
        // and dialogs.
        context = this;
    	
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		
		// Setup runs asynchronously; the inventory query is issued only from its success callback,
		// so it never runs on a helper that failed setup.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				} else {
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add(G_SKU_REMOVEADS);
					additionalSkuList.add(G_SKU_COIN1000);
					additionalSkuList.add(G_SKU_COIN3200);
					additionalSkuList.add(G_SKU_COIN8000);
					additionalSkuList.add(G_SKU_COIN20000);
					additionalSkuList.add(G_SKU_COIN80000);
					additionalSkuList.add(G_SKU_COIN200000);
					try {
						// The true argument asks for item details as well as ownership for the
						// listed SKUs.
						mHelper.queryInventoryAsync(true, additionalSkuList,mGotInventoryListener);  // may throw IllegalStateException
					} catch (IllegalStateException e) {
						// The helper throws this when it is not ready for a query; the query is
						// then just skipped for this launch.
						Log.d(TAG, "illeagal state exception on query inventory");
					}
				}
			}
		});	
		mHelper.enableDebugLogging(true);
		
        // Android requires window features to be requested before setContentView, which happens
        // further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
        
        // 实例化GLSurfaceView
        mGLSurfaceView = new CCGLSurfaceView(this);
        
        // 进行设置
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);
        
        CCDirector.sharedDirector().setDeviceOrientation(1);
        
        setContentView(mGLSurfaceView );

        CGSize size = CCDirector.sharedDirector().winSize();
        // Logs the window size the director reports before the fixed screen size below is applied.
        Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
        
        // Sets the logical screen size to 960 by 640, which INIT_SIZE_SCALE runs after.
        CCDirector.sharedDirector().setScreenSize(960, 640);
 
        // set frame rate 60FPS
        CCDirector.sharedDirector().setAnimationInterval(1/60f);
        
        CCDirector.sharedDirector().setDisplayFPS(false);
        
        // set content (image) scale
        Macros.INIT_SIZE_SCALE();
        
        // initialize shared preference
        SharedPref.initialize();
        // initialize sound manager
        SoundManager.sharedSoundManager().initialize();

        // Also creates handlerIAP, so nothing should post to that handler before onCreate has
        // reached this call.
        initSocial();
                
        // run
        CCScene pScene = CCScene.node();
        pScene.addChild(new MainMenuLayer());
        CCDirector.sharedDirector().runWithScene(pScene);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// mHelper is null after onDestroy; the result then goes to neither the helper nor the
		// superclass.
		if (mHelper == null) return;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
    
    // Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// On success, a remove-ads purchase is written to preferences; otherwise only the first
		// owned coin pack in the chain is consumed. For example, owning both the 1000 and 8000
		// packs consumes the 1000 pack on this query.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				return ;
			} 
			
			inventoryActivity = inventory;
			if(inventory.hasPurchase(G_SKU_REMOVEADS)){
				boolean isAdRemoved = inventory.hasPurchase(G_SKU_REMOVEADS);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isAdRemoved", isAdRemoved);
                editor.commit();
				
			}
			else if(inventory.hasPurchase(G_SKU_COIN1000)){
				mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN1000), mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase(G_SKU_COIN3200)){
				mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN3200), mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase(G_SKU_COIN8000)){
				mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN8000), mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase(G_SKU_COIN20000)){
				mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN20000), mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase(G_SKU_COIN80000)){
				mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN80000), mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase(G_SKU_COIN200000)){
				mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN200000), mConsumeFinishedListener);
			}
			
		}
	};

    // Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Any exception here, including a null purchase, is caught and its stack trace is shown in
		// a dialog built on the context field.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			try{
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
					Toast.makeText(getApplicationContext(), "Error purchasing" + result, Toast.LENGTH_LONG).show();
					return;
				}

				else {
					purchase.getSku().equalsIgnoreCase(G_SKU_COIN1000);
					// Every successful purchase is consumed regardless of SKU, including
					// remove-ads, which is why the consume listener also handles that SKU.
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
			}catch (Exception e){
				AlertDialog alert = new AlertDialog.Builder(context).create();
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				alert.setMessage(errors.toString());
				alert.show();
			}
		}
	};

    
	/**
	 * The purchase result returns through onActivityResult, which hands it to mHelper and so
	 * reaches mPurchaseFinishedListener.
	 */
	public void actuallyBuyProduct(final String SKU){
		
		Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
		
		if (mHelper != null)
		{
			try{
				// 10001 is the request code for this flow, and the empty string is the developer
				// payload.
				mHelper.launchPurchaseFlow(this, SKU, 10001, mPurchaseFinishedListener, "");
			}catch (IllegalStateException e){
				// The helper throws IllegalStateException while it cannot start a flow, so the
				// user is asked to retry.
				Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
			}	
		}
	}
	
			Context context;
			
			String CB_GOOGLE_APPID = "YOUR_CHARTBOOST_GOOGLE_APP_ID";
			String CB_GOOGLE_APPSIG = "YOUR_CHARTBOOST_GOOGLE_APP_SIGNATURE";
		    String CB_AMAZON_APPID = "YOUR_CHARTBOOST_AMAZON_APP_ID";
		    String CB_AMAZON_APPSIG = "YOUR_CHARTBOOST_AMAZON_APP_SIGNATURE";
		    
		    
		    String appKey = "YOUR_APP_KEY";
			/**
			 * Null before onCreate and after onDestroy; the callbacks check this before acting.
			 */
			IabHelper mHelper;
			IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
				// Compares SKUs exactly, while update matches them ignoring case. An SKU outside
				// these seven branches is logged as successful but credited nothing.
				public void onConsumeFinished(Purchase purchase, IabResult result) {
					Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
					// if we were disposed of in the meantime, quit.
					if (mHelper == null) return;
					
					if (result.isSuccess()) {
						String iapProduct = purchase.getSku();
						if(iapProduct.equals(G_SKU_COIN1000))
						{
							update(context, purchase.getSku());
							Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
						}
						else if(iapProduct.equals(G_SKU_COIN3200))
						{
							update(context, purchase.getSku());
							Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
						}
						else if(iapProduct.equals(G_SKU_COIN8000))
						{
							update(context, purchase.getSku());
							Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
						}
						else if(iapProduct.equals(G_SKU_COIN20000))
						{
							update(context, purchase.getSku());
							Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
						}
						else if(iapProduct.equals(G_SKU_COIN80000))
						{
							update(context, purchase.getSku());
							Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
						}
						else if(iapProduct.equals(G_SKU_COIN200000))
						{
							update(context, purchase.getSku());
							Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
						}

						else if(iapProduct.equals(G_SKU_REMOVEADS))
						{
							// For this SKU the toast is shown before update runs; for coin packs
							// it is shown after.
							Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
							update(context, G_SKU_REMOVEADS);

						}
						Log.d(TAG, "Consumption successful. Provisioning.");
					}
					else {
						Log.d(TAG, "Error while consuming: " + result);
					}
					Log.d(TAG, "End consumption flow.");
				}
			};
			
			/**
			 * Static, so it can be called without an activity instance, using the passed context
			 * for preferences. Coins are added for every call: with 500 stored coins and the 3200
			 * SKU, nCoin becomes 3200 and "coins" is written as 3700.
			 */
			public static void update(Context context, String purchasedFeature) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
				int nCoin = 0;
				
				if(G_SKU_COIN1000.equalsIgnoreCase(purchasedFeature))
				{
					Global.isPurchasedCOIN_1000 = true;
					nCoin = 1000;
					settings.edit().putBoolean(G_SKU_COIN1000, false);
				}
				else if(G_SKU_COIN3200.equalsIgnoreCase(purchasedFeature))
				{
					Global.isPurchasedCOIN_3200 = true;
					nCoin = 3200;
					settings.edit().putBoolean(G_SKU_COIN3200, false);
				}
				else if(G_SKU_COIN8000.equalsIgnoreCase(purchasedFeature))
				{
					Global.isPurchasedCOIN_8000 = true;
					nCoin = 8000;
					settings.edit().putBoolean(G_SKU_COIN8000, false);
				}
				else if(G_SKU_COIN20000.equalsIgnoreCase(purchasedFeature))
				{
					Global.isPurchasedCOIN_20000 = true;
					nCoin = 20000;
					settings.edit().putBoolean(G_SKU_COIN20000, false);
				}
				
				else if(G_SKU_COIN80000.equalsIgnoreCase(purchasedFeature))
				{
					Global.isPurchasedCOIN_80000 = true;
					nCoin = 80000;
					settings.edit().putBoolean(G_SKU_COIN80000, false);
				}
				
				else if(G_SKU_COIN200000.equalsIgnoreCase(purchasedFeature))
				{
					Global.isPurchasedCOIN_200000 = true;
					nCoin = 200000;
					settings.edit().putBoolean(G_SKU_COIN200000, false);
				}
				else if(G_SKU_REMOVEADS.equalsIgnoreCase(purchasedFeature)){

					// Commits "isAdRemoved" as true; nCoin stays 0, so the coin total is rewritten
					// unchanged.
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
	                SharedPreferences.Editor editor = sp.edit();
	                editor.putBoolean("isAdRemoved", true);
	                editor.commit();
				}
				
				// Falls back to 0 when no coin count has been stored yet.
				int currentCoin = SharedPref.getIntValue("coins", 0); 
				currentCoin += nCoin;
				SharedPref.putValue("coins", currentCoin);
			}
			
			/**
			 * Must run after the activity exists because the bridge and AmazonIAP are both given
			 * this activity.
			 */
			public void initSocial() {
				ChartboostXBridge.initChartboostXBridge(this);
				if(isGooglePlayVersion){
					ChartboostXBridge.setAppId(CB_GOOGLE_APPID);
					ChartboostXBridge.setAppSignature(CB_GOOGLE_APPSIG);
				}else{
					ChartboostXBridge.setAppId(CB_AMAZON_APPID);
					ChartboostXBridge.setAppSignature(CB_AMAZON_APPSIG);
				}
			    ChartboostXBridge.install();
			    ChartboostXBridge.cacheMoreApps();
			    ChartboostXBridge.cacheInterstitial();
			    // Gives AmazonIAP the activity it works with before onStart registers its
			    // observer.
			    AmazonIAP.s_activity = this;
			    handlerIAP = new VegaSlotHandlerIAP();
			}
			
			@Override
			public void onStart() 
			{
			    super.onStart();
			    ChartboostXBridge.onStart();
			    // Registers the Amazon purchase observer on each start, after the bridge has been
			    // initialised in onCreate.
			    AmazonIAP.registerObserver();
			}
			
			@Override
		    public void onPause() {
		        super.onPause();
		        SoundManager.sharedSoundManager().pauseMusic();
		        // Pauses the director after the music so the game loop stops while the activity is
		        // hidden.
		        CCDirector.sharedDirector().onPause();
		    }
			
			
			@Override
			public void onStop(){
				super.onStop();
				ChartboostXBridge.onStop();
			}
			
			@Override
		    public void onResume() {
		        super.onResume();
		        
		        SoundEngine.sharedEngine().resumeSound();  
		        
		        CCDirector.sharedDirector().onResume();                 
		        // Runs on each resume, together with re-initialising the bridge with this
		        // activity.
		        AmazonIAP.initiate();
		        
		        ChartboostXBridge.initChartboostXBridge(this);
		    }
			
			@Override
			public void onDestroy() {
				// Music is stopped and the director ended before the billing helper is disposed.
				super.onDestroy();

				SoundManager.sharedSoundManager().stopMusic();

				CCDirector.sharedDirector().end();
				
				ChartboostXBridge.onDestroy();
				
				AmazonAd.destroy();
				
				// dispose of the iabhelper.
				if (mHelper != null) mHelper.dispose();
				
				// Nulling mHelper makes onActivityResult and the consume listener return early for
				// any late callback.
				mHelper = null;
			}
			
			public static void requestFacebookLogin() {

			}
			   
			public void moreGames() {
				ChartboostXBridge.showMoreApps();
			}

			@Override
			public void onBackPressed()
			{
				// The bridge gets the back press first; the activity handles it only when the
				// bridge reports it was not used.
				if (!ChartboostXBridge.onBackPressed())
				{
					super.onBackPressed();
				}
			}
			
			/**
			 * Static nested handler, so it reads only the static isGooglePlayVersion and the
			 * message itself.
			 */
			public static  class VegaSlotHandlerIAP extends Handler {

				   public void handleMessage( Message msg) {
					   
					   if(!isGooglePlayVersion){
						   
						   // Expects an int under "BUYCOIN_KIND" in the message data; the value is
						   // passed on to AmazonIAP unchanged.
						   AmazonIAP.buyFeatureCoin(msg.getData().getInt("BUYCOIN_KIND"));
						   
					   }
					   
					   super.handleMessage(msg);
				   }
			}
			/**
			 * Assigned in initSocial.
			 */
			public VegaSlotHandlerIAP handlerIAP;

}
