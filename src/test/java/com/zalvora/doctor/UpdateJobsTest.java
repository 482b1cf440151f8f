package com.zalvora.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.mine.AboutActivity;
import com.zalvora.doctor.ui.mine.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The update check on home and by hand, the download and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    /**
     * System properties are shared by the whole JVM. Without this, a version set by one test would
     * reach the next.
     */
    @After
    public void serverBackToCurrent() {
        System.clearProperty("doctor.stubLatestVersion");
        System.clearProperty("doctor.stubForceUpdate");
        System.clearProperty("doctor.stubDown");
    }

    private static HomeActivity home() {
        TestSupport.loggedIn();
        // With a stored login, the launcher's next screen is expected to be home. If it is another
        // screen, the cast fails with a ClassCastException.
        return TestSupport.next(TestSupport.launch());
    }

    /** The showing dialog that holds the view with the id, if any. */
    private static Dialog dialogWith(int id) {
        // getShownDialogs also holds dialogs that were dismissed, hence the isShowing check. The
        // first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static Dialog updateDialog() {
        // The offer arrives over the network, so this waits for it. The dialog is then looked up
        // again, because waitFor returns nothing.
        TestSupport.waitFor(() -> dialogWith(R.id.tv_version_code) != null);
        return dialogWith(R.id.tv_version_code);
    }

    /** Update pressed in the offered dialog: the progress dialog that follows. */
    private static Dialog startDownload() {
        TestSupport.click(updateDialog().findViewById(R.id.ctv_update));
        // Looked up at once, with no waiting: the click has already idled the looper, so the
        // progress dialog has to be up by now.
        Dialog progress = dialogWith(R.id.pb_loading);
        assertTrue(progress != null);
        return progress;
    }

    @Test
    public void homeOffersANewerVersion() {
        System.setProperty("doctor.stubLatestVersion", "2.1");
        home();
        Dialog dialog = updateDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("发现新版本 2.1"));
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("忽略"));
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("新增消息中心")));
        TestSupport.click(dialog.findViewById(R.id.ctv_ignore));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkByHandFromAboutSaysCurrent() {
        HomeActivity home = home();
        // Absence can only be checked after the automatic check has had time to answer; the settle
        // gives it that time.
        TestSupport.settle(1000);
        // Current on the server: the automatic check on home offers nothing.
        assertTrue(dialogWith(R.id.tv_version_code) == null);
        TestSupport.click(home.findViewById(R.id.ll_bottom_4));
        TestSupport.click(home.findViewById(R.id.layout_setting));
        SettingActivity setting = TestSupport.next(home);
        TestSupport.click(setting.findViewById(R.id.layout_about_app));
        AboutActivity about = TestSupport.next(setting);
        // The first visible text under tv_version.
        assertTrue(TestSupport.texts(about.findViewById(R.id.tv_version)).get(0).contains("1.0"));
        TestSupport.click(about.findViewById(R.id.layout_update));
        TestSupport.waitFor(() -> "当前已是最新版本".equals(TestSupport.lastToast()));
        assertTrue(dialogWith(R.id.tv_version_code) == null);
    }

    @Test
    public void updateDownloadsIntoFilesAndInstalls() throws Exception {
        System.setProperty("doctor.stubLatestVersion", "2.1");
        HomeActivity home = home();
        Dialog progress = startDownload();
        View install = progress.findViewById(R.id.tv_install);
        // The download runs off the main thread, so this polls until the install button becomes
        // visible.
        TestSupport.waitFor(() -> install.getVisibility() == View.VISIBLE);
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_loading)).getProgress());
        assertTrue(TestSupport.texts(progress.getWindow().getDecorView()).contains("下载完成"));
        File apk = new File(TestSupport.app().getFilesDir(), "apk/app.apk");
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // Any APK is a zip archive, and zip files begin with the bytes "PK". ISO-8859-1 maps each
        // byte to exactly one character.
        assertEquals("PK", new String(bytes, 0, 2, "ISO-8859-1"));

        TestSupport.click(install);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        // Without this flag the installer could not open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The installer reads the downloaded file through the app's FileProvider.
        try (InputStream in = TestSupport.app().getContentResolver().openInputStream(intent.getData())) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void forcedUpdateCannotBeIgnoredOrCancelled() {
        System.setProperty("doctor.stubLatestVersion", "3.0");
        System.setProperty("doctor.stubForceUpdate", "1");
        home();
        Dialog dialog = updateDialog();
        // A forced offer must hide layout1 and must not close on back or a touch outside; the
        // progress dialog below must not close either.
        assertEquals(View.GONE, dialog.findViewById(R.id.layout1).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        Dialog progress = startDownload();
        assertFalse(shadowOf(progress).isCancelable());
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        System.setProperty("doctor.stubLatestVersion", "2.1");
        // The download folder can't be made: a plain file is in its place.
        assertTrue(new File(TestSupport.app().getFilesDir(), "apk").createNewFile());
        home();
        Dialog progress = startDownload();
        TestSupport.waitFor(() -> "下载失败".equals(TestSupport.lastToast()));
        assertTrue(TestSupport.texts(progress.getWindow().getDecorView()).contains("下载失败"));
        assertEquals(View.GONE, progress.findViewById(R.id.tv_install).getVisibility());
    }

    @Test
    public void serverErrorOnDownloadSaysSoAndKeepsNoPackage() {
        System.setProperty("doctor.stubLatestVersion", "2.1");
        System.setProperty("doctor.stubDown", "/apk/");
        home();
        Dialog progress = startDownload();
        TestSupport.waitFor(() -> "下载失败".equals(TestSupport.lastToast()));
        assertEquals(View.GONE, progress.findViewById(R.id.tv_install).getVisibility());
        // A failed download must not leave a partial package behind.
        assertFalse(new File(TestSupport.app().getFilesDir(), "apk/app.apk").exists());
    }
}
