/* Stand-in for the 4399 AdUnion ad SDK (see README). */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

import placeholder.Placeholder;

public class AdUnionSplash {
    /** The placeholder fills the container, then the splash is dismissed three seconds later. */
    public void loadSplashAd(Activity activity, ViewGroup container, String posId, OnAuSplashAdListener listener) {
        Placeholder.post(() -> {
            if (!Placeholder.online(activity)) {
                listener.onSplashLoadFailed(Placeholder.OFFLINE);
                return;
            }
            container.addView(Placeholder.view(activity, 0xFF1565C0));
            listener.onSplashExposure();
            Placeholder.post(listener::onSplashDismissed, 3000);
        }, 0);
    }
}
