package com.torvedor.resource;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
