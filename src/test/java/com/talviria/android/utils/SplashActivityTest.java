/*
 * Drives the launcher activity through Robolectric with the stub ad SDKs and checks when it hands
 * over to the game screen. The hand-over comes after the splash ad runs out, at once when the SDK
 * init or the splash load fails offline, and only after the activity resumes if the splash ended
 * while it was paused.
 */
package com.talviria.android.utils;

import static android.os.Looper.getMainLooper;
import static com.talviria.android.utils.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cjdlz.zjyl.m4399.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherShowsSplashThenGame() throws Exception {
        Activity splash = launch().setup().get();
        // The single child is the placeholder splash ad that the stub added.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.layout_splash_container)).getChildCount());
        idle(3000);
        assertTrue(splash.isFinishing());
        assertTrue(open(splash).get() instanceof XUnityActivity);
    }

    @Test
    public void initOrSplashLoadFailureStartsGameAtOnce() throws Exception {
        online(false);
        assertTrue(open(launch().setup().get()).get() instanceof XUnityActivity);
        online(true);
        ActivityController<Activity> splash = launch().create();
        // Only one posted task, the init answer, runs while online, so init succeeds and the
        // splash load that follows fails offline.
        shadowOf(getMainLooper()).runOneTask();
        online(false);
        assertTrue(open(splash.start().resume().visible().get()).get() instanceof XUnityActivity);
    }

    @Test
    public void dismissWhilePausedStartsGameOnceOnResumeAndBackIsConsumed() throws Exception {
        ActivityController<Activity> launched = launch().setup();
        Activity splash = launched.get();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back is consumed, so the splash stays up.
        assertFalse(splash.isFinishing());
        launched.pause();
        idle(3000);
        // The splash ends at 3 s while the activity is paused, so no game has started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        launched.resume();
        assertTrue(open(splash).get() instanceof XUnityActivity);
        // Resuming starts the game exactly once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
