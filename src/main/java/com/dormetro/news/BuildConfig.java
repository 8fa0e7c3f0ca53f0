package com.dormetro.news;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
