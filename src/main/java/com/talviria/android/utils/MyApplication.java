/*
 * Application entry that extends MultiDexApplication and sets up Umeng once, when the process
 * creates the application.
 */
package com.talviria.android.utils;

import android.support.multidex.MultiDexApplication;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initUmeng();
    }

    private void initUmeng() {
        UMConfigure.init(this, 1, null);
    }

}
