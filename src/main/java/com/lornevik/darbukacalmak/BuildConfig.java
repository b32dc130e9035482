package com.lornevik.darbukacalmak;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
