/*
 * Checks the launcher's first-run privacy dialog and its routing. Declining finishes the launcher
 * with nothing stored and nothing started. Agreeing stores "true" under "sharepreference" and
 * opens login. Once that value exists the dialog is skipped, and the launcher opens login or home
 * depending on whether a user is logged in.
 */
package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Takes the most recent dialog and fails unless it is currently showing.
     */
    private Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunDeclineFinishesAndStoresNothing() {
        Activity launcher = TestSupport.launch();
        Dialog dialog = privacyDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("温馨提示"));
        TestSupport.click(dialog.findViewById(R.id.ctv_ignore));
        assertTrue(launcher.isFinishing());
        // Declining leaves the key unset, so the next launch shows the dialog again.
        assertNull(SharePreferenceUtil.getString("sharepreference", null));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void firstRunAgreeStoresChoiceAndOpensLogin() {
        Activity launcher = TestSupport.launch();
        TestSupport.click(privacyDialog().findViewById(R.id.ctv_update));
        assertEquals("true", SharePreferenceUtil.getString("sharepreference", null));
        Activity login = TestSupport.next(launcher);
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void laterRunSkipsDialogAndRoutesByLogin() {
        // With the choice already stored, no dialog is ever created.
        SharePreferenceUtil.saveString("sharepreference", "true");
        Activity launcher = TestSupport.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.next(launcher) instanceof LoginActivity);

        // The same launcher now routes to home once a user is logged in.
        TestSupport.loggedIn();
        launcher = TestSupport.launch();
        assertTrue(TestSupport.next(launcher) instanceof HomeActivity);
    }
}
