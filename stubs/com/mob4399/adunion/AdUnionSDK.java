/* Stand-in for the 4399 AdUnion ad SDK (see README). */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInitListener;

import placeholder.Placeholder;

public class AdUnionSDK {
    public static void init(Activity activity, String appId, OnAuInitListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.online(activity)) {
                listener.onSucceed();
            } else {
                listener.onFailed(Placeholder.OFFLINE);
            }
        }, 0);
    }
}
