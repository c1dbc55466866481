/* Stand-in for the 4399 AdUnion ad SDK (see README). */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

import placeholder.Placeholder;

public class AdUnionInterstitial {
    private final Activity activity;
    private final OnAuInterstitialAdListener listener;
    private boolean loaded;

    /** Loads at once; show() waits for the load, and shows nothing when it failed. */
    public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        Placeholder.post(() -> {
            loaded = Placeholder.online(activity);
            if (loaded) {
                listener.onInterstitialLoaded();
            } else {
                listener.onInterstitialLoadFailed(Placeholder.OFFLINE);
            }
        }, 0);
    }

    public void show() {
        Placeholder.post(() -> {
            if (loaded) {
                Placeholder.show(activity, 0xFF6A1B9A, listener::onInterstitialClosed);
            }
        }, 0);
    }
}
