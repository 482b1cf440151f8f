/*
 * Shows a paged list of important events fetched 20 at a time, with pull-to-refresh, load-more and
 * an appraise toggle on each row. curPage and list are shared by the refresh handler, the
 * load-more listener and getEvents. Refresh resets curPage to 1, load-more increments it, and the
 * response callback clears the list only when curPage is 1. Tapping a row opens ArticleActivity
 * for that article id. Appraise changes made elsewhere arrive over EventBus and are copied into
 * matching rows.
 */
package com.zalvora.doctor.ui.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseFragment;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.FragmentEventBinding;
import com.zalvora.doctor.event.AppriseNotifyEvent;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.ArticleActivity;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.home.bean.ListBean;
import com.zalvora.doctor.utils.ToastUtil;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventFragment extends BaseFragment {

    FragmentEventBinding binding;
    EventAdapter adapter;
    /**
     * The 1-based page number sent with each request. Only refresh resets it.
     */
    private int curPage = 1;
    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    private List<ArticleBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEventBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initView();
        getEvents();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return root;
    }

    private void initView() {
        adapter = new EventAdapter(list);
        binding.rvEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvEvent.setAdapter(adapter);
        // The position indexes list directly, which holds because the adapter was given this same
        // list.
        adapter.setOnItemClickListener((adapter, view, position) -> ArticleActivity.start(getActivity(), list.get(position).getId()));
        adapter.addChildClickViewIds(R.id.iv_apprise);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_apprise) {
                appriseStatus(position);
            }
        });
        // Load-more advances the page before fetching. onFailure steps it back if that page fails.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                curPage++;
                getEvents();
            }
        });
        // Pull-to-refresh restarts from page 1, which makes the success callback replace the rows
        // rather than append to them.
        binding.swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getEvents();
            }
        });
    }

    /**
     * Requests page curPage with a page size of 20 on the IO scheduler and handles the result on
     * the main thread.
     */
    private void getEvents() {
        RetrofitClient.getInstance().getImportantEvents(20, curPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<ArticleBean>>() {
                    @Override
                    public void onSuccess(ListBean<ArticleBean> model) {
                        // Clearing happens only after a response arrives, so the old rows stay
                        // visible while a refresh is in flight.
                        if (curPage == 1) {
                            list.clear();
                        }
                        // A total of 0 shows the empty layout and adds no rows.
                        if (model.getTotal() == 0) {
                            adapter.setEmptyView(R.layout.layout_empty_view);
                        } else {
                            list.addAll(model.getList());
                            adapter.getLoadMoreModule().loadMoreComplete();
                            // Paging stops once the accumulated count equals the server total.
                            // With a total of 45, pages of 20, 20 and 5 bring the list to 45 after
                            // page 3, and then loadMoreEnd is called.
                            if (model.getTotal() == list.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                        // Redraws the whole list, because rows may have been both cleared and
                        // appended.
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
                        // Stops the pull-to-refresh indicator when the request finishes.
                        binding.swipeRefreshLayout.refreshComplete();
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Toggles the appraise state of the row at pos before any request is sent. The flag flips, the
     * count goes down by 1 if it was set and up by 1 otherwise, and the toast shows at once.
     */
    public void appriseStatus(int pos) {
        boolean appraise = list.get(pos).isAppraise();
        list.get(pos).setAppraise(!appraise);
        list.get(pos).setAppraiseNum(list.get(pos).getAppraiseNum() + (appraise ? -1 : 1));
        adapter.notifyItemChanged(pos);
        ToastUtil.showShortToast(appraise ? "取消点赞成功" : "点赞成功");
        JSONObject object = new JSONObject();
        object.put("articleId", list.get(pos).getId());
        // The value before the toggle picks the call: an appraised article is cancelled, otherwise
        // it is appraised. All callbacks are empty, so the row keeps its toggled state whatever
        // the server answers.
        if (appraise) {
            RetrofitClient.getInstance().cancelApprise(object).compose(bindToLife())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void complete() {
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                }
            });
        } else {
            RetrofitClient.getInstance().apprise(object).compose(bindToLife())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void complete() {
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                }
            });
        }
    }

    /**
     * Copies an appraise change made on another screen into every row with the same id.
     */
    @Subscribe
    public void appriseEvent(AppriseNotifyEvent notifyEvent) {
        // Only events of type 1 apply to this list.
        if (notifyEvent.getType() == 1) {
            for (int i = 0; i < list.size(); i++) {
                ArticleBean articleBean = list.get(i);
                if (articleBean.getId() == notifyEvent.getId()) {
                    articleBean.setAppraise(notifyEvent.isApprise());
                    // The count moves one step from its current value in the direction the event
                    // gives. For example, 7 becomes 8 for an appraise.
                    articleBean.setAppraiseNum(notifyEvent.isApprise() ? articleBean.getAppraiseNum() + 1 : articleBean.getAppraiseNum() - 1);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
