/*
 * Checks that the Umeng SDK reports itself initialised once Robolectric has created the
 * application.
 */
package com.talviria.android.utils;

import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void applicationStartInitialisesUmeng() {
        assertTrue(UMConfigure.getInitStatus());
    }
}
