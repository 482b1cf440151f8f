/*
 * Drives the app under Robolectric from its launcher, through the bottom tab bar, into the mine
 * fragment and the screens reached from it. Each test first sets up server state with blocking
 * RetrofitClient calls, such as logins, follows and collects. It then stores the acting user in
 * SharePreferenceUtil, so the UI runs as that user. Helpers read views from the fragment, popups,
 * dialogs and recycler adapters, and TestSupport polls until asynchronous loads land. The started
 * field is shared: each open call overwrites it, so a test that passes results back must copy it
 * before opening the next screen.
 */
package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvora.doctor.net.BaseResponse;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.DoctorActivity;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.fav.FavActivity;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.login.ResetPasswordActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.AboutActivity;
import com.zalvora.doctor.ui.mine.BindingTelActivity;
import com.zalvora.doctor.ui.mine.FeedbackActivity;
import com.zalvora.doctor.ui.mine.MineFragment;
import com.zalvora.doctor.ui.mine.MyArticleActivity;
import com.zalvora.doctor.ui.mine.MyFollowActivity;
import com.zalvora.doctor.ui.mine.MyIncomeActivity;
import com.zalvora.doctor.ui.mine.SettingActivity;
import com.zalvora.doctor.ui.mine.UserCertActivity;
import com.zalvora.doctor.ui.mine.entity.IncomeBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** The mine tab and the screens it opens, from the home screen the app opens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /** The intent of the screen that open(...) started last. */
    private Intent started;

    // ---- helpers ----

    private static void use(UserBean u) {
        // Switching the stored account here lets one test act for several users in turn, because
        // the follow and income calls that follow run as whichever account's token was saved last.
        SharePreferenceUtil.saveString("sharepreference", "true");
        SharePreferenceUtil.saveToken(u.getToken());
        SharePreferenceUtil.saveUserId(u.getUserId());
        SharePreferenceUtil.saveUserInfo(u);
    }

    /**
     * Logs in an existing account whose server-side articles, certification and counts later tests
     * assert on, then makes it the current user.
     */
    private static UserBean doctor1() {
        JSONObject b = new JSONObject();
        b.put("tel", "13800000001");
        b.put("password", "Doctor123");
        UserBean u = RetrofitClient.getInstance().loginByPwd(b).blockingFirst().getData();
        use(u);
        return u;
    }

    /**
     * Follows or unfollows userId as the account stored last, blocking until the stub answers, so
     * the caller must pick the acting user before calling.
     */
    private static BaseResponse<Object> follow(int userId, boolean on) {
        JSONObject b = new JSONObject();
        b.put("userId", userId);
        return (on ? RetrofitClient.getInstance().attentionUser(b) : RetrofitClient.getInstance().cancelAttention(b)).blockingFirst();
    }

    /** Launcher, then home, then a tap on the fourth (mine) tab; returns home. */
    private static Activity mineTab() {
        // TestSupport.next waits for the activity the launcher starts, so home is the screen after
        // the launcher, not the launcher itself.
        Activity home = TestSupport.next(TestSupport.launch());
        TestSupport.click(home.findViewById(R.id.ll_bottom_4));
        return home;
    }

    private static View mine(Activity home) {
        // Finds the MineFragment among home's fragments and returns its root view; the mine tab
        // must have been shown first or the AssertionError below fires.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String text(View root, int id) {
        // Casts to TextView, so only ids of text views may be passed; an id missing from root
        // makes getText throw NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity a) {
        // Callers match with List.contains, so a string must equal one whole text, not part of it.
        return TestSupport.texts(a.getWindow().getDecorView());
    }

    private static void waitForText(Activity a, String s) {
        // Polls because screens fill in their text after asynchronous loads finish.
        TestSupport.waitFor(() -> texts(a).contains(s));
    }

    private static void waitForToast(String s) {
        // Only the last toast counts, so a matching toast that another toast has replaced does not
        // satisfy the wait.
        TestSupport.waitFor(() -> s.equals(TestSupport.lastToast()));
    }

    /** Taps a row of the mine tab and opens the screen it starts. */
    private static <T extends Activity> T fromMine(Activity home, int id) {
        TestSupport.click(mine(home).findViewById(id));
        // The row's click starts from home, so the new screen is taken from home's queue of
        // started activities.
        return TestSupport.next(home);
    }

    /** Like TestSupport.next, but keeps the controller (for pause/resume) and the intent (for results). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
        // A one-element array lets the lambda store the polled intent, because a lambda can only
        // capture effectively final locals.
        Intent[] h = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept from the same
        // poll that found it.
        TestSupport.waitFor(() -> (h[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Kept so a test can later hand this exact intent to receiveResult on the screen that
        // opened it.
        started = h[0];
        // Builds the class named in the intent with that intent and calls setup, which takes it
        // through create, start and resume.
        return Robolectric.buildActivity((Class<T>) Class.forName(h[0].getComponent().getClassName()), h[0]).setup();
    }

    private static PopupWindow popup() {
        // Fails unless the latest popup is showing, so each call expects a popup opened by the
        // click just before it.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p;
    }

    /**
     * setText notifies the field's text watchers, so a screen that reacts to input as it changes
     * sees this as typing.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a, int id) {
        // The element type is unchecked, so passing the wrong T only fails with ClassCastException
        // where an element is used.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    private static View row(Activity a, int id, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a position that
        // has not been laid out, and itemView would then throw.
        scroll(a, id, position);
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scroll(Activity a, int id, int position) {
        ((RecyclerView) a.findViewById(id)).scrollToPosition(position);
        // Gives the layout, and any page load set off by reaching the end, time to run before rows
        // are read.
        TestSupport.settle(200);
    }

    // ---- the mine tab ----

    @Test
    public void profileShowsServerDataStoresItAndRefreshesWhenShownAgain() {
        // me logs in first and fan last, so the follow below runs as fan and gives me exactly one
        // fan.
        UserBean me = TestSupport.loggedIn();
        UserBean fan = TestSupport.loggedIn();
        follow(me.getUserId(), true);
        // Switches back to me before following user 1 and reading income, since both act on the
        // stored account.
        use(me);
        follow(1, true);
        // Income is fetched straight from the server so the month figure can be compared without
        // being written into the test.
        IncomeBean income = RetrofitClient.getInstance().getTotalIncome().blockingFirst().getData();

        Activity home = mineTab();
        View mine = mine(home);
        // Waits on all three values together because each can arrive at a different time; waiting
        // on one alone could let the checks below run early.
        TestSupport.waitFor(() -> "1".equals(text(mine, R.id.tv_fan_number)) && !text(mine, R.id.tv_cert_status).isEmpty()
                && !"0.00".equals(text(mine, R.id.tv_total_profit)));
        assertEquals(me.getUserName(), text(mine, R.id.tv_doctor_name));
        assertEquals("1", text(mine, R.id.tv_follow_number));
        assertEquals("0", text(mine, R.id.tv_collection_number));
        assertEquals(income.getIncomeMonth().getTotal(), text(mine, R.id.tv_month_income));
        assertEquals("226.70", text(mine, R.id.tv_total_profit));
        assertEquals("未认证", text(mine, R.id.tv_cert_status));
        // The fan count is also written back to the stored user info, not only shown on screen.
        assertEquals(1, SharePreferenceUtil.getUserInfo().getFansNum());

        // The fan leaves; the tab reads again when it is shown again.
        use(fan);
        // Unfollows as fan, then restores me as the stored user before the tab reloads.
        follow(me.getUserId(), false);
        use(me);
        // Moving to the first tab and back shows the mine fragment again, which is what makes it
        // read the profile anew.
        TestSupport.click(home.findViewById(R.id.ll_bottom_1));
        TestSupport.click(home.findViewById(R.id.ll_bottom_4));
        TestSupport.waitFor(() -> "0".equals(text(mine, R.id.tv_fan_number)));
        assertEquals(0, SharePreferenceUtil.getUserInfo().getFansNum());
    }

    @Test
    public void likesAndCollectionsPopupShowsBothCounts() {
        doctor1();
        UserBean fresh = RetrofitClient.getInstance().getUserInfo().blockingFirst().getData();
        Activity home = mineTab();
        View mine = mine(home);
        // The tab shows likes and collections summed into one number; for example, 3 likes and 5
        // collections display as 8.
        String sum = (fresh.getAppraiseNum() + fresh.getCollectionNum()) + "";
        TestSupport.waitFor(() -> sum.equals(text(mine, R.id.tv_collection_number)) && "已认证".equals(text(mine, R.id.tv_cert_status)));
        // Tapping that sum opens a popup that splits it back into its two parts.
        TestSupport.click(mine.findViewById(R.id.tv_collection_number));
        View content = popup().getContentView();
        assertEquals(fresh.getAppraiseNum() + "", text(content, R.id.tv_fav));
        assertEquals(fresh.getCollectionNum() + "", text(content, R.id.tv_collect_num));
        TestSupport.click(content.findViewById(R.id.tv_confirm));
        // Reads the latest popup directly, because popup() would fail once it has been dismissed.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * fan follows me, then me follows users 1 and 2, giving one fan and two follows to check in
     * the two lists.
     */
    @Test
    public void followsListTogglesFollowAndOpensDoctorAndFansListShowsFans() {
        UserBean me = TestSupport.loggedIn();
        UserBean fan = TestSupport.loggedIn();
        follow(me.getUserId(), true);
        use(me);
        follow(1, true);
        follow(2, true);
        Activity home = mineTab();
        TestSupport.waitFor(() -> "2".equals(text(mine(home), R.id.tv_follow_number)));

        Activity follows = fromMine(home, R.id.tv_follow_number);
        assertTrue(follows instanceof MyFollowActivity);
        waitForText(follows, "周明远");
        assertTrue(texts(follows).contains("我的关注"));
        assertEquals(2, rows(follows, R.id.rv_follows).size());
        TextView button = row(follows, R.id.rv_follows, 0).findViewById(R.id.ctv_follow);
        assertEquals("已关注", button.getText().toString());
        // Toggling through the row must change both the button label and the server's follow
        // total, read here as the first page of 20.
        TestSupport.click(button);
        TestSupport.waitFor(() -> "关注".equals(((TextView) row(follows, R.id.rv_follows, 0).findViewById(R.id.ctv_follow)).getText().toString()));
        assertEquals(1, RetrofitClient.getInstance().getAttentionUsers(20, 1).blockingFirst().getData().getTotal());
        TestSupport.click(row(follows, R.id.rv_follows, 0).findViewById(R.id.ctv_follow));
        TestSupport.waitFor(() -> "已关注".equals(((TextView) row(follows, R.id.rv_follows, 0).findViewById(R.id.ctv_follow)).getText().toString()));
        assertEquals(2, RetrofitClient.getInstance().getAttentionUsers(20, 1).blockingFirst().getData().getTotal());

        // Tapping the row body rather than its button opens the doctor page with the followed
        // user's id, which is 2 for the first row.
        TestSupport.click(row(follows, R.id.rv_follows, 0));
        Activity doctor = TestSupport.next(follows);
        assertTrue(doctor instanceof DoctorActivity);
        assertEquals(2, doctor.getIntent().getIntExtra("id", 0));

        // The fans list uses the same recycler id as the follows list, and its button shows the
        // follow label because me does not follow fan back.
        Activity fans = fromMine(home, R.id.tv_fans_tag);
        waitForText(fans, fan.getUserName());
        assertTrue(texts(fans).contains("我的粉丝"));
        assertEquals("关注", ((TextView) row(fans, R.id.rv_follows, 0).findViewById(R.id.ctv_follow)).getText().toString());
    }

    @Test
    public void fansListLoadsTheNextPageAtTheEnd() {
        UserBean me = TestSupport.loggedIn();
        // Each pass logs in a new user, who then follows me, giving 21 fans, one more than the
        // first page of 20 holds.
        for (int i = 0; i < 21; i++) {
            TestSupport.loggedIn();
            follow(me.getUserId(), true);
        }
        use(me);
        Activity home = mineTab();
        Activity fans = fromMine(home, R.id.tv_fan_number);
        TestSupport.waitFor(() -> rows(fans, R.id.rv_follows).size() == 20);
        // Scrolling past the 20 loaded rows reaches the end of the list and sets off the load of
        // the page holding the 21st fan.
        scroll(fans, R.id.rv_follows, 20);
        TestSupport.waitFor(() -> rows(fans, R.id.rv_follows).size() == 21);
    }

    @Test
    public void incomeShowsTotalsListRuleAndFiltersByType() {
        TestSupport.loggedIn();
        IncomeBean income = RetrofitClient.getInstance().getTotalIncome().blockingFirst().getData();
        Activity home = mineTab();
        Activity screen = fromMine(home, R.id.layout_income);
        assertTrue(screen instanceof MyIncomeActivity);
        // Waits for the first ten income records before checking the totals.
        TestSupport.waitFor(() -> rows(screen, R.id.rv_income).size() == 10);
        waitForText(screen, "¥226.70");
        assertTrue(texts(screen).contains("本月预估综合收益 ¥" + income.getIncomeMonth().getTotal() + "元"));

        TestSupport.click(screen.findViewById(R.id.tv_rule));
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(rule.getWindow().getDecorView()).contains("规则"));
        TestSupport.click(rule.findViewById(R.id.ctv_update));
        // Only the dial intent's action is checked, not the number it carries.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        TestSupport.click(screen.findViewById(R.id.tv_filter));
        View filter = popup().getContentView();
        // Picking the first income type and confirming reloads the list; six records remain, each
        // with the title asserted below.
        TestSupport.click(filter.findViewById(R.id.tv_incomeType1));
        TestSupport.click(filter.findViewById(R.id.tv_confirm));
        TestSupport.waitFor(() -> rows(screen, R.id.rv_income).size() == 6);
        for (Object o : rows(screen, R.id.rv_income)) {
            assertEquals("发文收益", ((IncomeBean) o).getTitle());
        }
    }

    /**
     * One failed filter request first, then a date-and-type filter, then a reset back to the full
     * list.
     */
    @Test
    public void incomeFilterNarrowsByDatesAndResetRestoresAll() {
        TestSupport.loggedIn();
        Activity screen = fromMine(mineTab(), R.id.layout_income);
        TestSupport.waitFor(() -> rows(screen, R.id.rv_income).size() == 10);
        // A filter whose list request fails closes its loading dialog.
        System.setProperty("doctor.stubDown", "/api/userincome/getIncomeList");
        try {
            TestSupport.click(screen.findViewById(R.id.tv_filter));
            TestSupport.click(popup().getContentView().findViewById(R.id.tv_confirm));
            // The latest dialog is the loading dialog the filter opened; the wait ends once it has
            // been closed.
            TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("doctor.stubDown");
        }
        TestSupport.click(screen.findViewById(R.id.tv_filter));
        View filter = popup().getContentView();
        // The start field begins with placeholder text and the end with today's date in the ISO
        // form LocalDate.toString produces.
        assertEquals("很久以前", text(filter, R.id.tv_start));
        assertEquals(LocalDate.now().toString(), text(filter, R.id.tv_end));
        // Sets a range from five days ago to yesterday; only the start text is re-read afterwards.
        pick(filter, R.id.tv_start, LocalDate.now().minusDays(5));
        pick(filter, R.id.tv_end, LocalDate.now().minusDays(1));
        assertEquals(LocalDate.now().minusDays(5).toString(), text(filter, R.id.tv_start));
        TestSupport.click(filter.findViewById(R.id.tv_incomeType1));
        TestSupport.click(filter.findViewById(R.id.tv_confirm));
        // Article income 2 and 5 days ago; today's and the goods income fall outside.
        TestSupport.waitFor(() -> rows(screen, R.id.rv_income).size() == 2);

        TestSupport.click(screen.findViewById(R.id.tv_filter));
        // Uses the content view captured before, so this step relies on the reopened filter
        // showing that same view.
        TestSupport.click(filter.findViewById(R.id.tv_reset));
        TestSupport.click(filter.findViewById(R.id.tv_confirm));
        TestSupport.waitFor(() -> rows(screen, R.id.rv_income).size() == 10);
    }

    private static void pick(View filter, int id, LocalDate date) {
        // Clicking a date field opens a DatePickerDialog, which is then set and confirmed.
        TestSupport.click(filter.findViewById(id));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero while LocalDate's count from one, so March,
        // value 3, is passed as 2.
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        TestSupport.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void favouritesShowsCollectedArticlesAndEventsInTwoTabs() {
        TestSupport.loggedIn();
        // Collects items 1 and 47 for the logged-in user; one appears in the first tab, the other
        // only after switching to the second.
        for (int id : new int[]{1, 47}) {
            JSONObject b = new JSONObject();
            b.put("articleId", id);
            RetrofitClient.getInstance().collect(b).blockingFirst();
        }
        Activity fav = fromMine(mineTab(), R.id.layout_my_collection);
        assertTrue(fav instanceof FavActivity);
        waitForText(fav, "换季皮肤干痒泛红？先修护皮肤屏障");
        assertTrue(texts(fav).contains("我的收藏"));
        assertFalse(texts(fav).contains("2025中国医美行业合规发展大会在沪召开"));
        // A TabLayout's first child is the strip holding its tab views, so child 1 of that strip
        // is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fav.findViewById(R.id.tab_fav)).getChildAt(0);
        TestSupport.click(tabs.getChildAt(1));
        waitForText(fav, "2025中国医美行业合规发展大会在沪召开");
    }

    @Test
    public void myArticlesListsOwnArticlesAndMarksPulledOnes() {
        doctor1();
        Activity mine = fromMine(mineTab(), R.id.layout_my_doc);
        assertTrue(mine instanceof MyArticleActivity);
        // Waits until all fourteen of the account's articles have loaded.
        TestSupport.waitFor(() -> rows(mine, R.id.rv_article).size() == 14);
        List<ArticleBean> list = rows(mine, R.id.rv_article);
        // Keeps the index of the last article whose status is 4; it stays -1 if none matches, and
        // row(-1) would then fail.
        int pulled = -1;
        for (int i = 0; i < list.size(); i++) {
            pulled = list.get(i).getSts() == 4 ? i : pulled;
        }
        View item = row(mine, R.id.rv_article, pulled);
        assertEquals("美白产品选购建议（旧版）", text(item, R.id.tv_title));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_pull_article).getVisibility());
        // Picks a different row for the negative check: row 1 if the marked article is first,
        // otherwise row 0.
        assertNotEquals(View.VISIBLE, row(mine, R.id.rv_article, pulled == 0 ? 1 : 0).findViewById(R.id.tv_pull_article).getVisibility());
    }

    @Test
    public void certificationRowOpensCertScreen() {
        TestSupport.loggedIn();
        Activity cert = fromMine(mineTab(), R.id.layout_qualification);
        assertTrue(cert instanceof UserCertActivity);
        // The cert screen is expected to be started with pageType 0 from this row.
        assertEquals(0, cert.getIntent().getIntExtra("pageType", -1));
    }

    // ---- settings ----

    private static Activity settings() {
        // Each call builds a fresh home and settings, so tests share no screen instances.
        Activity s = fromMine(mineTab(), R.id.layout_setting);
        assertTrue(s instanceof SettingActivity);
        return s;
    }

    @Test
    public void logoutAsksFirstThenClearsStoredLoginAndOpensLogin() {
        TestSupport.loggedIn();
        Activity s = settings();
        TestSupport.click(s.findViewById(R.id.ctv_logout));
        // Cancelling the confirm popup must leave the token stored and start no screen.
        TestSupport.click(popup().getContentView().findViewById(R.id.tv_cancel));
        assertTrue(SharePreferenceUtil.getToken() != null);
        assertNull(shadowOf(s).getNextStartedActivity());

        TestSupport.click(s.findViewById(R.id.ctv_logout));
        TestSupport.click(popup().getContentView().findViewById(R.id.tv_confirm));
        // Confirming starts login with the task cleared, empties the stored token and removes the
        // stored user info.
        Activity login = TestSupport.next(s);
        assertTrue(login instanceof LoginActivity);
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SharePreferenceUtil.getToken());
        assertNull(SharePreferenceUtil.getUserInfo());
        // A new launch now lands on login, showing that the logout is kept across starts.
        assertTrue(TestSupport.next(TestSupport.launch()) instanceof LoginActivity);
    }

    @Test
    public void changePasswordRejectsWrongOldOneAndSavesNewOne() {
        UserBean me = TestSupport.loggedIn();
        Activity s = settings();
        TestSupport.click(s.findViewById(R.id.layout_change_pass));
        Activity reset = TestSupport.next(s);
        assertTrue(reset instanceof ResetPasswordActivity);
        type(reset, R.id.et_old_pass, "Wrong000");
        // The two new passwords match, so the error that follows comes from the old password
        // alone.
        type(reset, R.id.et_password, "NewPass456");
        type(reset, R.id.et_password2, "NewPass456");
        TestSupport.click(reset.findViewById(R.id.btn_next_step));
        waitForToast("原密码错误");
        assertFalse(reset.isFinishing());
        // Only the old password is retyped; the new-password fields keep their earlier values.
        type(reset, R.id.et_old_pass, TestSupport.PASSWORD);
        TestSupport.click(reset.findViewById(R.id.btn_next_step));
        waitForToast("修改成功");
        assertTrue(reset.isFinishing());
        // Logs in with the new password against the server to confirm that it was stored there.
        JSONObject b = new JSONObject();
        b.put("tel", me.getMobile());
        b.put("password", "NewPass456");
        assertEquals(8, RetrofitClient.getInstance().loginByPwd(b).blockingFirst().getCode());
    }

    @Test
    public void bindWechatSendsTheCodeWechatAnswersWith() throws Exception {
        TestSupport.loggedIn();
        Activity home = mineTab();
        TestSupport.click(mine(home).findViewById(R.id.layout_setting));
        // Opened through open instead of fromMine; get returns the activity that setup prepared.
        Activity s = open(home).get();
        TestSupport.click(s.findViewById(R.id.layout_bind_wechat));
        TestSupport.click(popup().getContentView().findViewById(R.id.tv_confirm));
        // With no WeChat client on the test device, confirming only shows a toast; the binding
        // comes from the simulated answer below.
        assertEquals("您的设备未安装微信客户端", TestSupport.lastToast());

        // WeChat answers the app through its WXEntryActivity while settings waits behind.
        TestSupport.weChatAnswers(s, "mine" + System.nanoTime());
        waitForToast("绑定成功");
        assertTrue(RetrofitClient.getInstance().getUserInfo().blockingFirst().getData().isBindWX());
    }

    @Test
    public void boundPhoneChangesThroughCodeAndShowsTheNewNumber() throws Exception {
        UserBean me = TestSupport.loggedIn();
        Activity s = settings();
        TestSupport.click(s.findViewById(R.id.layout_bind_tel));
        // Opened through open so each started intent is kept for passing results back by hand.
        Activity bind = open(s).get();
        assertTrue(bind instanceof BindingTelActivity);
        assertEquals(me.getMobile(), text(bind.getWindow().getDecorView(), R.id.tv_number));

        TestSupport.click(bind.findViewById(R.id.btn_change));
        Activity login = open(bind).get();
        Intent loginIntent = started;
        // Copies login's intent now, because the next open overwrites started.
        assertEquals(3, loginIntent.getIntExtra("pageType", -1));
        String tel = TestSupport.phone();
        type(login, R.id.et_phone_number, tel);
        TestSupport.click(login.findViewById(R.id.btn_next_step));
        Activity code = open(login).get();
        Intent codeIntent = started;
        // Reads the code the stub sent to the new number.
        String good = StubServer.lastCode(tel);
        // Makes a wrong code by replacing only the first character: 2 if it was 1, otherwise 1, so
        // 5831 becomes 1831.
        type(code, R.id.et_verification_code, (good.charAt(0) == '1' ? "2" : "1") + good.substring(1));
        // No button is pressed; the screen checks the code once it has been entered.
        waitForToast("验证码错误");
        assertFalse(code.isFinishing());
        type(code, R.id.et_verification_code, good);
        TestSupport.waitFor(code::isFinishing);

        // Each screen was built separately by open, so results go up by hand, code to login and
        // then login to bind, using the intents saved from started.
        shadowOf(login).receiveResult(codeIntent, shadowOf(code).getResultCode(), null);
        assertTrue(login.isFinishing());
        shadowOf(bind).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        // The new number must show on the bind screen, in the stored user info and on the server.
        TestSupport.waitFor(() -> tel.equals(text(bind.getWindow().getDecorView(), R.id.tv_number)));
        assertEquals(tel, SharePreferenceUtil.getUserInfo().getMobile());
        assertEquals(tel, RetrofitClient.getInstance().getUserInfo().blockingFirst().getData().getMobile());
    }

    @Test
    public void aboutShowsVersionAndChecksForUpdateByHand() {
        TestSupport.loggedIn();
        Activity s = settings();
        TestSupport.click(s.findViewById(R.id.layout_about_app));
        Activity about = TestSupport.next(s);
        assertTrue(about instanceof AboutActivity);
        assertTrue(texts(about).contains("版本 1.0"));
        // The update check is started by hand from the about screen, and the expected toast
        // confirms that it ran.
        TestSupport.click(about.findViewById(R.id.layout_update));
        waitForToast("当前已是最新版本");
    }

    @Test
    public void clearCacheEmptiesCachesAndReadsTheSizeAgain() throws Exception {
        TestSupport.loggedIn();
        // Writes a 300 KB file into a cache subfolder so that the size settings shows is in KB.
        File dir = new File(TestSupport.app().getCacheDir(), "mine");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "blob"))) {
            out.write(new byte[300 * 1024]);
        }
        // Settings is opened only after the file exists, so the size it displays includes the
        // file.
        Activity s = settings();
        assertTrue(text(s.getWindow().getDecorView(), R.id.tv_catch_size).endsWith("KB"));
        TestSupport.click(s.findViewById(R.id.layout_clear_cache));
        assertEquals("清除缓存成功", TestSupport.lastToast());
        // Clearing resets the label and removes the subfolder, but the cache directory itself must
        // remain.
        assertEquals("0K", text(s.getWindow().getDecorView(), R.id.tv_catch_size));
        assertFalse(dir.exists());
        assertTrue(TestSupport.app().getCacheDir().exists());
    }

    @Test
    public void feedbackAsksForTextThenSendsIt() {
        TestSupport.loggedIn();
        // Started directly rather than through settings.
        Activity fb = TestSupport.start(new Intent(TestSupport.app(), FeedbackActivity.class));
        // Submitting with an empty field only shows a toast and leaves the screen open.
        TestSupport.click(fb.findViewById(R.id.tv_commit));
        assertEquals("请输入意见反馈", TestSupport.lastToast());
        assertFalse(fb.isFinishing());
        type(fb, R.id.et_feedback, "希望增加夜间模式");
        // While the server can't be reached nothing is announced as sent, and the screen stays.
        System.setProperty("doctor.stubDown", "/api/user/addFeedback");
        try {
            TestSupport.click(fb.findViewById(R.id.tv_commit));
            TestSupport.waitFor(() -> "提交失败".equals(TestSupport.lastToast()));
        } finally {
            System.clearProperty("doctor.stubDown");
        }
        assertFalse(fb.isFinishing());
        // Retrying after the endpoint is back succeeds and finishes the screen, so the typed text
        // must have survived the failed attempt.
        TestSupport.click(fb.findViewById(R.id.tv_commit));
        TestSupport.waitFor(() -> "提交成功".equals(TestSupport.lastToast()));
        assertTrue(fb.isFinishing());
    }
}
