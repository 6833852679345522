// Stand-in for cocos2d-android's sound engine: keeps what plays and whether it is paused; makes no sound.
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
    private static final SoundEngine engine = new SoundEngine();
    public Integer playing;
    public boolean paused;

    public static SoundEngine sharedEngine() {
        return engine;
    }

    public void playSound(Context context, int resId, boolean loop) {
        playing = resId;
        paused = false;
    }

    public void pauseSound() {
        paused = true;
    }

    public void resumeSound() {
        paused = false;
    }

    public void realesSound(int resId) {
        if (playing != null && playing == resId) playing = null;
    }
}
