/*
 * Static wrapper over the activity's default SharedPreferences for int values. initialize must run
 * first, because before it preferences is null and any get or put throws a NullPointerException.
 */
package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

public class SharedPref {
    private static SharedPreferences preferences;

    public static void initialize() {
        preferences = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
    }

    public static int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putValue(String key, int value) {
        // commit writes synchronously, so the value is stored when this returns.
        preferences.edit().putInt(key, value).commit();
    }
}
