package com.zallavel.circusslots;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
