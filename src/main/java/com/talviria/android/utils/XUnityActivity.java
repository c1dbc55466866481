/*
 * Unity's game activity with ads attached: each lifecycle callback first runs the Unity player's
 * own handling, then calls the matching static Ads hook, so the ads follow the state of the game
 * screen.
 */
package com.talviria.android.utils;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game screen: Unity's player activity, with the ads started and told of its lifecycle.
 */
public class XUnityActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the only hook that hands Ads the activity, and Android runs onCreate before any
        // of the other hooks below.
        Ads.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Ads.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Ads.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ads.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.onDestroy();
    }
}
