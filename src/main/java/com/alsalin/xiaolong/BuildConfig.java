package com.alsalin.xiaolong;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
