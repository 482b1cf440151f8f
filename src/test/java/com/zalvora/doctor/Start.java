package com.zalvora.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The app's start on this machine: Robolectric stands in for Android. It starts the server stand-in, launches the
 * app through its MAIN/LAUNCHER intent as Android does and writes a picture of the screen to target/start.png (the
 * privacy dialog of a first run). Then it goes on as a person would: agrees, registers with a new phone and the SMS
 * code the server printed, sets a password, skips the certification and pictures the home screen, filled from the
 * server, in target/start-home.png. Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity launcher = TestSupport.launch();
        TestSupport.settle(500);
        System.out.println("Screen written to " + TestSupport.screenshot(launcher, "start.png").getAbsolutePath());

        Dialog privacy = ShadowDialog.getLatestDialog();
        TestSupport.click(privacy.findViewById(R.id.ctv_update));
        Activity login = TestSupport.next(launcher);
        String tel = TestSupport.phone();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(tel);
        TestSupport.click(login.findViewById(R.id.btn_next_step));
        Activity code = TestSupport.next(login);
        ((EditText) code.findViewById(R.id.et_verification_code)).setText(StubServer.lastCode(tel));
        Activity setPassword = TestSupport.next(code);
        ((EditText) setPassword.findViewById(R.id.et_phone_number)).setText(TestSupport.PASSWORD);
        ((EditText) setPassword.findViewById(R.id.et_password)).setText(TestSupport.PASSWORD);
        TestSupport.click(setPassword.findViewById(R.id.btn_next_step));
        Activity certification = TestSupport.next(setPassword);
        TestSupport.settle(1000);
        TestSupport.click(certification.findViewById(R.id.tv_edit));
        Activity home = TestSupport.next(certification);
        TestSupport.settle(3000);
        System.out.println("Screen written to " + TestSupport.screenshot(home, "start-home.png").getAbsolutePath());
    }
}
