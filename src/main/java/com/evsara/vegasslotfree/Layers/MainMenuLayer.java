/*
 * Root game menu with three text items, each bound to a method here by its name, so the selector
 * strings must match these public method names exactly. Buy Coins adds a new CoinsView under this
 * layer's parent and stores it in the activity's buyCoinLayer, which CoinsView's Back clears.
 * Remove Ads and More Games hand off to the activity.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;

public class MainMenuLayer extends CCLayer {
    public MainMenuLayer() {
        setScale(Macros.SIZE_SCALE);
        addChild(CCMenu.menu(
                CCMenuItemFont.item("Buy Coins", this, "buyCoins"),
                CCMenuItemFont.item("Remove Ads", this, "removeAds"),
                CCMenuItemFont.item("More Games", this, "moreGames")));
    }

    private static VegasSlotsActivity activity() {
        return (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
    }

    public void buyCoins(Object sender) {
        activity().buyCoinLayer = new CoinsView();
        getParent().addChild(activity().buyCoinLayer);
    }

    public void removeAds(Object sender) {
        activity().actuallyBuyProduct(VegasSlotsActivity.G_SKU_REMOVEADS);
    }

    public void moreGames(Object sender) {
        activity().moreGames();
    }
}
