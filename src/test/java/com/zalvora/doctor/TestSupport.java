package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Drives the app under Robolectric the way a person would, against the server stand-in in this JVM. */
public final class TestSupport {
    /**
     * Used for both fields of the password screen and by loggedIn, so every account made here has
     * the same password.
     */
    public static final String PASSWORD = "Secret123";
    /**
     * Unseeded, so each run draws different phone numbers and registers new accounts on the
     * server.
     */
    private static final Random RANDOM = new Random();

    static {
        StubServer.start();
    }

    private TestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (its clock 100 ms a step), with short waits for the network, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is in real time, while each round moves the looper clock 100 ms and sleeps
        // at least 20 ms. At most about 500 rounds fit, so up to about 50 s of looper time can
        // pass before the timeout.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked only after idling, so work that a network callback has just posted runs
            // before the condition looks at it.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The looper clock does not move the network threads; this real pause gives them
                // time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the network settle and posted work run, including delayed work up to the given time. */
    public static void settle(long millis) {
        // The looper time is split into ten steps, for example settle(500) gives steps of 50 ms,
        // with 300 ms of real sleep in all. Integer division makes anything under 10 ms a step of
        // 0, which only runs work that is already due.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs whatever the last step made due, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does: the package's MAIN/LAUNCHER intent. */
    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible,
            // as a real launch would.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // A one-element array, because the lambda can't assign a local. The intent is kept in the
        // same call that tests it, since getNextStartedActivity takes it off the queue and a
        // second call would not see it again.
        Intent[] holder = new Intent[1];
        waitFor(() -> (holder[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The caller's assignment decides T. If the started screen is of another class, the
        // ClassCastException shows up there.
        return (T) start(holder[0]);
    }

    public static String phone() {
        // nextInt gives 0 to 99,999,999, padded to eight digits, so the result always has 11
        // digits; 4321 gives "13900004321".
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /**
     * Registers a new account with an SMS code and a password through the app's own API, and stores it as
     * LoginPresenter does.
     */
    public static UserBean loggedIn() {
        String tel = phone();
        // blockingFirst makes each call wait for the server. sendCode must come first, so that the
        // server holds a code for lastCode to read.
        RetrofitClient.getInstance().sendCode(tel).blockingFirst();
        UserBean user = RetrofitClient.getInstance().login(tel, StubServer.lastCode(tel)).blockingFirst().getData();
        SharePreferenceUtil.saveString("sharepreference", "true");
        SharePreferenceUtil.saveToken(user.getToken());
        JSONObject pwd = new JSONObject();
        pwd.put("pwd", PASSWORD);
        pwd.put("confirmPwd", PASSWORD);
        RetrofitClient.getInstance().setPwd(pwd).blockingFirst();
        // Set locally after setPwd has gone through, so the stored user shows a password without
        // asking the server again.
        user.setIsSetPwd(1);
        SharePreferenceUtil.saveUserId(user.getUserId());
        SharePreferenceUtil.saveUserInfo(user);
        return user;
    }

    /**
     * WeChat's part: the waiting screen is paused behind WeChat, WeChat answers the app's WXEntryActivity with an
     * authorisation (as its SDK sends one), and the waiting screen comes back to the front.
     */
    public static void weChatAnswers(Activity waiting, String authCode) {
        // A bare Instrumentation, used only to call the pause and resume lifecycle on the waiting
        // screen.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(waiting);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = authCode;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        args.launchMode = ConstantsAPI.LaunchApplication.LAUNCH_MODE_USING_START_ACTIVITY;
        // Under Robolectric the send is only recorded, not run, so the intent is taken from the
        // application's queue and built by hand.
        assertTrue(MMessageActV2.send(app(), args));
        Intent answer = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals("com.zalvora.doctor.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        // The entry screen has to handle the answer during setup and finish itself.
        assertTrue(start(answer).isFinishing());
        instrumentation.callActivityOnResume(waiting);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(View view) {
        view.performClick();
        // idle() runs only work due at the current looper time. Delayed or network work needs
        // settle or waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children. Texts are
        // collected depth-first, in layout order. Buttons and EditTexts count too, since they are
        // TextViews.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the screen: the activity's window, and the latest dialog over it. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out has width and height 0; a 1080x1920 canvas is used
        // then.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // Translucent black drawn over the activity, as Android dims the screen behind a
            // dialog.
            canvas.drawColor(0x99000000);
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog: with a width of 1080 and a dialog 800 wide, it is moved 140 to
            // the right.
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory. The target folder must already exist, as it does in a
        // Maven build, or FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
