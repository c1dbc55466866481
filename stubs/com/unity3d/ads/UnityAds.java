/*
 * Stand-in for the Unity Ads SDK (see README). A placement is ready once initialize has
 * completed online and while no Unity ad is on screen.
 */
package com.unity3d.ads;

import android.app.Activity;

import placeholder.Placeholder;

public final class UnityAds {
    /**
     * Unity Ads also reports SKIPPED and ERROR, but here every close finishes as COMPLETED.
     */
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static boolean showing;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        initialized = false;
        Placeholder.post(() -> {
            initialized = Placeholder.online(activity);
            if (!initialized) {
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, Placeholder.OFFLINE);
            }
        }, 0);
    }

    /**
     * Ignores placementId, unlike Unity Ads, which checks each placement.
     */
    public static boolean isReady(String placementId) {
        return initialized && !showing;
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        showing = true;
        listener.onUnityAdsStart(placementId);
        Placeholder.show(activity, 0xFF212121, () -> {
            showing = false;
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            listener.onUnityAdsReady(placementId);
        });
    }
}
