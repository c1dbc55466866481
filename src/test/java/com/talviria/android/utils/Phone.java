package com.talviria.android.utils;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Test helper: runs the app in Robolectric as a phone would. */
final class Phone {
    /** The activity that the manifest's launcher intent names, not yet created. */
    static ActivityController<Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, and build then throws a
        // NullPointerException.
        return build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> build(Intent intent) throws Exception {
        // The cast is unchecked: a class named by the intent that is no Activity is not caught
        // here.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Launches the app, lets the splash run out and opens the screen that it starts. */
    static ActivityController<Activity> game() throws Exception {
        Activity splash = launch().setup().get();
        // 3000 ms is how long the splash ad stays before it is dismissed and the game is started.
        idle(3000);
        return open(splash);
    }

    /** Creates and shows the activity that the given one started. */
    static ActivityController<Activity> open(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so opening from the same activity
        // twice gets null and build throws.
        return build(shadowOf(from).getNextStartedActivity()).setup();
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the window and moves the clock on; the ad answers
        // are all posted there.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void online(boolean connected) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all, which reads as offline.
        shadowOf(network).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED) : null);
    }

    /** Lets the ad that was asked for come up, then closes it. */
    static void closeAd() {
        // Showing an ad is posted to the main looper, so its dialog exists only after this first
        // idle.
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        // No dialog at all when no ad was ever shown.
        if (ad != null) {
            ad.dismiss();
        }
        // Runs what the close posted, such as the next load.
        idle(0);
    }

    /** What Ads logged that matches the pattern. */
    static List<String> log(String pattern) {
        // Only the crazyAds tag; lines logged earlier in the same test count too.
        return ShadowLog.getLogsForTag("crazyAds").stream().map(line -> line.msg).filter(msg -> msg.matches(pattern)).collect(Collectors.toList());
    }

    /** The views floating at the top of the activity's window. */
    static List<View> banners(Activity activity) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        // Gravity TOP | CENTER is what tells a banner from the activity's other windows.
        return windows.getViews().stream()
                .filter(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).gravity == (Gravity.TOP | Gravity.CENTER))
                .collect(Collectors.toList());
    }
}
