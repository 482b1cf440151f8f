/*
 * Robolectric tests that drive the home screen the way a logged-in user would: bottom tabs,
 * banners, subject and recommendation entries, the tag row with its article pager, likes,
 * pull-to-refresh, paging, tag editing and search. Each test starts through home(), which launches
 * the app and waits for the featured grid to fill. The private helpers then find views inside
 * HomeFragment's view and poll with waitFor until rows are bound, so the assertions run only after
 * the UI has caught up. Expected data comes from calling RetrofitClient directly with
 * blockingFirst, and its titles or ids are compared with what the adapters hold. State that
 * carries across steps sits in SharePreferenceUtil (user, tag list, search keys) and on the server
 * that the client talks to.
 */
package com.zalvora.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalvora.doctor.TestSupport.click;
import static com.zalvora.doctor.TestSupport.next;
import static com.zalvora.doctor.TestSupport.settle;
import static com.zalvora.doctor.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.ArticleActivity;
import com.zalvora.doctor.ui.article.ArticleCategoryActivity;
import com.zalvora.doctor.ui.article.ArticleListFragment;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.home.CyclopediaActivity;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.home.HomeFragment;
import com.zalvora.doctor.ui.home.SearchActivity;
import com.zalvora.doctor.ui.home.TagActivity;
import com.zalvora.doctor.ui.home.WebViewActivity;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    // ---- helpers: the home screen as the app opens it, and what is on it ----

    /** A fresh logged-in user; the launcher opens home, and the featured grid has loaded. */
    private HomeActivity home() {
        // Logging in comes before the launch so that the launcher routes to home and not to login,
        // as LauncherTest shows.
        TestSupport.loggedIn();
        // next takes the activity that the given one started, here the HomeActivity that the
        // launcher opened.
        HomeActivity home = next(TestSupport.launch());
        // grid may be null before the tag pager has an adapter. items turns that into an empty
        // list, so the condition just stays false until page one is bound.
        waitFor(() -> items(grid(home)).size() > 0);
        return home;
    }

    /**
     * Searches the activity's top-level fragments for the home tab. It throws AssertionError
     * rather than returning null, so a missing tab fails right at the lookup.
     */
    private static HomeFragment homeFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static <T extends View> T hv(HomeActivity home, int id) {
        // Looks only inside the home fragment's view, so ids used by other tabs cannot match.
        // requireView throws if that view does not exist yet.
        return homeFragment(home).requireView().findViewById(id);
    }

    /** The search bar over the home tab (the marquee's lines use the same id). */
    private static View searchBar(HomeActivity home) {
        // Only the direct children of the fragment root are checked, because each marquee line
        // also carries R.id.tv_text and a deep findViewById could return one of those lines first.
        ViewGroup root = (ViewGroup) homeFragment(home).requireView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_text) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no search bar");
    }

    /** The grid of the article page shown under the tag row. */
    private static RecyclerView grid(HomeActivity home) {
        ViewPager pager = hv(home, R.id.vp_article);
        // A pager with no adapter has no tag pages yet. Returning null lets callers such as items
        // treat the grid as empty and keep polling.
        if (pager.getAdapter() == null) {
            return null;
        }
        // Casts the adapter's fragment for the current page to ArticleListFragment and takes its
        // scrollable view as the grid.
        return (RecyclerView) ((ArticleListFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem())).getScrollableView();
    }

    /**
     * The element type is chosen by the caller, as in HomeJobsTest.<ArticleBean>items(rv). A null
     * view or adapter gives a fresh empty list instead of throwing.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private static List<String> titles(RecyclerView rv) {
        return HomeJobsTest.<ArticleBean>items(rv).stream().map(ArticleBean::getTitle).collect(Collectors.toList());
    }

    private static List<String> serverTitles(List<ArticleBean> list) {
        return list.stream().map(ArticleBean::getTitle).collect(Collectors.toList());
    }

    /**
     * A view holder exists only for a position that has been laid out. Each poll that finds none
     * scrolls to the position and returns false, so a later poll, after layout, finds it bound.
     */
    private static View row(RecyclerView rv, int position) {
        waitFor(() -> {
            if (rv.findViewHolderForAdapterPosition(position) == null) {
                rv.scrollToPosition(position);
                return false;
            }
            return true;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads every position, not just the visible ones, because row scrolls each position into
     * view. It assumes every row has a TextView with textId.
     */
    private static List<String> rowTexts(RecyclerView rv, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * getDrawable returns a new instance, but drawables loaded from the same resource share one
     * ConstantState, so comparing the states tells whether the view is showing resId.
     */
    private static boolean shows(ImageView iv, int resId) {
        Drawable expected = iv.getContext().getDrawable(resId);
        return iv.getDrawable() != null && iv.getDrawable().getConstantState() == expected.getConstantState();
    }

    private static void idle() {
        // Runs everything queued on the paused main looper, so posted UI work lands before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag on the view from one point to another, in 10 moves. */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        // All events share the down time t. The moves come 20 ms apart and the up comes at t+400.
        // For example, a drag from x 800 to 300 moves through 750, 700 and so on down to 300.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x1, y1, 0));
        // Lets the settle or refresh work that the drag posted run before the caller asserts.
        idle();
    }

    /** Scrolls the grid to its end until it holds at least n articles. */
    private static void scrollUntil(RecyclerView rv, int n) {
        // Each poll jumps to the last item, which triggers the adapter's load-more, and succeeds
        // once n articles are held. With fewer than n on the server it keeps polling.
        waitFor(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return items(rv).size() >= n;
        });
    }

    /**
     * Sets the text and fires the keyboard's search action as a tap on the search key would. idle
     * then flushes the posted work, and the same activity is returned for chaining.
     */
    private static SearchActivity searchFor(SearchActivity search, String key) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return search;
    }

    private static RecyclerView results(SearchActivity search) {
        // Null until the results fragment has been added into R.id.layout_article.
        Fragment f = search.getSupportFragmentManager().findFragmentById(R.id.layout_article);
        return f == null ? null : (RecyclerView) ((ArticleListFragment) f).getScrollableView();
    }

    // ---- the home screen ----

    @Test
    public void tabsSwitchByBarAndSwipe_backTwiceExits() {
        HomeActivity home = home();
        ViewPager vp = home.findViewById(R.id.vp_home);
        ImageView iv1 = home.findViewById(R.id.iv_1);
        ImageView iv4 = home.findViewById(R.id.iv_4);
        // The selected tab's icon is 56dp wide. Once another tab is chosen it shrinks to 31dp, as
        // asserted below.
        assertEquals(UIUtils.dip2px(56), iv1.getLayoutParams().width);
        assertTrue(shows(iv1, R.mipmap.home_doc_select));
        assertTrue(shows(iv4, R.mipmap.home_mine_unselect));

        // a swipe to the left opens the events tab
        drag(vp, vp.getWidth() * 0.8f, 40, vp.getWidth() * 0.3f, 40);
        // Dragging from 80% to 30% of the width moves more than half a page, so the pager goes to
        // the next index, 1.
        assertEquals(1, vp.getCurrentItem());
        assertTrue(shows(home.findViewById(R.id.iv_2), R.mipmap.home_event_select));
        assertTrue(shows(iv1, R.mipmap.home_doc_unselect));

        // Tapping the fourth bottom item jumps straight to index 3, and both the old and the new
        // icons swap image and width.
        click(home.findViewById(R.id.ll_bottom_4));
        assertEquals(3, vp.getCurrentItem());
        assertEquals(UIUtils.dip2px(56), iv4.getLayoutParams().width);
        assertEquals(UIUtils.dip2px(31), iv1.getLayoutParams().width);
        assertTrue(shows(iv4, R.mipmap.home_mine_select));
        assertTrue(shows(home.findViewById(R.id.iv_2), R.mipmap.home_event_unselect));
        assertEquals(android.graphics.Color.BLACK, ((TextView) home.findViewById(R.id.tv4)).getCurrentTextColor());

        // The first back press only shows the toast and keeps the activity. The immediate second
        // press finishes it.
        home.onBackPressed();
        assertEquals("再点击一次返回退出程序", TestSupport.lastToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannersPageByThemselvesAndOpenArticleOrPage() {
        HomeActivity home = home();
        View banner = hv(home, R.id.banner_home);
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        waitFor(() -> pages.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, pages.getCurrentItem());
        // 5200 ms of clock time allows one automatic turn, so the page moves from 0 to exactly 1.
        settle(5200);
        assertEquals(1, pages.getCurrentItem());

        // Banner 1 opens WebViewActivity, which gets its address in the "url" extra and loads that
        // same address.
        click(page(pages, 1));
        WebViewActivity web = next(home);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/page/safety-week.html"));
        assertEquals(web.getIntent().getStringExtra("url"),
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        // Jumps back without animation so page(pages, 0) finds the first banner at left 0. That
        // banner opens article 47.
        pages.setCurrentItem(0, false);
        click(page(pages, 0));
        ArticleActivity article = next(home);
        assertEquals(47, article.getIntent().getIntExtra("id", 0));
        waitFor(() -> TestSupport.texts(article.getWindow().getDecorView()).contains("2025中国医美行业合规发展大会在沪召开"));
    }

    /** The banner page at the position (ViewPager lays page n at n widths). */
    private static View page(ViewPager pages, int position) {
        // A one-element array lets the lambda hand out the view it finds. Requiring a width above
        // 0 keeps an unlaid pager from matching position 0, where every child's left is 0.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getWidth() > 0 && pages.getChildAt(i).getLeft() == position * pages.getWidth()) {
                    found[0] = pages.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void subjectOpensCategoryPageWithItsArticles() {
        HomeActivity home = home();
        RecyclerView subjects = hv(home, R.id.rv_subjects);
        // The row holds four subjects, and the first one is expected to list category 3.
        waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 4);
        click(row(subjects, 0));
        ArticleCategoryActivity category = next(home);
        assertEquals(View.VISIBLE, category.findViewById(R.id.iv_category).getVisibility());
        List<ArticleBean> expected = RetrofitClient.getInstance().getArticlesByCategoryId(3, 20, 1).blockingFirst().getData().getList();
        assertFalse(expected.isEmpty());
        ArticleListFragment list = (ArticleListFragment) category.getSupportFragmentManager().findFragmentById(R.id.layout_article);
        RecyclerView rv = (RecyclerView) list.getScrollableView();
        // Waits for the sizes to match first, then compares order and the first row's rendered
        // title.
        waitFor(() -> items(rv).size() == expected.size());
        assertEquals(serverTitles(expected), titles(rv));
        assertEquals(expected.get(0).getTitle(), ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void recommendationRotatesAndOpensTheShownArticle() {
        HomeActivity home = home();
        List<ArticleBean> recommended = RetrofitClient.getInstance().getRecommendArticles(20, 1).blockingFirst().getData().getList();
        android.widget.ViewFlipper marquee = hv(home, R.id.tv_recommend);
        // The flipper gets one child per recommended article.
        waitFor(() -> marquee.getChildCount() == recommended.size());
        assertEquals(View.VISIBLE, hv(home, R.id.cv_recommend).getVisibility());
        assertEquals(0, marquee.getDisplayedChild());
        // Robolectric's windows never report themselves visible, so tell the flipper as a device would
        marquee.dispatchWindowVisibilityChanged(View.VISIBLE);
        assertEquals(recommended.get(0).getDescription(),
                ((TextView) marquee.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        // About one flip interval: the displayed child moves from 0 to 1.
        settle(3200);
        assertEquals(1, marquee.getDisplayedChild());
        // The card opens the article on the line being shown, here index 1, not always the first.
        click(hv(home, R.id.cv_recommend));
        ArticleActivity article = next(home);
        assertEquals(recommended.get(1).getId(), article.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void tagRowMovesPagerAndEachPageListsItsArticles() {
        HomeActivity home = home();
        RecyclerView tags = hv(home, R.id.rv_tags);
        ViewPager pager = hv(home, R.id.vp_article);
        List<TagBean> server = RetrofitClient.getInstance().tags().blockingFirst().getData();
        // The two fixed tags come first, followed by the server's tags in server order.
        List<String> names = new ArrayList<>(Arrays.asList("精选", "关注"));
        names.addAll(server.stream().map(TagBean::getName).collect(Collectors.toList()));
        assertEquals(names, rowTexts(tags, R.id.tv_tag_name));
        // There is one pager page per tag, and page 0 shows the featured articles.
        assertEquals(names.size(), pager.getAdapter().getCount());
        assertEquals(serverTitles(RetrofitClient.getInstance().getFeaturedArticles(20, 1).blockingFirst().getData().getList()),
                titles(grid(home)));

        // Row 2 is the first server tag, so the pager moves to index 2 and lists server.get(0)'s
        // articles.
        click(row(tags, 2));
        assertEquals(2, pager.getCurrentItem());
        List<ArticleBean> expected = RetrofitClient.getInstance().getArticlesByTagId(server.get(0).getId(), 20, 1).blockingFirst().getData().getList();
        waitFor(() -> titles(grid(home)).equals(serverTitles(expected)));
        click(row(grid(home), 0));
        ArticleActivity article = next(home);
        assertEquals(expected.get(0).getId(), article.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void likeAndUnlikeFromGridCard() {
        HomeActivity home = home();
        RecyclerView rv = grid(home);
        ArticleBean first = HomeJobsTest.<ArticleBean>items(rv).get(0);
        // The count is taken before the tap, so the expected texts are count+1 after liking and
        // count after unliking.
        int count = first.getAppraiseNum();
        click(row(rv, 0).findViewById(R.id.iv_like));
        waitFor(() -> ((TextView) row(rv, 0).findViewById(R.id.tv_like)).getText().toString().equals(String.valueOf(count + 1)));
        assertTrue(shows(row(rv, 0).findViewById(R.id.iv_like), R.mipmap.ic_like_list));
        // Polled because the like request is asynchronous. The server's detail must report the
        // article as appraised.
        waitFor(() -> RetrofitClient.getInstance().articleDetail(first.getId()).blockingFirst().getData().isAppraise());

        click(row(rv, 0).findViewById(R.id.iv_like));
        waitFor(() -> ((TextView) row(rv, 0).findViewById(R.id.tv_like)).getText().toString().equals(String.valueOf(count)));
        assertTrue(shows(row(rv, 0).findViewById(R.id.iv_like), R.mipmap.ic_unlike_list));
        waitFor(() -> !RetrofitClient.getInstance().articleDetail(first.getId()).blockingFirst().getData().isAppraise());
    }

    @Test
    public void pullRefreshesOnlyAtTop_blurShowsWhileScrolled() {
        HomeActivity home = home();
        RecyclerView rv = grid(home);
        // At least two pages (40 items) are loaded, so the later check shows that a pull at the
        // top really reset the list.
        scrollUntil(rv, 40);
        View spring = hv(home, R.id.spring_view);
        View blur = hv(home, R.id.topBlurView);
        rv.scrollToPosition(0);
        settle(300);
        assertEquals(View.GONE, blur.getVisibility());

        // pushed up, the header scrolls away and the blur bar shows; a pull down then only brings it back
        drag(spring, 100, spring.getHeight() * 0.8f, 100, spring.getHeight() * 0.3f);
        // The outer vertical layout, not the grid, has scrolled, which moves the header out of
        // view.
        assertTrue(hv(home, R.id.vertical_scroll_layout).getScrollY() > 0);
        assertEquals(View.VISIBLE, blur.getVisibility());
        // A pull while the header is hidden only scrolls it back. The grid still holding 40 items
        // shows that no refresh ran.
        drag(spring, 100, spring.getHeight() * 0.2f, 100, spring.getHeight() * 0.9f);
        settle(1000);
        assertEquals(0, hv(home, R.id.vertical_scroll_layout).getScrollY());
        assertEquals(View.GONE, blur.getVisibility());
        assertEquals(40, items(rv).size());

        // at the top, a pull refreshes: the grid is back to its first page
        drag(spring, 100, spring.getHeight() * 0.2f, 100, spring.getHeight() * 0.9f);
        // The refresh replaces the list with page one's 20 articles.
        waitFor(() -> items(rv).size() == 20);
        // Waits for the refresh indicator to finish so that no refresh is still running when the
        // test ends.
        waitFor(() -> !((in.srain.cube.views.ptr.PtrFrameLayout) spring).isRefreshing());
    }

    @Test
    public void editTagsDeleteAddDragAndSaveRebuildsHomeRow() {
        HomeActivity home = home();
        RecyclerView tagsRow = hv(home, R.id.rv_tags);
        // A fresh user's row holds 9 tags, and the tag screen shows the same 9 as selected plus 7
        // others.
        waitFor(() -> tagsRow.getAdapter().getItemCount() == 9);
        click(hv(home, R.id.iv_tag_more));
        TagActivity tags = next(home);
        RecyclerView mine = tags.findViewById(R.id.rv_tag_select);
        RecyclerView all = tags.findViewById(R.id.rv_all_tag);
        assertEquals(9, mine.getAdapter().getItemCount());
        assertEquals(7, all.getAdapter().getItemCount());

        // tv_edit toggles edit mode and relabels itself. In edit mode the first two fixed tags
        // still show no delete icon.
        click(tags.findViewById(R.id.tv_edit));
        assertEquals("完成", ((TextView) tags.findViewById(R.id.tv_edit)).getText().toString());
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.iv_delete).getVisibility());
        // delete 皮肤护理 (position 2): it goes to the end of all tags, unselected
        click(row(mine, 2).findViewById(R.id.iv_delete));
        idle();
        // One tag fewer. The deleted tag appears in the all-tags list at position 6.
        assertEquals(8, mine.getAdapter().getItemCount());
        assertEquals("皮肤护理", ((TextView) row(all, 6).findViewById(R.id.tv_tag_name)).getText().toString());
        // add it back from all tags: appended to my tags
        click(row(all, 6).findViewById(R.id.iv_delete));
        idle();
        assertEquals("皮肤护理", rowTexts(mine, R.id.tv_tag_name).get(8));
        // drag the last tag over position 2; nothing moves onto the first two
        assertTrue(dragOver(mine, 8, 2));
        assertEquals("皮肤护理", rowTexts(mine, R.id.tv_tag_name).get(2));
        assertFalse(dragOver(mine, 2, 1));
        assertEquals(Arrays.asList("精选", "关注", "皮肤护理"), rowTexts(mine, R.id.tv_tag_name).subList(0, 3));

        // A snapshot of the final order, which the save must store and home must rebuild from.
        List<String> saved = rowTexts(mine, R.id.tv_tag_name);
        // The second tv_edit tap saves and finishes TagActivity.
        click(tags.findViewById(R.id.tv_edit));
        assertTrue(tags.isFinishing());
        assertEquals(saved, SharePreferenceUtil.getTagList().stream().map(TagBean::getName).collect(Collectors.toList()));
        // Lets home apply the saved list before its row and pager are read again.
        idle();
        RecyclerView rebuilt = hv(home, R.id.rv_tags);
        assertEquals(saved, rowTexts(rebuilt, R.id.tv_tag_name));
        assertEquals(9, ((ViewPager) hv(home, R.id.vp_article)).getAdapter().getCount());
    }

    /** What ItemTouchHelper asks TagActivity while a chip is dragged over another (it is attached in edit mode). */
    private static boolean dragOver(RecyclerView rv, int from, int to) {
        // ItemTouchHelper adds itself as an item decoration, so decoration 0 is taken as the
        // helper and its private callback is read through reflection.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(rv.getItemDecorationAt(0), "mCallback");
        // Calls onMove directly instead of simulating a long-press drag, and returns what the
        // callback answered.
        boolean moved = callback.onMove(rv, rv.findContainingViewHolder(row(rv, from)), rv.findContainingViewHolder(row(rv, to)));
        idle();
        return moved;
    }

    @Test
    public void searchKeepsHistoryAndShowsResults_binClears_keywordOpensSearch() {
        HomeActivity home = home();
        // Tapping the search bar opens SearchActivity.
        click(searchBar(home));
        SearchActivity search = searchFor(next(home), "防晒");
        List<ArticleBean> expected = RetrofitClient.getInstance().searchArticles("防晒", 20, 1).blockingFirst().getData().getList();
        assertFalse(expected.isEmpty());
        waitFor(() -> titles(results(search)).equals(serverTitles(expected)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.nsv_search).getVisibility());
        RecyclerView history = search.findViewById(R.id.rv_history);
        searchFor(search, "面膜");
        // The newest key is listed first.
        assertEquals(Arrays.asList("面膜", "防晒"), rowTexts(history, R.id.tv_history));
        // a history tap searches that key again
        click(row(history, 1));
        assertEquals("防晒", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        waitFor(() -> titles(results(search)).equals(serverTitles(expected)));

        // The bin asks for confirmation in a PopupWindow. Confirming empties both the shown
        // history and the stored keys.
        click(search.findViewById(R.id.iv_delete_search));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        idle();
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(SharePreferenceUtil.getSearchKey().isEmpty());

        // a keyword on an article page opens the search with it
        click(row(results(search), 0));
        ArticleActivity article = next(search);
        waitFor(() -> article.findViewById(R.id.tv_keyword) != null);
        TextView tv = article.findViewById(R.id.tv_keyword);
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.getText().length(), ClickableSpan.class);
        // Calls the span's onClick directly, as a tap on that keyword would.
        spans[0].onClick(tv);
        SearchActivity again = next(article);
        String key = expected.get(0).getKeywordList().get(0);
        assertEquals(key, ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        waitFor(() -> results(again) != null && !items(results(again)).isEmpty());
        // History was cleared above, so holding only this key shows that the search opened from
        // the article stored it.
        assertEquals(Arrays.asList(key), SharePreferenceUtil.getSearchKey());
    }

    @Test
    public void searchShowsEncyclopediaCardAndItsDetailPage() {
        HomeActivity home = home();
        click(searchBar(home));
        SearchActivity search = searchFor(next(home), "玻尿酸");
        View card = search.findViewById(R.id.layout_cyclopedia);
        // The encyclopedia card appears only after the asynchronous search answer arrives.
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("玻尿酸", ((TextView) search.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) search.findViewById(R.id.tv_cyclopedia)).getText().toString().startsWith("玻尿酸是"));
        click(search.findViewById(R.id.tv_detail));
        CyclopediaActivity detail = next(search);
        ViewGroup content = detail.findViewById(R.id.layout_content);
        // The detail sections load asynchronously, so the test waits until the last heading is
        // present.
        waitFor(() -> TestSupport.texts(content).contains("注意事项"));
        assertEquals("透明质酸、HA", ((TextView) detail.findViewById(R.id.tv_alice)).getText().toString());
        assertEquals("玻尿酸", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(TestSupport.texts(content).containsAll(Arrays.asList("简介", "适应人群", "注意事项")));
    }

    // ---- rules and error paths ----

    @Test
    public void paging_endsExactlyAtServerTotal() {
        HomeActivity home = home();
        RecyclerView rv = grid(home);
        // The server's total for the featured list is the exact count that paging must end at.
        int total = RetrofitClient.getInstance().getFeaturedArticles(20, 1).blockingFirst().getData().getTotal();
        assertEquals(20, items(rv).size());
        // The next page fails once; it is asked for again, not skipped, on the next load-more.
        System.setProperty("doctor.stubDown", "/api/article/getFeaturedArticles");
        // The property is cleared in finally, so it covers only this one load-more even if settle
        // throws.
        try {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            settle(500);
        } finally {
            System.clearProperty("doctor.stubDown");
        }
        // The failed page added nothing.
        assertEquals(20, items(rv).size());
        // Loading up to the total includes the page that failed before.
        scrollUntil(rv, total);
        // Three more attempts at the end must neither add items nor duplicate any.
        for (int i = 0; i < 3; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            settle(500);
        }
        List<ArticleBean> all = items(rv);
        assertEquals(total, all.size());
        // Counting distinct ids proves that the retried page was not appended twice.
        assertEquals(total, all.stream().map(ArticleBean::getId).distinct().count());
        assertTrue(TestSupport.texts(rv).contains(rv.getContext().getString(com.chad.library.R.string.brvah_load_end)));
    }

    @Test
    public void screensTakeEventsOnlyWhileTheyLive() {
        HomeActivity home = home();
        // Each tab's view is rebuilt while the tab itself lives on, as on a return from the back stack.
        FragmentManager fm = home.getSupportFragmentManager();
        // The list is copied because detach and attach change the manager's fragments. commitNow
        // applies each transaction at once.
        for (Fragment f : new ArrayList<>(fm.getFragments())) {
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
        }
        // Each rebuilt view reloads its grid before the checks.
        waitFor(() -> items(grid(home)).size() > 0);
        // The article pages belong to the home tab, not to the screen.
        assertTrue(fm.getFragments().stream().noneMatch(f -> f instanceof ArticleListFragment));

        // An activity that is built, set up and then destroyed must no longer be registered on the
        // default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(Robolectric.buildActivity(HomeActivity.class).setup().destroy().get()));

        // A user without a password is logged out at once, and home sets nothing up.
        UserBean user = SharePreferenceUtil.getUserInfo();
        // isSetPwd 0 is stored before launch, so home sees a user without a password.
        user.setIsSetPwd(0);
        SharePreferenceUtil.saveUserInfo(user);
        HomeActivity noPassword = next(TestSupport.launch());
        assertTrue(next(noPassword) instanceof LoginActivity);
        // The activity that sent the user to login never registered.
        assertFalse(EventBus.getDefault().isRegistered(noPassword));
    }

    @Test
    public void tags_storedListKeepsOrderDropsGoneNamesAddsNoNewOnes() {
        // The tag list is saved before launch, so home builds its row from it.
        TestSupport.loggedIn();
        SharePreferenceUtil.saveTagList(new ArrayList<>(Arrays.asList(new TagBean(-1, "精选"), new TagBean(-2, "关注"),
                new TagBean(5, "抗衰老"), new TagBean(99, "已下线标签"), new TagBean(1, "皮肤护理"))));
        HomeActivity home = next(TestSupport.launch());
        RecyclerView tags = hv(home, R.id.rv_tags);
        // Four tags remain. Id 99 is dropped, and server tags that are not in the stored list are
        // not added.
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        List<String> kept = Arrays.asList("精选", "关注", "抗衰老", "皮肤护理");
        assertEquals(kept, rowTexts(tags, R.id.tv_tag_name));
        // The stored list itself is rewritten without the dropped tag.
        assertEquals(kept, SharePreferenceUtil.getTagList().stream().map(TagBean::getName).collect(Collectors.toList()));
        assertEquals(4, ((ViewPager) hv(home, R.id.vp_article)).getAdapter().getCount());
    }

    @Test
    public void history_newKeysGoFirstRepeatsKeepTheirPlace_emptyResultShowsEmptyView() {
        HomeActivity home = home();
        click(searchBar(home));
        SearchActivity search = next(home);
        searchFor(search, "激光");
        searchFor(search, "针灸");
        // Searching an existing key again leaves the order as [针灸, 激光] instead of moving that key
        // to the front.
        searchFor(search, "激光");
        assertEquals(Arrays.asList("针灸", "激光"), SharePreferenceUtil.getSearchKey());
        assertEquals(Arrays.asList("针灸", "激光"), rowTexts(search.findViewById(R.id.rv_history), R.id.tv_history));

        searchFor(search, "查无此文");
        // A search with no results shows the adapter's empty view and hides the encyclopedia card.
        waitFor(() -> results(search) != null && ((BaseQuickAdapter<?, ?>) results(search).getAdapter()).hasEmptyView());
        assertTrue(items(results(search)).isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.layout_cyclopedia).getVisibility());
        // A key with no results is still stored, at the front.
        assertEquals(Arrays.asList("查无此文", "针灸", "激光"), SharePreferenceUtil.getSearchKey());
    }
}

