package com.brivadex.hotdramasjp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
