package com.bumptech.glide;

import android.app.Activity;

import com.mellavo.camerastudy.MyApplication;

/**
 * App-wide holder (not a Glide class; the shrinker placed it in Glide's package): the running
 * application, set first in MyApplication.onCreate, and the main activity, set in
 * MainActivity.onCreate.
 */
public final class AppGlobals {
    public static MyApplication application;

    public static Activity mainActivity;

    private AppGlobals() {
    }
}
