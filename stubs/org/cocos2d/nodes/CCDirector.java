// Stand-in for cocos2d-android's director: holds the view and the running scene; renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector director = new CCDirector();
    private View view;
    private CCScene runningScene;
    public boolean paused;

    public static CCDirector sharedDirector() {
        return director;
    }

    public void attachInView(View view) {
        this.view = view;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    /**
     * Does nothing here, while cocos2d-android's director applies the orientation.
     */
    public void setDeviceOrientation(int orientation) {
    }

    public CGSize winSize() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return CGSize.make(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
    }

    public void setScreenSize(float width, float height) {
    }

    public void setAnimationInterval(double interval) {
    }

    public void setDisplayFPS(boolean display) {
    }

    /**
     * Only stores the scene, and nothing is started or drawn, unlike in cocos2d-android.
     */
    public void runWithScene(CCScene scene) {
        runningScene = scene;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void end() {
        runningScene = null;
    }
}
