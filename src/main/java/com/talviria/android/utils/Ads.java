/*
 * Runs all in-game ads for one activity through static state, so init must run before anything
 * else because every method uses the stored activity. init loads a banner into a floating window,
 * creates a rewarded video on the UI thread and starts Unity Ads. showInterstitial maps a game
 * event string either to the rewarded video or to an interstitial. The rewarded path falls back to
 * an interstitial and reloads while no video is ready. The interstitial path uses the Unity
 * placement when it is ready, and otherwise shows an ad-union interstitial. The banner, video and
 * readiness flag are shared across callbacks.
 */
package com.talviria.android.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Ads {
    private static final String unityAdsAppid       = "YOUR_UNITY_ADS_GAME_ID"; //unityAds游戏Id
    private static final String BANNER_POS_ID = "1481"; //联盟banner广告Id
    private static final String INTER_POS_ID = "1482"; //联盟插屏广告Id
    private static final String VIDEO_POS_ID = "1596"; //联盟激励视屏广告Id
    /**
     * Set only by init; every other method dereferences it, so any call before init throws
     * NullPointerException.
     */
    private static  XUnityActivity mContext;
    private static AdUnionVideo mVideoAd;
    /**
     * The banner currently attached to the window, or null when none is attached; onBannerClosed
     * and onDestroy detach it.
     */
    private static View mBannerView;
    private static String TAG = "crazyAds";
    /**
     * Set by onVideoAdLoaded and cleared on failure and right after a show, so one load backs at
     * most one show.
     */
    private static boolean isIncentReady = false;
    /**
     * mContext has to be assigned first because both init helpers and the Unity call read it.
     */
    public static void init(XUnityActivity activity){
        mContext = activity;
        initBannerAd();
        initRewardVideo();
        UnityAds.initialize(mContext,unityAdsAppid,mIUnityAdsListener);
    }

    /**
     * Each call builds fresh window params and a new banner request; the listener re-enters this
     * method to retry after a failure or to reload after a close.
     */
    private static void initBannerAd() {

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.CENTER;
        // Without this flag the overlay window would take key focus away from the game beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        AdUnionBanner adUnionBanner = new AdUnionBanner();
        adUnionBanner.loadBanner(mContext,BANNER_POS_ID, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
                Log.d(TAG,"onBannerLoaded");
                if (windowManager != null) {
                    // A view that already has a parent makes addView throw, so a re-delivered
                    // banner is detached first.
                    if(bannerView.getParent() != null){
                        windowManager.removeView(bannerView);
                    }
                    windowManager.addView(bannerView, params);
                    // Kept so the view can be removed later from onBannerClosed or onDestroy.
                    mBannerView = bannerView;
                }
            }

            @Override
            public void onBannerFailed(String errorMsg) {
                Log.d(TAG,"onBannerFailed, "+errorMsg);
                // The no-argument Handler posts to the looper of the thread running this callback,
                // and retries the whole load after 20000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        initBannerAd();
                    }
                }, 20000);
            }

            @Override
            public void onBannerClicked() {
                Log.d(TAG,"onBannerClicked");
            }

            @Override
            public void onBannerClosed() {
                Log.d(TAG,"onBannerClosed");
                windowManager.removeView(mBannerView);
                mBannerView = null;
                // After a user close, a new banner is requested 25000 ms later through a new
                // listener.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        initBannerAd();
                    }
                }, 25000);
            }
        });
    }

    /**
     * Only "intervalunlockclick" reaches the rewarded path, and three other strings reach the
     * interstitial; any other value, including null, does nothing because equals is called on the
     * literal.
     */
    public static void showInterstitial(String type){
        Log.d(TAG,"showInterstitial, "+type);
        if ("intervalunlockclick".equals(type)){
            showRewardVideo();
        }else if ("intervalloadingshow".equals(type) || "intervalherodeadshow".equals(type) || "intervalmenuclick".equals(type)){
            showInters();
        }
    }


    /**
     * Posted to the UI thread because showRewardVideo and outside callers can arrive from other
     * threads.
     */
    private static void showInters() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UnityAds.isReady("video_4399")){
                    UnityAds.show(mContext,"video_4399");
                }else{
                    // A new interstitial is built on every call and no reference is kept; its
                    // callbacks only log.
                    AdUnionInterstitial adUnionInterstitial = new AdUnionInterstitial(mContext, INTER_POS_ID, new OnAuInterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            Log.d(TAG,"onInterstitialLoaded");
                        }
                        @Override
                        public void onInterstitialLoadFailed(String errorMsg) {
                            Log.d(TAG,"onInterstitialLoadFailed, "+errorMsg);
                        }
                        @Override
                        public void onInterstitialClicked() {
                            Log.d(TAG,"onInterstitialClicked");
                        }
                        @Override
                        public void onInterstitialClosed() {
                            Log.d(TAG,"onInterstitialClosed");
                        }
                    });
                    adUnionInterstitial.show();
                }
            }
        });
    }


    /**
     * Replaces mVideoAd with a new instance; readiness arrives later and asynchronously through
     * onVideoAdLoaded.
     */
    private static void initRewardVideo() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoAd = new AdUnionVideo(mContext, VIDEO_POS_ID, new OnAuVideoAdListener() {
                    @Override
                    public void onVideoAdLoaded() {
                        Log.d(TAG,"onVideoAdLoaded");
                        isIncentReady = true;
                    }

                    @Override
                    public void onVideoAdShow() {
                        Log.d(TAG,"onVideoAdShow");
                    }

                    @Override
                    public void onVideoAdFailed(String s) {
                        Log.d(TAG,"onVideoAdFailed, "+s);
                        isIncentReady = false;
                    }

                    @Override
                    public void onVideoAdClicked() {
                        Log.d(TAG,"onVideoAdClicked");
                    }

                    @Override
                    public void onVideoAdClosed() {
                        // Closing does not start a reload, so the next request takes the fallback
                        // branch of showRewardVideo, which reloads.
                        Log.d(TAG,"onVideoAdClosed");

                    }
                });
            }
        });
    }

    /**
     * For example, a first request before onVideoAdLoaded shows an interstitial and starts a new
     * load; a request after the load shows the video.
     */
    private static void showRewardVideo() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mVideoAd != null && isIncentReady) {
                    mVideoAd.show();
                    // Cleared right after show so the same loaded ad is not shown twice.
                    isIncentReady = false;
                }else {
                    // runOnUiThread runs this nested post at once because the code is already on
                    // the UI thread.
                    showInters();
                    initRewardVideo();
                }
            }
        });
    }


    /**
     * The SDKs here get no lifecycle events; onDestroy takes the banner off the window.
     */
    public static void onStart(){

    }

    public static void onStop(){

    }

    public static void onPause(){

    }

    public static void onResume(){

    }

    /**
     * Uses the activity's own window manager, and removes the view synchronously so it is gone
     * before the activity is torn down.
     */
    public static void onDestroy(){
        if (mBannerView != null) {
            mContext.getWindowManager().removeViewImmediate(mBannerView);
            mBannerView = null;
        }
    }

    /**
     * Static initializers run at class load, so this listener is already non-null when init passes
     * it to UnityAds.initialize; every callback only logs.
     */
    private static final IUnityAdsListener mIUnityAdsListener = new IUnityAdsListener() {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG, "onUnityAdsReady, " + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG, "onUnityAdsStart, " + placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            Log.d(TAG, "onUnityAdsFinish, " + placementId + ", " + result.toString());
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.d(TAG, "onUnityAdsError, " + error.toString() + ", " + message);
        }
    };

}
