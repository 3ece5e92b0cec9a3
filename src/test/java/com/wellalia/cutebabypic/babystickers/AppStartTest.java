/*
 * Runs the app's start from its launcher for up to ten screens through AppStart.run and checks
 * that the first activity launched is the splash screen.
 */
package com.wellalia.cutebabypic.babystickers;

import static org.junit.Assert.assertEquals;

import com.wellalia.cutebabypic.babystickers.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherStartsSplashAndTheScreensItOpens() throws Exception {
        assertEquals(SplashActivity.class, AppStart.run(10).get(0).getClass());
    }
}
