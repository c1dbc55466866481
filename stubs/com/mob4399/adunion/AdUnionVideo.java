/* Stand-in for the 4399 AdUnion ad SDK (see README). */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

import placeholder.Placeholder;

public class AdUnionVideo {
    private final Activity activity;
    private final OnAuVideoAdListener listener;
    private boolean loaded;

    /** Loads at once; show() waits for the load, and shows nothing when it failed. */
    public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        Placeholder.post(() -> {
            loaded = Placeholder.online(activity);
            if (loaded) {
                listener.onVideoAdLoaded();
            } else {
                listener.onVideoAdFailed(Placeholder.OFFLINE);
            }
        }, 0);
    }

    public void show() {
        Placeholder.post(() -> {
            if (loaded) {
                Placeholder.show(activity, 0xFFC62828, listener::onVideoAdClosed);
                listener.onVideoAdShow();
            }
        }, 0);
    }
}
