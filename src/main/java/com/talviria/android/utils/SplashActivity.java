/*
 * Launch screen that initializes the ad-union SDK and, once that succeeds, loads a splash ad into
 * the layout container. A failure of either the SDK or the ad goes straight to XUnityActivity.
 * Dismissal passes through next(), where mCanJump delays the jump while the activity is paused
 * until onResume. Back and Home key presses are consumed, so neither leaves the splash.
 */
package com.talviria.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cjdlz.zjyl.m4399.R;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class SplashActivity extends Activity implements OnAuSplashAdListener {
    private static final String TAG = "crazySplashActivity";
    private static final String appid = "YOUR_ADUNION_APP_ID";  //应用ID
    private static final String SPLASH_POS_ID = "1483";  //开屏广告位ID
    /**
     * Cleared in onPause and set again in onResume or in next(); it decides whether a dismissal
     * jumps now or waits.
     */
    private boolean mCanJump = false;

    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        container = findViewById(R.id.layout_splash_container);

        // Starts the chain: init success leads to fetchAD, and the splash callbacks then lead to
        // startGame.
        initSDK();

    }



    private OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            Log.d(TAG, "SDK initialize succeed");
            fetchAD();
        }

        @Override
        public void onFailed(String msg) {
            Log.d(TAG, "SDK initialize onFailed,error msg = " + msg);
            // When the SDK fails, the ad is skipped and the game starts at once.
            startGame();
        }
    };

    private void initSDK() {
        AdUnionSDK.init(this, appid, onAuInitListener);
    }

    private void fetchAD() {
        AdUnionSplash adUnionSplash = new AdUnionSplash();
        // This activity acts as the listener, so the splash callbacks below drive navigation.
        adUnionSplash.loadSplashAd(this, container, SPLASH_POS_ID, this);
    }

    //------------------广告事件回调区---------------

    @Override
    public void onSplashExposure() {
        Log.d(TAG, "Splash ad loaded");
    }

    @Override
    public void onSplashDismissed() {
        Log.d(TAG, "Splash ad dismissed");
        next();
    }

    @Override
    public void onSplashLoadFailed(String msg) {
        Log.d(TAG, "Splash ad load failed," + msg);
        // A load failure behaves like an SDK failure: the game starts without an ad.
        startGame();
    }

    @Override
    public void onSplashClicked() {
        Log.d(TAG, "Splash ad clicked");
    }

    //------------------广告事件回调区---------------

    private void startGame(){
        Intent mainIntent = new Intent(this, XUnityActivity.class);
        startActivity(mainIntent);
        // finish removes the splash so Back from the game does not return to it.
        finish();
    }

    /**
     * Dismissed while in the foreground, mCanJump is true and the game starts. Dismissed while
     * paused, it is false and only set here, and the next onResume finds it true and calls next
     * again.
     */
    private void next() {
        if (mCanJump) {
            startGame();
        } else {
            mCanJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }
        // Set after the check, so the first resume never jumps by itself.
        mCanJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so these presses never reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
