/*
 * Robolectric tests that drive the article screens through real clicks and then check both what
 * the UI shows and what the server returns. Users are switched by storing a token, id and profile
 * in SharePreferenceUtil. Articles are opened by clicking their card on the home screen, and list
 * rows are found by the bean they hold in a BaseQuickAdapter. Server state is read and changed
 * directly through the app's Retrofit client. Because loading is asynchronous, most checks poll
 * with waitFor instead of asserting once.
 */
package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalvora.doctor.TestSupport.click;
import static com.zalvora.doctor.TestSupport.loggedIn;
import static com.zalvora.doctor.TestSupport.next;
import static com.zalvora.doctor.TestSupport.texts;
import static com.zalvora.doctor.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zalvora.doctor.net.ApiStores;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.ArticleActivity;
import com.zalvora.doctor.ui.article.CommentDetailActivity;
import com.zalvora.doctor.ui.article.DoctorActivity;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.article.bean.CommentBean;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.PhotoActivity;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The article page, its comments, sharing and the doctor page, from the cards the app shows. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    /**
     * Returns the app's own client, so direct calls reach the same server as the screens under
     * test.
     */
    private static ApiStores api() {
        return RetrofitClient.getInstance();
    }

    /**
     * Stores the three values the app reads for the current user. Switching users partway through
     * a test, as the thread tests do, is just another call.
     */
    private static void use(UserBean user) {
        SharePreferenceUtil.saveToken(user.getToken());
        SharePreferenceUtil.saveUserId(user.getUserId());
        SharePreferenceUtil.saveUserInfo(user);
    }

    /** Logs a seeded doctor in with the password, stored as LoginPresenter does. */
    private static UserBean doctor(String tel) {
        JSONObject body = new JSONObject();
        body.put("tel", tel);
        body.put("password", "Doctor123");
        // blockingFirst waits for the first response, so the user is stored before this method
        // returns.
        UserBean user = api().loginByPwd(body).blockingFirst().getData();
        SharePreferenceUtil.saveString("sharepreference", "true");
        use(user);
        return user;
    }

    /**
     * Read from the server rather than from the screen, so assertions compare what the UI shows
     * with the server's own state.
     */
    private static ArticleBean detail(int id) {
        return api().articleDetail(id).blockingFirst().getData();
    }

    private static List<CommentBean> comments(int articleId) {
        // A single page of up to 100 comments, page 1, which covers the counts these tests create.
        return api().getArticleComment(100, 1, articleId).blockingFirst().getData().getList();
    }

    /**
     * Posts a text comment (commentType 0) either on an article (belongType 0) or as a reply under
     * a comment (belongType 1). It then finds the comment by its text to return its id.
     */
    private static int comment(int belongId, int belongType, String text) {
        JSONObject body = new JSONObject();
        body.put("belongId", belongId);
        body.put("belongType", belongType);
        body.put("commentType", 0);
        body.put("content", text);
        assertEquals(8, api().addComment(body).blockingFirst().getCode());
        List<CommentBean> list = belongType == 0 ? comments(belongId)
                : api().getChildComment(100, 1, belongId).blockingFirst().getData().getList();
        // Matching by text means the texts used must be unique within the list; get() throws if no
        // comment matches.
        return list.stream().filter(c -> text.equals(c.getComment())).findFirst().get().getId();
    }

    /** Deletes the logged-in user's comments on the article, so shared counts stay as seeded. */
    private static void deleteMine(int articleId) {
        for (CommentBean c : comments(articleId)) {
            // Compares each owner with the stored user id, so only the comments of whoever is
            // logged in at that moment are removed; other users' comments made during a test stay.
            if (c.getUserId() == SharePreferenceUtil.getUserId()) {
                JSONObject body = new JSONObject();
                body.put("commentId", c.getId());
                api().deleteComment(body).blockingFirst();
            }
        }
    }

    private static Activity home() {
        return next(TestSupport.launch());
    }

    /**
     * Depth-first, pre-order search. A view is tested before its children, the first match in
     * child order wins, and a subtree without a match returns null.
     */
    private static View first(View v, Predicate<View> test) {
        if (test.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown list under root holding an item that passes the test. */
    @SuppressWarnings("unchecked")
    private static RecyclerView list(View root, Predicate<Object> holds) {
        // The list must also be shown, so lists on hidden tabs or covered pages that hold the same
        // item are skipped.
        return (RecyclerView) first(root, v -> v instanceof RecyclerView && v.isShown()
                && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<Object, ?>) ((RecyclerView) v).getAdapter()).getData().stream().anyMatch(holds));
    }

    /** The row of the list under root whose item passes the test, scrolled into view. */
    @SuppressWarnings("unchecked")
    private static View row(View root, Predicate<Object> holds) {
        // A one-element array lets the lambda passed to waitFor keep the list it found.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> (rv[0] = list(root, holds)) != null);
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) rv[0].getAdapter();
        // Adapter positions count the header views first, so the data index is offset by the
        // header count: data index 3 with one header is adapter position 4.
        int p = adapter.getHeaderLayoutCount() + adapter.getData().indexOf(adapter.getData().stream().filter(holds).findFirst().get());
        rv[0].scrollToPosition(p);
        // scrollToPosition only requests a layout; the view holder exists once the row is bound,
        // hence the wait.
        waitFor(() -> rv[0].findViewHolderForAdapterPosition(p) != null);
        return rv[0].findViewHolderForAdapterPosition(p).itemView;
    }

    private static Predicate<Object> article(int id) {
        return o -> o instanceof ArticleBean && ((ArticleBean) o).getId() == id;
    }

    private static Predicate<Object> commentOf(int id) {
        return o -> o instanceof CommentBean && ((CommentBean) o).getId() == id;
    }

    /** Opens the article from its card on the home tab (grids) or, for events, the event tab. */
    private static ArticleActivity open(int id, boolean event) {
        Activity home = home();
        if (event) {
            click(home.findViewById(R.id.ll_bottom_2));
        }
        click(row(root(home), article(id)));
        ArticleActivity page = next(home);
        // An empty title means the detail has not loaded yet. Waiting here keeps later lookups
        // from reading a blank page.
        waitFor(() -> !text(page, R.id.tv_article_title).isEmpty());
        return page;
    }

    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        // A missing view reads as empty text instead of throwing, so waits can poll before the
        // view exists.
        return view == null ? "" : view.getText().toString();
    }

    /** A view of the article's bottom bar (its ids recur in the comment rows). */
    private static View bar(Activity a, int id) {
        return a.findViewById(R.id.layout_btb).findViewById(id);
    }

    private static View popup() {
        // Takes the most recent popup the app opened; the assertion fails the test if it is
        // already closed.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the dialog's text is the comment-deletion question before pressing confirm, so a
        // different dialog is not confirmed by mistake.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认要删除这条评论吗？"));
        click(dialog.findViewById(R.id.tv_confirm));
    }

    private static void toast(String text) {
        // Polls instead of checking once, because the toast may only appear after an asynchronous
        // reply.
        waitFor(() -> text.equals(TestSupport.lastToast()));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Writes straight into the open popup's comment field, without going through the keyboard.
     */
    private static void type(String text) {
        ((EditText) popup().findViewById(R.id.et_comment)).setText(text);
    }

    private static void write(Activity page, String text) {
        // Article pages open the comment popup from tv_comment_button; the comment thread page
        // opens it from tv_comment inside its footer.
        click(page instanceof ArticleActivity ? page.findViewById(R.id.tv_comment_button)
                : page.findViewById(R.id.layout_footer).findViewById(R.id.tv_comment));
        type(text);
        click(popup().findViewById(R.id.tv_send_02));
    }

    private static RecyclerView comments(Activity page) {
        return page.findViewById(R.id.rv_comment);
    }

    @SuppressWarnings("unchecked")
    private static List<CommentBean> shown(Activity page) {
        // The adapter's data, which is every comment loaded so far and not only the rows on
        // screen.
        return ((BaseQuickAdapter<CommentBean, ?>) comments(page).getAdapter()).getData();
    }

    private static void scrollToEnd(Activity page) {
        RecyclerView rv = comments(page);
        // Bringing the last row into view is what asks for the next page; the settle gives that
        // page time to arrive.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestSupport.settle(500);
    }

    private static LoadMoreStatus paging(Activity page) {
        return ((BaseQuickAdapter<?, ?>) comments(page).getAdapter()).getLoadMoreModule().getLoadMoreStatus();
    }

    private static byte[] fetch(String url) throws Exception {
        // Downloads an uploaded file so its bytes can be compared with the original. Any status
        // other than 200 fails the test.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    /** The gallery the picker reads paths (and video durations) from. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so pick can set what the next query returns before the picker reads it.
         */
        static String path;
        static long duration;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with one row that holds exactly the requested columns. The data
            // column gets the path, the duration column gets the set duration, and any other
            // column gets 1.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? path
                        : projection[i].equals(MediaStore.Video.Media.DURATION) ? duration : 1;
            }
            cursor.addRow(row);
            return cursor;
        }
    }

    /** Picks a file in the gallery for the open comment popup, with the given picker button. */
    private static Intent pick(Activity page, int button, File file, long duration) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registered under the media authority, so queries on MediaStore URIs reach Gallery.
        ShadowContentResolver.registerProviderInternal("media", new Gallery());
        Gallery.path = file.getPath();
        Gallery.duration = duration;
        click(popup().findViewById(button));
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // Answers the pick with the requested collection URI plus item 7. Any id works, because
        // Gallery returns the same row for every URI.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(request.getData(), "7")));
        return request;
    }

    @Test
    public void readArticleShowsHeaderAndHtmlWithBridge() throws Exception {
        loggedIn();
        ArticleActivity page = open(14, false);
        ArticleBean server = detail(14);
        List<String> texts = texts(root(page));
        // Checks the header texts against the seeded article 14, including its author line, tags
        // and comment count.
        assertTrue(texts.containsAll(List.of("双眼皮手术前必须了解的三件事", "周明远", "副主任医师",
                "北城整形外科医院 | 眼鼻整形", "关注", "#双眼皮# #术前准备# ", "共2条评论")));
        assertTrue(texts.contains("收藏 " + server.getCollectNum()));
        WebView web = page.findViewById(R.id.wb_content);
        // The HTML body is loaded with loadDataWithBaseURL and must equal the server's
        // htmlContent.
        assertEquals(server.getHtmlContent(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        // An article by another author hides the owner's more menu, and a text article hides the
        // video player.
        assertEquals(View.GONE, page.findViewById(R.id.iv_more).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.jz_video).getVisibility());
        // the page's JS bridge opens a picture full screen
        Object bridge = shadowOf(web).getJavascriptInterface("JSInterfaceSO");
        // Calls the bridge method by reflection, as the page's script would, passing the article's
        // image URL.
        bridge.getClass().getMethod("startPhotoActivity", String.class).invoke(bridge, server.getImage());
        assertTrue(next(page) instanceof PhotoActivity);
    }

    @Test
    public void videoArticleSetsUpPlayerWithPoster() {
        loggedIn();
        ArticleActivity page = open(27, false);
        JzvdStd video = page.findViewById(R.id.jz_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The player is set up with the server's video URL.
        assertEquals(detail(27).getVideoUrl(), video.jzDataSource.getCurrentUrl().toString());
        // The poster image loads asynchronously, so the test waits for a drawable.
        waitFor(() -> video.posterImageView.getDrawable() != null);
    }

    @Test
    public void likeAndUnlikeUpdatesPageGridAndServer() {
        loggedIn();
        Activity home = home();
        View card = row(root(home), article(26));
        // Read from the home card before opening, so the test can later check that the card
        // updated.
        int likes = Integer.parseInt(likesOnCard(home, 26));
        click(card);
        ArticleActivity page = next(home);
        waitFor(() -> !text(page, R.id.tv_article_title).isEmpty());

        click(bar(page, R.id.iv_like));
        // The bar's count changes right after the click, before the server has confirmed.
        assertEquals("" + (likes + 1), ((TextView) bar(page, R.id.tv_like_number)).getText().toString());
        waitFor(() -> detail(26).isAppraise());
        // The home card, still alive under the article page, shows the new count too.
        waitFor(() -> likesOnCard(home, 26).equals("" + (likes + 1)));

        click(bar(page, R.id.iv_like));
        assertEquals("" + likes, ((TextView) bar(page, R.id.tv_like_number)).getText().toString());
        // Unliking must return both the flag and the server's count to their starting values.
        waitFor(() -> !detail(26).isAppraise() && detail(26).getAppraiseNum() == likes);
        waitFor(() -> likesOnCard(home, 26).equals("" + likes));
    }

    @Test
    public void collectAndUncollect() {
        loggedIn();
        ArticleActivity page = open(14, false);
        int n = detail(14).getCollectNum();
        click(bar(page, R.id.iv_collect));
        // Collects show in two places: the header text with its prefix and the bar's bare number.
        waitFor(() -> text(page, R.id.tv_collect_number).equals("收藏 " + (n + 1)));
        assertEquals("" + (n + 1), ((TextView) bar(page, R.id.tv_number)).getText().toString());
        // The article just collected must come first in the user's collections.
        assertEquals(14, api().getMyCollections(0, 20, 1).blockingFirst().getData().getList().get(0).getId());

        click(bar(page, R.id.iv_collect));
        waitFor(() -> text(page, R.id.tv_collect_number).equals("收藏 " + n));
        assertFalse(detail(14).isCollect());
    }

    @Test
    public void followAndUnfollowAuthor() {
        loggedIn();
        ArticleActivity page = open(14, false);
        click(page.findViewById(R.id.ctv_follow));
        waitFor(() -> text(page, R.id.ctv_follow).equals("已关注"));
        // The followed user is id 2, the author of article 14, the same id the doctor page test
        // reads with getDoctorInfo(2).
        assertEquals(2, api().getAttentionUsers(20, 1).blockingFirst().getData().getList().get(0).getUserId());

        click(page.findViewById(R.id.ctv_follow));
        waitFor(() -> text(page, R.id.ctv_follow).equals("关注"));
        // After unfollowing, the followed list is empty.
        assertEquals(0, api().getAttentionUsers(20, 1).blockingFirst().getData().getTotal());
    }

    @Test
    public void commentsPageOnScrollAndStopAtTheEnd() {
        loggedIn();
        // 21 comments are one more than the first page of 20, so exactly one more page is loaded.
        for (int i = 1; i <= 21; i++) {
            comment(51, 0, "第" + i + "条评论");
        }
        ArticleActivity page = open(51, true);
        waitFor(() -> shown(page).size() == 20);
        assertEquals(LoadMoreStatus.Complete, paging(page));
        scrollToEnd(page);
        waitFor(() -> shown(page).size() == 21);
        // The first comment posted comes last, at index 20, so the list runs newest first.
        assertEquals("第1条评论", shown(page).get(20).getComment());
        // the server's total is reached: no further page is asked for
        assertEquals(LoadMoreStatus.End, paging(page));
        scrollToEnd(page);
        // A further scroll to the end loads nothing more.
        assertEquals(21, shown(page).size());
        deleteMine(51);
    }

    @Test
    public void postTextCommentOfThreeTo300Characters() {
        loggedIn();
        ArticleActivity page = open(49, true);
        write(page, "ab");
        // Two characters are below the minimum of three, so nothing is sent.
        assertEquals("评论不能小于3个字", TestSupport.lastToast());
        assertTrue(comments(49).stream().noneMatch(c -> c.getUserId() == SharePreferenceUtil.getUserId()));
        // the field takes at most 300 characters, the longest comment that is sent
        EditText field = popup().findViewById(R.id.et_comment);
        // 301 characters are set, and the field keeps only 300.
        field.setText("赞".repeat(301));
        String text = field.getText().toString();
        assertEquals(300, text.length());
        click(popup().findViewById(R.id.tv_send_02));
        // The sent comment appears at the top of the page's list, and the popup closes after
        // sending.
        waitFor(() -> !shown(page).isEmpty() && text.equals(shown(page).get(0).getComment()));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(text, comments(49).get(0).getComment());
        deleteMine(49);

        // Put away by hand, the keyboard stays away when a tap outside closes the popup.
        click(page.findViewById(R.id.tv_comment_button));
        TestSupport.settle(200);
        InputMethodManager keyboard = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard directly, as a user would by hand, before the tap outside.
        keyboard.hideSoftInputFromWindow(popup().getWindowToken(), 0);
        click(popup());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postImageCommentUploadsThePicture() throws Exception {
        loggedIn();
        ArticleActivity page = open(48, true);
        File image = new File(page.getCacheDir(), "pick.png");
        // A solid red 300 x 400 PNG with real pixels, which needs native graphics mode, so the
        // uploaded bytes can be compared.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(page.findViewById(R.id.tv_comment_button));
        pick(page, R.id.iv_select_pic, image, 0);
        // The picked picture is previewed in the popup.
        assertEquals(View.VISIBLE, popup().findViewById(R.id.iv_comment_pic).getVisibility());
        type("术后第三天的照片");
        // An upload that fails says so, ends the loading and sends no comment.
        System.setProperty("doctor.stubDown", "/cos/");
        try {
            click(popup().findViewById(R.id.tv_send_02));
            toast("上传失败");
        } finally {
            System.clearProperty("doctor.stubDown");
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(comments(48).stream().noneMatch(c -> c.getUserId() == SharePreferenceUtil.getUserId()));
        // The popup still holds the picture and the text, so a second send retries with them.
        click(popup().findViewById(R.id.tv_send_02));

        waitFor(() -> !shown(page).isEmpty() && "术后第三天的照片".equals(shown(page).get(0).getComment()));
        CommentBean posted = comments(48).get(0);
        // The server stores a picture comment as commentType 1; text comments use 0 and video
        // comments 2.
        assertEquals(1, posted.getCommentType());
        assertTrue(posted.getFileUrl().contains("/cos/"));
        // The file behind the stored URL is byte for byte the picked picture.
        assertTrue(Arrays.equals(Files.readAllBytes(image.toPath()), fetch(posted.getFileUrl())));
        deleteMine(48);
    }

    @Test
    public void postVideoCommentOfAtMost60Seconds() throws Exception {
        loggedIn();
        ArticleActivity page = open(50, true);
        File clip = new File(page.getCacheDir(), "clip.mp4");
        // A small file; its duration comes from Gallery and is not read from the file.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        click(page.findViewById(R.id.tv_comment_button));
        // The video button asks for the video collection. 61000 ms is over the 60 second limit, so
        // the clip is refused and no preview is shown.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick(page, R.id.iv_select_video, clip, 61_000).getData());
        assertEquals("视频过长", TestSupport.lastToast());
        assertEquals(View.GONE, popup().findViewById(R.id.iv_comment_pic).getVisibility());

        // A 30 second clip passes the limit.
        pick(page, R.id.iv_select_video, clip, 30_000);
        type("术后消肿的视频");
        click(popup().findViewById(R.id.tv_send_02));
        waitFor(() -> !shown(page).isEmpty() && "术后消肿的视频".equals(shown(page).get(0).getComment()));
        CommentBean posted = comments(50).get(0);
        assertEquals(2, posted.getCommentType());
        assertTrue(Arrays.equals(Files.readAllBytes(clip.toPath()), fetch(posted.getFileUrl())));
        deleteMine(50);
    }

    @Test
    public void likeReportAndDeleteOnlyOwnComment() {
        loggedIn();
        // The own comment is created before the page opens, so it is part of the first load.
        int mine = comment(47, 0, "我的评论，稍后删除");
        ArticleActivity page = open(47, true);
        View root = root(page);
        View own = row(root, commentOf(mine));
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_comment_delete).getVisibility());
        // Comment 13 belongs to another user, so its row has no delete button.
        assertEquals(View.GONE, row(root, commentOf(13)).findViewById(R.id.tv_comment_delete).getVisibility());

        click(row(root, commentOf(mine)).findViewById(R.id.iv_like));
        // The comment is new, so one like makes the count 1.
        assertEquals("1", ((TextView) row(root, commentOf(mine)).findViewById(R.id.tv_like_number)).getText().toString());
        waitFor(() -> api().detail(mine).blockingFirst().getData().isAppraise());

        click(row(root, commentOf(13)).findViewById(R.id.tv_inform));
        click(popup().findViewById(R.id.tv_confirm));
        toast("举报成功");

        click(row(root, commentOf(mine)).findViewById(R.id.tv_comment_delete));
        confirm();
        assertTrue(shown(page).stream().noneMatch(c -> c.getId() == mine));
        waitFor(() -> comments(47).stream().noneMatch(c -> c.getId() == mine));
        // the server keeps others' comments to themselves
        JSONObject body = new JSONObject();
        body.put("commentId", 13);
        // A direct call checks that the server itself refuses to delete another user's comment.
        assertEquals("不能删除他人评论", api().deleteComment(body).blockingFirst().getMsg());
    }

    @Test
    public void commentPictureOpensFullScreen() {
        loggedIn();
        ArticleActivity page = open(14, false);
        click(row(root(page), commentOf(8)).findViewById(R.id.iv_comment_pic));
        PhotoActivity photo = next(page);
        ImageView view = photo.findViewById(R.id.photo_view);
        // The full-screen viewer is a PhotoView.
        assertTrue(view instanceof uk.co.senab.photoview.PhotoView);
        waitFor(() -> view.getDrawable() != null);
    }

    @Test
    public void commentThreadPagesAndTakesReplies() {
        // The head comment is by the first user and the 21 replies by a second user; the first
        // user is restored before viewing.
        UserBean me = loggedIn();
        int head = comment(52, 0, "线程的主评论");
        UserBean other = loggedIn();
        for (int i = 1; i <= 21; i++) {
            comment(head, 1, "回复" + i);
        }
        use(me);
        ArticleActivity page = open(52, true);
        click(row(root(page), commentOf(head)));
        CommentDetailActivity thread = next(page);
        waitFor(() -> shown(thread).size() == 22);
        List<String> texts = texts(root(thread));
        assertTrue(texts.contains("线程的主评论") && texts.contains("全部回复(21)"));
        scrollToEnd(thread);
        waitFor(() -> shown(thread).size() == 23);
        // After the next page is loaded, paging reports the end.
        assertEquals(LoadMoreStatus.End, paging(thread));

        write(thread, "回复主评论");
        toast("评论成功");
        // Tapping another user's reply opens the popup to answer that user, and this popup offers
        // no picture button.
        click(row(root(thread), o -> o instanceof CommentBean
                && "回复3".equals(((CommentBean) o).getComment())));
        type("回复这位医生");
        assertEquals(View.GONE, popup().findViewById(R.id.iv_select_pic).getVisibility());
        click(popup().findViewById(R.id.tv_send_02));
        waitFor(() -> api().getChildComment(100, 1, head).blockingFirst().getData().getTotal() == 23);
        List<CommentBean> replies = api().getChildComment(100, 1, head).blockingFirst().getData().getList();
        // The reply sent from the footer has no toUserId, while the reply to "回复3" targets its
        // author, the second user.
        assertNull(replies.get(21).getToUserId());
        assertEquals(other.getUserId(), (int) replies.get(22).getToUserId());
        deleteMine(52);
    }

    @Test
    public void commentThreadLikeReportAndDelete() {
        loggedIn();
        int head = comment(52, 0, "要删除的主评论");
        int reply = comment(head, 1, "我自己的回复");
        UserBean me = SharePreferenceUtil.getUserInfo();
        loggedIn();
        int others = comment(head, 1, "别人的回复");
        // Switches back, so the viewer owns the head comment and one reply but not the other
        // reply.
        use(me);
        ArticleActivity page = open(52, true);
        click(row(root(page), commentOf(head)));
        CommentDetailActivity thread = next(page);
        View root = root(thread);
        waitFor(() -> shown(thread).size() == 4);

        // liking the head comment shows on the article page too
        click(row(root, commentOf(head)).findViewById(R.id.iv_like));
        waitFor(() -> api().detail(head).blockingFirst().getData().isAppraise());
        // The article page, still open beneath, already shows the like in its own list.
        assertTrue(shown(page).stream().anyMatch(c -> c.getId() == head && c.isAppraise()));

        assertEquals(View.GONE, row(root, commentOf(others)).findViewById(R.id.tv_comment_delete).getVisibility());
        click(row(root, commentOf(others)).findViewById(R.id.tv_inform));
        click(popup().findViewById(R.id.tv_confirm));
        toast("举报成功");

        click(row(root, commentOf(reply)).findViewById(R.id.tv_comment_delete));
        confirm();
        // Deleting an own reply removes it from the thread at once.
        assertTrue(shown(thread).stream().noneMatch(c -> c.getId() == reply));
        click(row(root, commentOf(head)).findViewById(R.id.tv_comment_delete));
        confirm();
        toast("删除成功");
        // Deleting the head comment closes the thread page.
        assertTrue(thread.isFinishing());
        assertTrue(comments(52).stream().noneMatch(c -> c.getId() == head));
    }

    @Test
    public void shareToWechatOrWeibo() {
        loggedIn();
        Activity home = home();
        click(row(root(home), article(14)));
        // Built through a controller the test keeps, so newIntent can later deliver Weibo's
        // answers to this page.
        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ArticleActivity page = controller.get();
        waitFor(() -> !text(page, R.id.tv_article_title).isEmpty());

        for (int id : new int[]{R.id.tv_wechat, R.id.tv_moment}) {
            click(page.findViewById(R.id.iv_share));
            click(popup().findViewById(id));
            // Without the WeChat client, both WeChat targets only show a toast.
            toast("您的设备未安装微信客户端");
            // Reset, so the next check sees a fresh toast.
            ShadowToast.reset();
        }
        click(page.findViewById(R.id.iv_share));
        click(popup().findViewById(R.id.tv_weibo));
        toast("您还没有安装微博");

        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Installing a package under Weibo's name is enough for the share to go ahead.
        shadowOf(page.getPackageManager()).installPackage(weibo);
        click(page.findViewById(R.id.iv_share));
        click(popup().findViewById(R.id.tv_weibo));
        Intent[] sent = new Intent[1];
        waitFor(() -> (sent[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals("com.sina.weibo", sent[0].getPackage());
        // The intent sent to Weibo carries the article's share URL in its text.
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).contains(detail(14).getShareUrl()));
        String[] answers = {"分享成功", "分享取消", "分享失败"};
        for (int code = 0; code < 3; code++) {
            // Each answer arrives as a new intent carrying the error code; codes 0, 1 and 2 give
            // the three toasts in order.
            controller.newIntent(new Intent().putExtra("_weibo_resp_errcode", code));
            assertEquals(answers[code], TestSupport.lastToast());
        }
    }

    @Test
    public void reportAnotherAuthorsArticle() {
        loggedIn();
        ArticleActivity page = open(14, false);
        click(page.findViewById(R.id.btn_inform));
        // The report popup is the one for articles.
        assertTrue(texts(popup()).contains("举报文章"));
        click(popup().findViewById(R.id.tv_confirm));
        toast("举报成功");
    }

    @Test
    public void ownArticleCanBePulledOnceAndNotFollowed() {
        doctor("13800000004");
        ArticleActivity first = open(37, false);
        // The owner of the article sees the more menu.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_more).getVisibility());
        click(first.findViewById(R.id.ctv_follow));
        // Following oneself is refused with a toast.
        assertEquals("不能关注自己", TestSupport.lastToast());
        // the doctor's older article, from the doctor page
        click(first.findViewById(R.id.layout_doctor));
        DoctorActivity doctorPage = next(first);
        click(row(root(doctorPage), article(45)));
        ArticleActivity page = next(doctorPage);
        waitFor(() -> !text(page, R.id.tv_article_title).isEmpty());
        String hits = text(page, R.id.tv_read_number);

        click(page.findViewById(R.id.iv_more));
        assertTrue(texts(popup()).contains("下架文章"));
        click(popup().findViewById(R.id.tv_confirm));
        toast("下架成功");
        waitFor(() -> !text(page, R.id.tv_read_number).equals(hits));
        // Pulling sets the article's status to 4 and removes it from the doctor's article list.
        assertEquals(4, detail(45).getSts());
        assertTrue(api().getDoctorArticles(4, 20, 1).blockingFirst().getData().getList().stream().noneMatch(a -> a.getId() == 45));

        // once pulled (sts no longer 3) it cannot be pulled again
        click(page.findViewById(R.id.iv_more));
        click(popup().findViewById(R.id.tv_confirm));
        // A second pull is refused, because the status is no longer 3.
        assertEquals("该文章不能下架", TestSupport.lastToast());
    }

    @Test
    public void doctorPageShowsProfileArticlesAndIntroduction() {
        loggedIn();
        ArticleActivity page = open(14, false);
        click(page.findViewById(R.id.layout_doctor));
        DoctorActivity doctorPage = next(page);
        UserBean server = api().getDoctorInfo(2).blockingFirst().getData();
        waitFor(() -> text(doctorPage, R.id.tv_doctor_name).equals("周明远"));
        assertEquals("副主任医师", text(doctorPage, R.id.tv_position));
        assertEquals("北城整形外科医院 | 眼鼻整形", text(doctorPage, R.id.tv_hospital));
        assertEquals("" + server.getFansNum(), text(doctorPage, R.id.tv_fan_number));
        assertEquals("" + server.getAttentionNum(), text(doctorPage, R.id.tv_follow_number));
        // The collection figure is likes plus collections.
        assertEquals("" + (server.getAppraiseNum() + server.getCollectionNum()), text(doctorPage, R.id.tv_collection_number));
        waitFor(() -> ((ImageView) doctorPage.findViewById(R.id.iv_head)).getDrawable() != null);

        View root = root(doctorPage);
        List<ArticleBean> own = api().getDoctorArticles(2, 20, 1).blockingFirst().getData().getList();
        // Waiting for the last article's row makes sure the whole list has loaded before it is
        // compared.
        row(root, article(own.get(own.size() - 1).getId()));
        @SuppressWarnings("unchecked")
        List<ArticleBean> grid = ((BaseQuickAdapter<ArticleBean, ?>) list(root, article(own.get(0).getId())).getAdapter()).getData();
        // The grid shows the server's articles with the same ids in the same order.
        assertEquals(own.stream().map(ArticleBean::getId).collect(Collectors.toList()),
                grid.stream().map(ArticleBean::getId).collect(Collectors.toList()));
        // Clicks the first clickable view whose texts include the introduction label, then waits
        // for the server's introduction to show.
        click(first(root, v -> v.hasOnClickListeners() && texts(v).contains("个人简介")));
        waitFor(() -> doctorPage.findViewById(R.id.tv_doctor_desc) != null
                && text(doctorPage, R.id.tv_doctor_desc).equals(server.getIntroduce()));
    }

    private static String likesOnCard(Activity home, int id) {
        // Looked up afresh on each call, so polling sees the card's current text.
        return ((TextView) row(root(home), article(id)).findViewById(R.id.tv_like)).getText().toString();
    }

}
