/*
 * Shows a paged list of users, either the ones the current user follows or the current user's
 * fans, picked by the "type" extra, and lets each row be followed or unfollowed. onCreate reads
 * the type, wires the adapter to the shared list field, then calls getUsers for page 1. The
 * load-more listener raises curPage and calls getUsers again, and onSuccess replaces the list on
 * page 1 and appends on later pages. Tapping a row opens DoctorActivity for that user; tapping its
 * follow view calls changeAttention, which flips that row after the server answers.
 */
package com.zalvora.doctor.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityMyFollowBinding;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.BaseResponse;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.DoctorActivity;
import com.zalvora.doctor.ui.home.bean.ListBean;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.adapter.FollowUserAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The users I follow, or my fans, 20 per page. The follow button of a row follows or unfollows
 * that user.
 */
public class MyFollowActivity extends BaseActivity {
    /**
     * Only TYPE_FANS is tested for, so any other value, including a missing extra, shows the
     * followed users.
     */
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_FANS = 1;

    ActivityMyFollowBinding binding;
    private FollowUserAdapter adapter;
    /**
     * The adapter is built on this very list and it is never reassigned, so clear and addAll must
     * act on this instance, followed by a notify call; a new list object would not reach the
     * adapter.
     */
    private List<UserBean> list = new ArrayList<>();
    private int type;
    /**
     * Pages count from 1, and a page of 1 means the next response replaces the list instead of
     * extending it.
     */
    private int curPage = 1;

    /**
     * @param type TYPE_FOLLOW or TYPE_FANS, carried in the "type" extra
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyFollowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra("type", TYPE_FOLLOW);
        showTitleBar(type == TYPE_FANS ? "我的粉丝" : "我的关注");
        initView();
        getUsers();
    }

    private void initView() {
        adapter = new FollowUserAdapter(list);
        binding.rvFollows.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFollows.setAdapter(adapter);
        // position indexes list directly, so list and the adapter's rows must stay in the same
        // order.
        adapter.setOnItemClickListener((adapter, view, position) -> DoctorActivity.start(mContext, list.get(position).getUserId()));
        // Child clicks reach the listener below only for view ids registered here.
        adapter.addChildClickViewIds(R.id.ctv_follow);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ctv_follow) {
                changeAttention(position);
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Next page; onSuccess appends it because curPage is no longer 1.
            curPage++;
            getUsers();
        });
    }

    private void getUsers() {
        // Both requests take the page size, 20, and the current page.
        Observable<BaseResponse<ListBean<UserBean>>> observable = type == TYPE_FANS
                ? RetrofitClient.getInstance().getFans(20, curPage)
                : RetrofitClient.getInstance().getAttentionUsers(20, curPage);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because onSuccess changes the list and the adapter.
        observable.compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<UserBean>>() {
                    @Override
                    public void onSuccess(ListBean<UserBean> model) {
                        if (curPage == 1) {
                            list.clear();
                        }
                        // A total of 0 only sets the empty view; on page 1 the list has just been
                        // cleared, so nothing is shown.
                        if (model.getTotal() == 0) {
                            adapter.setEmptyView(R.layout.layout_empty_view);
                        } else {
                            // With a total of 45, page 1 brings the list to 20, page 2 to 40, and
                            // page 3 to 45, which equals the total and ends loading.
                            list.addAll(model.getList());
                            adapter.getLoadMoreModule().loadMoreComplete();
                            // Loading stops once the loaded count reaches the server total.
                            if (model.getTotal() == list.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                        // Refreshes every row, since a first page can replace the whole list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed next page is asked for again on the next load-more.
                        if (curPage > 1) {
                            curPage--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    /**
     * Unfollows a followed user and follows any other; the row changes once the server agrees.
     */
    private void changeAttention(int position) {
        // userBean and position are captured now and used again when the response arrives.
        UserBean userBean = list.get(position);
        JSONObject object = new JSONObject();
        object.put("userId", userBean.getUserId());
        (userBean.isAttention() ? RetrofitClient.getInstance().cancelAttention(object) : RetrofitClient.getInstance().attentionUser(object))
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The flag flips only on success; on failure the row keeps its old state.
                        userBean.setAttention(!userBean.isAttention());
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }
}
