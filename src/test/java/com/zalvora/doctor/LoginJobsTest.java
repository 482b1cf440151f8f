/*
 * Tests login flows from a fresh launch: code login, code resend, setting a new account's
 * password, password login, password reset, WeChat binding, the agreement page and a refused
 * session. setUp swaps RxJava's computation scheduler for a TestScheduler, so the countdown moves
 * only through tick(). It also stores the accepted privacy choice, so every launch reaches
 * LoginActivity. Codes are read through StubServer.lastCode, and RetrofitClient calls afterwards
 * check that the server agrees with what the device stored. tearDown removes the scheduler handler
 * so that later tests get the default scheduler.
 */
package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.net.BaseResponse;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.home.WebViewActivity;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.login.VerificationCodeActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.UserCertActivity;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** Logging in, from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /** The code screen's countdown runs on this clock, moved on by tick(). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Every later request for the computation scheduler gets the test clock, including the
        // countdown's timer.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SharePreferenceUtil.saveString("sharepreference", "true");
    }

    @After
    public void tearDown() {
        // A null handler restores RxJava's default computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * Advances one second at a time and idles the main looper after each step, so every countdown
     * emission is rendered.
     */
    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app (privacy already accepted, nobody logged in) and opens the login screen it routes to. */
    private static LoginActivity loginScreen() {
        return TestSupport.next(TestSupport.launch());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Types the phone on the login screen and taps next; the code screen it opens. */
    private static VerificationCodeActivity codeScreen(LoginActivity login, String tel) {
        // On the set-password and reset screens this same field holds the first password.
        type(login, R.id.et_phone_number, tel);
        TestSupport.click(login.findViewById(R.id.btn_next_step));
        return TestSupport.next(login);
    }

    /**
     * Appends one digit at a time so that per-digit input handling runs. For example, the sixth
     * digit appears in tv_code06.
     */
    private static void enterCode(Activity code, String digits) {
        EditText field = code.findViewById(R.id.et_verification_code);
        for (char c : digits.toCharArray()) {
            field.append(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        TestSupport.waitFor(() -> text.equals(TestSupport.lastToast()));
    }

    /** A registered account with a password, and no one logged in on the device. */
    private static UserBean account() {
        // Keeps the account registered on the server but clears the device's login.
        UserBean user = TestSupport.loggedIn();
        SharePreferenceUtil.logout();
        return user;
    }

    // ---- logging in ----

    @Test
    public void codeLoginOfAccountStoresSessionAndOpensHome() {
        UserBean user = account();
        String tel = user.getMobile();
        LoginActivity login = loginScreen();
        assertEquals("手机号登录/注册", text(login, R.id.tv_title));
        VerificationCodeActivity code = codeScreen(login, tel);
        assertEquals("验证码已发送到+86 " + tel, text(code, R.id.tv_send_number));
        tick(1);
        // One tick after the code is sent, the countdown shows 59.
        assertEquals("59秒", text(code, R.id.tv_timer));
        String sms = StubServer.lastCode(tel);
        enterCode(code, sms);
        assertEquals(sms.substring(5), text(code, R.id.tv_code06));
        assertTrue(TestSupport.next(code) instanceof HomeActivity);
        assertTrue(code.isFinishing());
        assertEquals(user.getUserId(), SharePreferenceUtil.getUserId());
        assertEquals(tel, SharePreferenceUtil.getUserInfo().getMobile());
        // The stored token is a session the server knows.
        assertEquals(tel, RetrofitClient.getInstance().getUserInfo().blockingFirst().getData().getMobile());
    }

    @Test
    public void codeCanBeResentOnlyOnceCountdownEnds() {
        String tel = TestSupport.phone();
        VerificationCodeActivity code = codeScreen(loginScreen(), tel);
        String first = StubServer.lastCode(tel);
        TextView timer = code.findViewById(R.id.tv_timer);
        // Thirty seconds in, a tap on the timer does not request a new code, as the unchanged
        // lastCode shows.
        tick(30);
        assertEquals("30秒", timer.getText().toString());
        TestSupport.click(timer);
        TestSupport.settle(500);
        assertEquals(first, StubServer.lastCode(tel));
        // 35 more seconds is 65 in all, past the countdown, so the label changes.
        tick(35);
        assertEquals("重新获取", timer.getText().toString());
        TestSupport.click(timer);
        // The countdown starts again once the server has sent the new code.
        TestSupport.waitFor(() -> {
            tick(1);
            return !"重新获取".equals(timer.getText().toString());
        });
        assertEquals("59秒", timer.getText().toString());
        assertNotEquals(first, StubServer.lastCode(tel));
        enterCode(code, StubServer.lastCode(tel));
        // This phone has no account, so the code leads to the password-setting LoginActivity.
        assertTrue(TestSupport.next(code) instanceof LoginActivity);
    }

    @Test
    public void newAccountSetsPasswordThenOpensCertificationOnboarding() {
        String tel = TestSupport.phone();
        VerificationCodeActivity code = codeScreen(loginScreen(), tel);
        enterCode(code, StubServer.lastCode(tel));
        LoginActivity setPwd = TestSupport.next(code);
        assertEquals("设置登录密码", text(setPwd, R.id.tv_title));
        assertTrue(SharePreferenceUtil.getUserId() != 0);
        assertEquals(0, SharePreferenceUtil.getUserInfo().getIsSetPwd());

        type(setPwd, R.id.et_phone_number, "Newpass1");
        type(setPwd, R.id.et_password, "Newpass2");
        TestSupport.click(setPwd.findViewById(R.id.btn_next_step));
        // Mismatched passwords stop at a toast, and nothing is started.
        assertEquals("两次密码不一致", TestSupport.lastToast());
        assertNull(shadowOf(setPwd).getNextStartedActivity());

        type(setPwd, R.id.et_password, "Newpass1");
        TestSupport.click(setPwd.findViewById(R.id.btn_next_step));
        Activity cert = TestSupport.next(setPwd);
        assertTrue(cert instanceof UserCertActivity);
        // The certification screen is opened with pageType 1.
        assertEquals(1, cert.getIntent().getIntExtra("pageType", 0));
        assertTrue(setPwd.isFinishing());
        assertEquals(1, SharePreferenceUtil.getUserInfo().getIsSetPwd());
        // Logging in directly with the new password is expected to return code 8.
        assertEquals(8, loginByPwd(tel, "Newpass1").getCode());
    }

    /**
     * Posts tel and password straight to the password-login endpoint, outside any screen.
     */
    private static BaseResponse<UserBean> loginByPwd(String tel, String password) {
        JSONObject body = new JSONObject();
        body.put("tel", tel);
        body.put("password", password);
        return RetrofitClient.getInstance().loginByPwd(body).blockingFirst();
    }

    @Test
    public void passwordLoginShowsServerMessageThenOpensHome() {
        UserBean user = account();
        LoginActivity login = loginScreen();
        // One tap on tv_login_change switches to password login. Two taps reach the password reset
        // screen.
        TestSupport.click(login.findViewById(R.id.tv_login_change));
        assertEquals("密码登录", text(login, R.id.tv_title));
        type(login, R.id.et_phone_number, user.getMobile());
        type(login, R.id.et_password, "Wrong999");
        TestSupport.click(login.findViewById(R.id.btn_next_step));
        waitForToast("密码错误");
        // A refused password stores no user id.
        assertEquals(0, SharePreferenceUtil.getUserId());

        // Neither the password nor the session it gets is written to a log of this (not debuggable) build.
        List<String> logged = new ArrayList<>();
        // Collects every message published to OkHttp's java.util.logging logger during the
        // successful login.
        Handler okHttpLog = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(okHttpLog);
        try {
            type(login, R.id.et_password, TestSupport.PASSWORD);
            TestSupport.click(login.findViewById(R.id.btn_next_step));
            assertTrue(TestSupport.next(login) instanceof HomeActivity);
        } finally {
            // Removed in finally so the handler does not stay on the global logger.
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(okHttpLog);
        }
        assertEquals(user.getUserId(), SharePreferenceUtil.getUserId());
        // Robolectric's captured android.util.Log entries are checked as well.
        ShadowLog.getLogs().forEach(entry -> logged.add(entry.msg));
        assertTrue(logged.stream().noneMatch(m -> m != null
                && (m.contains(TestSupport.PASSWORD) || m.contains(SharePreferenceUtil.getToken()))));
    }

    @Test
    public void forgottenPasswordIsResetThenUsedToLogIn() {
        String tel = account().getMobile();
        LoginActivity login = loginScreen();
        TestSupport.click(login.findViewById(R.id.tv_login_change));
        TestSupport.click(login.findViewById(R.id.tv_login_change));
        assertEquals("找回密码", text(login, R.id.tv_title));
        VerificationCodeActivity code = codeScreen(login, tel);
        enterCode(code, StubServer.lastCode(tel));
        LoginActivity reset = TestSupport.next(code);
        assertEquals("重设登录密码", text(reset, R.id.tv_title));

        type(reset, R.id.et_phone_number, "Reset777");
        type(reset, R.id.et_password, "Reset777");
        TestSupport.click(reset.findViewById(R.id.btn_next_step));
        waitForToast("登录密码重设成功");
        // After the reset the screen switches to password login with the phone already filled in.
        assertEquals("密码登录", text(reset, R.id.tv_title));
        assertEquals(tel, text(reset, R.id.et_phone_number));
        // The previous password is now refused.
        assertEquals("密码错误", loginByPwd(tel, TestSupport.PASSWORD).getMsg());

        type(reset, R.id.et_password, "Reset777");
        TestSupport.click(reset.findViewById(R.id.btn_next_step));
        assertTrue(TestSupport.next(reset) instanceof HomeActivity);
    }

    @Test
    public void unboundWeChatIsBoundToPhoneByCodeLogin() {
        String tel = TestSupport.phone();
        String auth = "auth" + tel;
        LoginActivity login = loginScreen();
        TestSupport.click(login.findViewById(R.id.iv_wechat_login));
        // No WeChat client is installed, so the tap only shows the toast.
        assertEquals("您的设备未安装微信客户端", TestSupport.lastToast());

        TestSupport.weChatAnswers(login, auth);
        TestSupport.waitFor(() -> "绑定手机号".equals(text(login, R.id.tv_title)));
        assertEquals("微信登录成功，请绑定手机号", TestSupport.lastToast());
        // A WeChat account with no phone bound does not log anyone in.
        assertEquals(0, SharePreferenceUtil.getUserId());

        VerificationCodeActivity code = codeScreen(login, tel);
        enterCode(code, StubServer.lastCode(tel));
        // The phone is new, so the code leads to a further LoginActivity rather than to home.
        assertTrue(TestSupport.next(code) instanceof LoginActivity);
        JSONObject body = new JSONObject();
        body.put("code", auth);
        // Logging in with the same WeChat code now returns the account for this phone, which shows
        // that the binding was made.
        UserBean bound = RetrofitClient.getInstance().loginByWX(body).blockingFirst().getData();
        assertEquals(tel, bound.getMobile());
        assertEquals(bound.getUserId(), SharePreferenceUtil.getUserId());
    }

    @Test
    public void boundWeChatLogsStraightIn() {
        UserBean user = TestSupport.loggedIn();
        String auth = "auth" + user.getMobile();
        JSONObject body = new JSONObject();
        body.put("code", auth);
        // Binds the WeChat code to the logged-in account before logging out, expecting code 8.
        assertEquals(8, RetrofitClient.getInstance().changeWx(body).blockingFirst().getCode());
        SharePreferenceUtil.logout();

        LoginActivity login = loginScreen();
        TestSupport.weChatAnswers(login, auth);
        assertTrue(TestSupport.next(login) instanceof HomeActivity);
        assertEquals(user.getUserId(), SharePreferenceUtil.getUserId());
    }

    @Test
    public void agreementOpensInWebViewWithBack() {
        LoginActivity login = loginScreen();
        TestSupport.click(login.findViewById(R.id.tv_service));
        WebViewActivity page = TestSupport.next(login);
        WebView web = page.findViewById(R.id.web);
        // The service agreement tap loads this fixed address in the web view, and the back icon
        // closes the page.
        assertEquals("https://doctor.portal.example/protocol/service", shadowOf(web).getLastLoadedUrl());
        TestSupport.click(page.findViewById(R.id.iv_title_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void tokenUnknownToServerClearsLoginAndOpensLogin() {
        TestSupport.loggedIn();
        HomeActivity home = TestSupport.next(TestSupport.launch());
        TestSupport.settle(500);
        // The server no longer knows the stored session; the next request that needs it is refused with code 6.
        SharePreferenceUtil.saveToken("expired0token");
        // Opening the fourth tab makes a request that needs the session, and the refusal sends the
        // user to login.
        TestSupport.click(home.findViewById(R.id.ll_bottom_4));
        assertTrue(TestSupport.next(home) instanceof LoginActivity);
        assertEquals(0, SharePreferenceUtil.getUserId());
        // The refusal clears the user id, token and stored user info.
        assertEquals("", SharePreferenceUtil.getToken());
        assertNull(SharePreferenceUtil.getUserInfo());
    }

    // ---- rules and error paths ----

    @Test
    public void wrongPhoneAndWrongCodeAreRefused() {
        LoginActivity login = loginScreen();
        // A ten-digit number is refused before any request, so no activity is started even after
        // settling.
        type(login, R.id.et_phone_number, "2380000000");
        TestSupport.click(login.findViewById(R.id.btn_next_step));
        assertEquals("请输入正确手机号", TestSupport.lastToast());
        TestSupport.settle(300);
        assertNull(shadowOf(login).getNextStartedActivity());

        String tel = TestSupport.phone();
        VerificationCodeActivity code = codeScreen(login, tel);
        String right = StubServer.lastCode(tel);
        // Changing the first digit always makes the code differ from the right one.
        enterCode(code, (right.charAt(0) == '0' ? "1" : "0") + right.substring(1));
        waitForToast("验证码错误");
        // A wrong code keeps the screen open and stores no user.
        assertFalse(code.isFinishing());
        assertEquals(0, SharePreferenceUtil.getUserId());
    }
}
