package com.zalvora.doctor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine: Robolectric stands in for Android. It starts the server stand-in, launches the
 * app through its MAIN/LAUNCHER intent as Android does, lets it run and writes a picture of the screen to
 * target/start.png. Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity launcher = TestSupport.launch();
        TestSupport.settle(500);
        System.out.println("Screen written to " + TestSupport.screenshot(launcher, "start.png").getAbsolutePath());
    }
}
