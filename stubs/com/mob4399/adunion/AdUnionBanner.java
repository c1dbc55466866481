/* Stand-in for the 4399 AdUnion ad SDK (see README). */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

import placeholder.Placeholder;

public class AdUnionBanner {
    /** A tap on the banner hides it and reports it closed. */
    public void loadBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        Placeholder.post(() -> {
            if (!Placeholder.online(activity)) {
                listener.onBannerFailed(Placeholder.OFFLINE);
                return;
            }
            View banner = Placeholder.view(activity, 0xFFE65100);
            banner.setOnClickListener(v -> {
                v.setVisibility(View.GONE);
                listener.onBannerClosed();
            });
            listener.onBannerLoaded(banner);
        }, 0);
    }
}
