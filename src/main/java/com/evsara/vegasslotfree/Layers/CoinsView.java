/*
 * Shows the coin-pack menu and starts a purchase for the tapped pack. Each pack item carries its
 * array index as its tag, and buyCoins reads that tag to pick the pack. With isGooglePlayVersion,
 * buyCoins passes the matching Google Play SKU to the activity's actuallyBuyProduct. Otherwise it
 * sends the index to the activity's handlerIAP under the key BUYCOIN_KIND. Back detaches this
 * layer and clears the activity's buyCoinLayer.
 */
package com.evsara.vegasslotfree.Layers;

import android.os.Bundle;
import android.os.Message;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CoinsView extends CCLayer {
    /**
     * COINS and SKUS are parallel arrays: entry i of each describes the same pack, so both must
     * keep equal length and the same order.
     */
    private static final int[] COINS = {1000, 3200, 8000, 20000, 80000, 200000};
    private static final String[] SKUS = {VegasSlotsActivity.G_SKU_COIN1000, VegasSlotsActivity.G_SKU_COIN3200,
            VegasSlotsActivity.G_SKU_COIN8000, VegasSlotsActivity.G_SKU_COIN20000,
            VegasSlotsActivity.G_SKU_COIN80000, VegasSlotsActivity.G_SKU_COIN200000};

    public CoinsView() {
        setScale(Macros.SIZE_SCALE);
        CCMenuItemFont[] items = new CCMenuItemFont[COINS.length + 1];
        for (int i = 0; i < COINS.length; i++) {
            items[i] = CCMenuItemFont.item(COINS[i] + " Coins", this, "buyCoins");
            items[i].setTag(i);
        }
        items[COINS.length] = CCMenuItemFont.item("Back", this, "back");
        addChild(CCMenu.menu(items));
    }

    private static VegasSlotsActivity activity() {
        return (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
    }

    public void buyCoins(Object sender) {
        int kind = ((CCNode) sender).getTag();
        if (VegasSlotsActivity.isGooglePlayVersion) {
            activity().actuallyBuyProduct(SKUS[kind]);
        } else {
            Bundle data = new Bundle();
            data.putInt("BUYCOIN_KIND", kind);
            Message msg = activity().handlerIAP.obtainMessage();
            msg.setData(data);
            activity().handlerIAP.sendMessage(msg);
        }
    }

    public void back(Object sender) {
        removeSelf();
        activity().buyCoinLayer = null;
    }
}
