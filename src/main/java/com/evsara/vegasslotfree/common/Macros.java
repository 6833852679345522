/*
 * Keeps one global layout scale that INIT_SIZE_SCALE fits to a 960x640 design, e.g. 1920x1080
 * gives min(2, 1.6875) = 1.6875.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {
    public static float SIZE_SCALE = 1;

    /**
     * Layers built before this runs keep the scale of 1.
     */
    public static void INIT_SIZE_SCALE() {
        CGSize size = CCDirector.sharedDirector().winSize();
        SIZE_SCALE = Math.min(size.width / 960f, size.height / 640f);
    }
}
