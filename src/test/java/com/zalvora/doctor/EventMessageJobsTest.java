/*
 * Robolectric tests that drive the home screen's event and message tabs and compare what they show
 * with what the stub server returns when asked directly through RetrofitClient. The read helpers
 * (serverEvents, serverMessages, unread) fetch expected values live, so the assertions follow
 * server state rather than fixed numbers. repliesFromAnother posts comments as a second user and
 * then restores the first user's token, id and info, so later calls act as the original user
 * again. Tests that change the stub's answers through system properties clear them in finally so
 * later tests see the normal stub.
 */
package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.flyco.tablayout.CommonTabLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.ArticleActivity;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.message.MessageBean;
import com.zalvora.doctor.ui.message.MessageFragment;
import com.zalvora.doctor.ui.message.MessageListFragment;
import com.zalvora.doctor.ui.message.UnReadStatusBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** The event tab, the message tab, unread marks, live refresh by push and push registration. */
@RunWith(RobolectricTestRunner.class)
public class EventMessageJobsTest {

    private static HomeActivity home() {
        // Launches the app and takes the activity that follows the launcher; the cast assumes that
        // activity is the home screen.
        return TestSupport.next(TestSupport.launch());
    }

    /** The row at the position, scrolled into view as a person would. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // scrollToPosition only requests a layout, so this waits until a holder is bound; the next
        // line then reads it without a null check.
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the list, scrolled to its top, down. */
    private static void pull(RecyclerView rv) {
        rv.scrollToPosition(0);
        // The drag only opens the header when the list cannot scroll further up; otherwise the
        // move would go to the list itself.
        TestSupport.waitFor(() -> !rv.canScrollVertically(-1));
        // Assumes the list sits directly inside the pull-to-refresh frame; any other parent fails
        // the cast.
        PtrFrameLayout spring = (PtrFrameLayout) rv.getParent();
        // Robolectric's clock stands still while posted work runs, so the header's scroll would never end.
        spring.setDurationToClose(0);
        spring.setDurationToCloseHeader(0);
        float x = spring.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at 10% of the frame height, moves ten times in 6% steps 20 ms
        // apart, reaching 0.1 + 0.06 × 10 = 70%, and lifts there after 400 ms, a 60% drag.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, spring.getHeight() * 0.1f, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, spring.getHeight() * (0.1f + 0.06f * i), 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, spring.getHeight() * 0.7f, 0));
    }

    private static List<ArticleBean> serverEvents() {
        // Asks for page 1 with 20 per page; the events test relies on every event fitting in this
        // one page.
        return RetrofitClient.getInstance().getImportantEvents(20, 1).blockingFirst().getData().getList();
    }

    private static List<MessageBean> serverMessages(int type) {
        // 50 per page holds the 23 interaction messages of messagesPageToTheEnd in one call, so
        // size() is the server's total.
        return RetrofitClient.getInstance().messages(50, 1, type).blockingFirst().getData().getList();
    }

    private static UnReadStatusBean unread() {
        return RetrofitClient.getInstance().hasUnReadMsg().blockingFirst().getData();
    }

    /** Another new doctor replies to the user's comments n times: n interaction messages for the user. */
    private static void repliesFromAnother(UserBean to, int n) {
        // The caller's token is kept because loggedIn switches the stored session to another user,
        // who posts the replies.
        String mine = SharePreferenceUtil.getToken();
        TestSupport.loggedIn();
        for (int i = 1; i <= n; i++) {
            JSONObject reply = new JSONObject();
            reply.put("belongType", 1);
            reply.put("belongId", 1);
            reply.put("toUserId", to.getUserId());
            reply.put("commentType", 0);
            // Numbered contents let tests find a given reply; with one reply the row to look for
            // shows "回复1".
            reply.put("content", "回复" + i);
            RetrofitClient.getInstance().addComment(reply).blockingFirst();
        }
        // Token, user id and user info are all restored; restoring only the token would leave the
        // other user's id and info in place.
        SharePreferenceUtil.saveToken(mine);
        SharePreferenceUtil.saveUserId(to.getUserId());
        SharePreferenceUtil.saveUserInfo(to);
    }

