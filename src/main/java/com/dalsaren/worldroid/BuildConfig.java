package com.dalsaren.worldroid;

/** The build's constants, as Android's build writes them for a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dalsaren.worldroid";
    public static final String BUILD_TYPE = "release";
    public static final String SERVER_ZONE = "global";
}
