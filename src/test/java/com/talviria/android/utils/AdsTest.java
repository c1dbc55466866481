/*
 * Runs the game screen's ad events in Robolectric against the stub SDKs. It checks the results
 * through the Ads log lines under the crazyAds tag, the dialogs shown and the views floated at the
 * top of the window. online() makes loads fail, and idle() moves the looper clock forward to reach
 * timed retries.
 */
package com.talviria.android.utils;

import static com.talviria.android.utils.Phone.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String UNITY = "onUnityAdsFinish, video_4399, COMPLETED";
    private static final String VIDEO = "onVideoAdClosed";
    /**
     * Matches the whole close line of any ad kind, so the matches list the closed ads in order.
     */
    private static final String CLOSED = "onInterstitialClosed|onVideoAdClosed|onUnityAdsFinish.*";

    /**
     * Returns every matching line since the test began, not only the lines from these unlocks.
     */
    private static List<String> unlock(int times) {
        for (int i = 0; i < times; i++) {
            Ads.showInterstitial("intervalunlockclick");
            closeAd();
        }
        return log(CLOSED);
    }

    @Test
    public void gameScreenFloatsBannerAtTopAndLoadsVideo() throws Exception {
        Activity game = game().get();
        assertEquals(1, banners(game).size());
        assertEquals(asList("onVideoAdLoaded"), log("onVideoAd.*"));
    }

    /** README's start command runs this: the app from its launcher, then the game's ad events. */
    @Test
    public void gameEventsShowTheirAds() throws Exception {
        game();
        // Five events give four ads, three Unity ads and then a video, so one of the events shows
        // none.
        for (String event : asList("intervalloadingshow", "intervalherodeadshow", "intervalmenuclick", "intervalunlockclick", "intervalwin")) {
            Ads.showInterstitial(event);
            closeAd();
        }
        assertEquals(asList(UNITY, UNITY, UNITY, VIDEO), log(CLOSED));
        assertEquals(4, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedBannerIsRetriedAfter20sAndClosedOneReplacedAfter25s() throws Exception {
        online(false);
        var game = game();
        online(true);
        // The retry fires 20 s after the failure: at 19 s there is still no banner, and after 19 +
        // 1 s there is one.
        idle(19_000);
        assertEquals(0, banners(game.get()).size());
        idle(1_000);
        banners(game.get()).get(0).performClick();
        // After the click closes the banner, the top slot stays empty through 24 s and is filled
        // again at 25 s.
        idle(24_000);
        assertEquals(0, banners(game.get()).size());
        idle(1_000);
        assertEquals(1, banners(game.get()).size());
        // Destroying the game screen takes its banner out of the window.
        game.destroy();
        assertEquals(0, banners(game.get()).size());
    }

    @Test
    public void unlockRightAfterVideoShowsInterstitialAndLoadsNextVideo() throws Exception {
        game();
        // Three unlocks close as video, Unity ad, video: the unlock right after a video gets an
        // interstitial, and by the third unlock a new video has loaded.
        assertEquals(asList(VIDEO, UNITY, VIDEO), unlock(3));
    }

    /** Offline at start, the video and Unity Ads fail; back online the union interstitial fills in. */
    @Test
    public void unlockAfterFailedVideoLoadShowsUnionInterstitialAndLoadsNextVideo() throws Exception {
        online(false);
        game();
        online(true);
        // The second unlock shows a video, so a new video load followed the failed one.
        assertEquals(asList("onInterstitialClosed", VIDEO), unlock(2));
    }
}
