/*
 * Robolectric smoke test that launches the game activity and prints the label of every menu item
 * in the running scene. Its items walk is reused by VegasSlotsActivityTest.
 */
package com.evsara.vegasslotfree;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
    static List<CCMenuItemFont> items(CCNode node) {
        List<CCMenuItemFont> items = new ArrayList<>();
        if (node instanceof CCMenuItemFont) items.add((CCMenuItemFont) node);
        // Recursion finds items nested at any depth, and a node is listed before its children, so
        // labels keep tree order.
        for (CCNode child : node.getChildren()) items.addAll(items(child));
        return items;
    }

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume before the scene is read.
        Robolectric.buildActivity(VegasSlotsActivity.class).setup();
        for (CCMenuItemFont item : items(CCDirector.sharedDirector().getRunningScene())) {
            System.out.println(item.getString());
        }
    }
}