    private static MessageListFragment messagePage(HomeActivity home, int type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    // Pages are told apart by their "messageType" argument: 1 holds interaction
                    // messages and 2 system notices, as the tests use them.
                    if (page.getArguments().getInt("messageType") == type) {
                        return (MessageListFragment) page;
                    }
                }
            }
        }
        // Reached when no message page of that type has been created yet, for instance before the
        // message tab was opened.
        throw new AssertionError("no message page of type " + type);
    }

    private static RecyclerView messageList(HomeActivity home, int type) {
        return messagePage(home, type).getView().findViewById(R.id.rv_msg);
    }

    private static HomeActivity messageTab() {
        HomeActivity home = home();
        // ll_bottom_3 opens the message tab, as ll_bottom_2 opens the events tab in the tests
        // below.
        TestSupport.click(home.findViewById(R.id.ll_bottom_3));
        return home;
    }

    @Test
    public void eventsTabListsLikesOpensAndRefreshes() {
        TestSupport.loggedIn();
        HomeActivity home = home();
        TestSupport.click(home.findViewById(R.id.ll_bottom_2));
        RecyclerView rv = home.findViewById(R.id.rv_event);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        List<ArticleBean> events = serverEvents();
        // Waiting for the exact server count before the per-row checks keeps them from running
        // against a half-filled list.
        TestSupport.waitFor(() -> adapter.getData().size() == events.size());
        // All six events come in one page of 20, so the list has reached its end.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        for (int i = 0; i < events.size(); i++) {
            ArticleBean e = events.get(i);
            View row = row(rv, i);
            List<String> texts = TestSupport.texts(row);
            assertTrue(texts.contains(e.getTitle()));
            assertTrue(texts.contains("阅读" + e.getHits()));
            assertTrue(texts.contains("评论" + e.getCommentNum()));
            assertTrue(texts.contains(String.valueOf(e.getAppraiseNum())));
            // The play icon must be visible exactly when article_type is 1.
            assertEquals(e.getArticle_type() == 1, row.findViewById(R.id.iv_play).getVisibility() == View.VISIBLE);
        }

        ArticleBean first = events.get(0);
        // The first tap likes and the second unlikes; each step checks the toast, the row's count
        // and the server's flag, so the count ends back at its starting value.
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_apprise));
        assertEquals("点赞成功", TestSupport.lastToast());
        TestSupport.waitFor(() -> TestSupport.texts(row(rv, 0)).contains(String.valueOf(first.getAppraiseNum() + 1)));
        TestSupport.waitFor(() -> serverEvents().get(0).isAppraise());
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_apprise));
        assertEquals("取消点赞成功", TestSupport.lastToast());
        TestSupport.waitFor(() -> TestSupport.texts(row(rv, 0)).contains(String.valueOf(first.getAppraiseNum())));
        TestSupport.waitFor(() -> !serverEvents().get(0).isAppraise());

        ArticleBean second = events.get(1);
        TestSupport.click(row(rv, 1));
        Activity article = TestSupport.next(home);
        assertTrue(article instanceof ArticleActivity);
        assertEquals(second.getId(), article.getIntent().getIntExtra("id", 0));
        // Reading it counts on the server; a pull on the list shows the new count.
        TestSupport.waitFor(() -> serverEvents().get(1).getHits() == second.getHits() + 1);
        pull(rv);
        TestSupport.waitFor(() -> TestSupport.texts(row(rv, 1)).contains("阅读" + (second.getHits() + 1)));
    }

    @Test
    public void eventsTabShowsEmptyViewWhenServerHasNone() {
        // Switches the stub to answer with no events; clearing it in finally keeps a failed
        // assertion from leaking it into later tests.
        System.setProperty("doctor.stubNoEvents", "true");
        try {
            TestSupport.loggedIn();
            HomeActivity home = home();
            TestSupport.click(home.findViewById(R.id.ll_bottom_2));
            RecyclerView rv = home.findViewById(R.id.rv_event);
            // imageview1 belongs to the empty view, so its presence shows the empty state was set
            // rather than the list still loading.
            TestSupport.waitFor(() -> rv.findViewById(R.id.imageview1) != null);
            assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        } finally {
            System.clearProperty("doctor.stubNoEvents");
        }
    }

    @Test
    public void messageTabListsBothKindsPullsAndOpensArticle() {
        UserBean me = TestSupport.loggedIn();
        HomeActivity home = messageTab();
        RecyclerView interaction = messageList(home, 1);
        RecyclerView system = messageList(home, 2);
        List<MessageBean> interactions = serverMessages(1);
        List<MessageBean> notices = serverMessages(2);
        // The adapter's item count can include its load-more footer, hence >= rather than ==.
        TestSupport.waitFor(() -> interaction.getAdapter().getItemCount() >= interactions.size());
        for (int i = 0; i < interactions.size(); i++) {
            MessageBean m = interactions.get(i);
            List<String> texts = TestSupport.texts(row(interaction, i));
            assertTrue(texts.contains(m.getUserName()));
            assertTrue(texts.contains(m.getComment()));
            assertTrue(texts.contains(m.getArticleTitle()));
            assertTrue(texts.contains(m.getHospitalName()));
        }
        ((ViewPager) home.findViewById(R.id.vp_message_list)).setCurrentItem(1);
        TestSupport.waitFor(() -> system.getAdapter().getItemCount() >= notices.size());
        for (int i = 0; i < notices.size(); i++) {
            List<String> texts = TestSupport.texts(row(system, i));
            assertTrue(texts.contains(notices.get(i).getTitle()));
            assertTrue(texts.contains(notices.get(i).getContent()));
        }

        // A reply that comes while the tab is open shows after a pull; a tap reads it and opens its article.
        ((ViewPager) home.findViewById(R.id.vp_message_list)).setCurrentItem(0);
        // Waits until having this page open has marked interactions read, so the reply posted next
        // is the one unread message.
        TestSupport.waitFor(() -> !unread().isInteractionUnRead());
        repliesFromAnother(me, 1);
        // The newest message is expected first, so get(0) is the reply just posted.
        MessageBean reply = serverMessages(1).get(0);
        assertFalse(reply.isRead());
        pull(interaction);
        TestSupport.waitFor(() -> TestSupport.texts(row(interaction, 0)).contains("回复1"));
        TestSupport.click(row(interaction, 0));
        Activity article = TestSupport.next(home);
        assertEquals(reply.getArticleId(), article.getIntent().getIntExtra("id", 0));
        // Tapping the row must also mark that message read on the server.
        TestSupport.waitFor(() -> serverMessages(1).get(0).isRead());
    }

    @Test
    public void openingAMessageTypeClearsItsUnreadMark() {
        TestSupport.loggedIn();
        HomeActivity home = home();
        // Gives home's own requests time to finish before checking they marked nothing read.
        TestSupport.settle(1000);
        // Home alone reads nothing.
        assertTrue(unread().isInteractionUnRead() && unread().isSystemUnRead());
        TestSupport.click(home.findViewById(R.id.ll_bottom_3));
        CommonTabLayout tabs = home.findViewById(R.id.tab_message);
        TestSupport.waitFor(() -> !unread().isInteractionUnRead());
        // Opening the tab clears only the interaction mark; the system tab's dot (index 1) must
        // still show.
        TestSupport.waitFor(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertTrue(tabs.getMsgView(0).getVisibility() != View.VISIBLE);
        assertTrue(unread().isSystemUnRead());

        ((ViewPager) home.findViewById(R.id.vp_message_list)).setCurrentItem(1);
        TestSupport.waitFor(() -> !unread().isSystemUnRead());
        TestSupport.waitFor(() -> tabs.getMsgView(1).getVisibility() != View.VISIBLE);
    }

    @Test
    public void messagesPageToTheEnd() {
        UserBean me = TestSupport.loggedIn();
        repliesFromAnother(me, 20);
        int total = serverMessages(1).size();
        // 23 is the 20 replies just posted plus 3 messages the stub already holds for a new user.
        assertEquals(23, total);
        HomeActivity home = messageTab();
        RecyclerView rv = messageList(home, 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 20);
        // A full first page of 20 leaves the status at Complete, meaning more pages may follow.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        // Scrolling to the bottom loads page 2, the last one; when that fails once, the footer offers it again.
        row(rv, 19);
        System.setProperty("doctor.stubDown", "/api/oa/notify/messages");
        try {
            rv.scrollToPosition(adapter.getItemCount() - 1);
            TestSupport.waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        } finally {
            System.clearProperty("doctor.stubDown");
        }
        // The failed load must add nothing to the 20 rows already shown.
        assertEquals(20, adapter.getData().size());
        // The last item is the load-more footer; tapping it retries page 2, which now succeeds
        // because the failure property was cleared.
        TestSupport.click(row(rv, adapter.getItemCount() - 1));
        TestSupport.waitFor(() -> adapter.getData().size() == total);
        // Page 2 brings 20 + 3 = 23 rows and, being the last page, sets the status to End.
        TestSupport.waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertTrue(TestSupport.texts(row(rv, total - 1)).contains(serverMessages(1).get(total - 1).getComment()));
    }

    @Test
    public void pushReloadsTheMessagePages() {
        UserBean me = TestSupport.loggedIn();
        // Push is set up in this process so the dispatched message reaches the app's handler.
        MyApplication.initPushSDK();
        HomeActivity home = messageTab();
        RecyclerView rv = messageList(home, 1);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() >= 3);
        repliesFromAnother(me, 1);
        UMessage push = new UMessage();
        push.title = "新消息";
        push.text = "回复了你的评论";
        // No pull is made here, so the new reply showing in row 0 can only come from the reload
        // the push triggers.
        PushAgent.getInstance(TestSupport.app()).dispatch(push);
        TestSupport.waitFor(() -> TestSupport.texts(row(rv, 0)).contains("回复1"));
    }

    @Test
    public void pushRegistersOnConsentAndHomeSendsTheToken() {
        Activity launcher = TestSupport.launch();
        // ctv_update is the consent button of the dialog shown at first launch; agreeing starts
        // push registration.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ctv_update));
        TestSupport.waitFor(() -> !SharePreferenceUtil.getString("device_token", "").isEmpty());
        String token = SharePreferenceUtil.getString("device_token", "");
        UserBean me = TestSupport.loggedIn();
        home();
        // The server is expected to keep the stored device token prefixed with "android_".
        TestSupport.waitFor(() -> ("android_" + token).equals(StubServer.deviceToken(me.getUserId())));
    }

    @Test
    public void tokenIsSentOnlyAfterRegistrationStoredIt() {
        // Consent stored after this process started: push is not registered in it.
        UserBean me = TestSupport.loggedIn();
        home();
        TestSupport.settle(1000);
        // With no token registered in this process, home must send nothing.
        assertNull(StubServer.deviceToken(me.getUserId()));
        // The next start of the app, with consent stored, registers; the next home sends the token.
        MyApplication.getInstance().onCreate();
        TestSupport.waitFor(() -> !SharePreferenceUtil.getString("device_token", "").isEmpty());
        String token = SharePreferenceUtil.getString("device_token", "");
        home();
        TestSupport.waitFor(() -> ("android_" + token).equals(StubServer.deviceToken(me.getUserId())));
    }
}
