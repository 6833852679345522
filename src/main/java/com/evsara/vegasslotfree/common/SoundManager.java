/*
 * Lazily created singleton over the shared SoundEngine for the looping background track.
 * initialize starts the track playing, pauseMusic pauses the engine as a whole, and stopMusic
 * releases that track.
 */
package com.evsara.vegasslotfree.common;

import com.zallavel.circusslots.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
    private static SoundManager soundManager;

    public static SoundManager sharedSoundManager() {
        if (soundManager == null) soundManager = new SoundManager();
        return soundManager;
    }

    public void initialize() {
        SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), R.raw.background, true);
    }

    public void pauseMusic() {
        SoundEngine.sharedEngine().pauseSound();
    }

    public void stopMusic() {
        SoundEngine.sharedEngine().realesSound(R.raw.background);
    }
}
