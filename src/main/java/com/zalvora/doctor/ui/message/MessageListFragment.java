package com.zalvora.doctor.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseFragment;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.FragmentMessageListBinding;
import com.zalvora.doctor.event.MsgRefreshEvent;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.ArticleActivity;
import com.zalvora.doctor.ui.home.bean.ListBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages of one type, 20 per page, with pull-to-refresh and load-more. A push reloads the list.
 */
public class MessageListFragment extends BaseFragment {

    private static final String MESSAGE_TYPE = "messageType";
    FragmentMessageListBinding binding;
    private MessageAdapter adapter;
    private List<MessageBean> list = new ArrayList<>();
    private int messageType;
    private int curPage = 1;

    /**
     * @param messageType 1 互动消息, 2 系统消息
     */
    public static MessageListFragment getFragment(int messageType) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_TYPE, messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageListBinding.inflate(inflater, container, false);
        messageType = getArguments().getInt(MESSAGE_TYPE);
        initView();
        getMessages();
        // Paired with the unregister in onDestroyView, because the reload writes into the views.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    private void initView() {
        adapter = new MessageAdapter(list);
        binding.rvMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMsg.setAdapter(adapter);
        // A tapped message is marked read; one about an article opens it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MessageBean messageBean = list.get(position);
            messagesRead(messageBean.getId());
            if (messageBean.getArticleId() != 0) {
                ArticleActivity.start(getActivity(), messageBean.getArticleId());
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Next page; onSuccess appends it because curPage is no longer 1.
            curPage++;
            getMessages();
        });
        binding.swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getMessages();
            }
        });
    }

    private void getMessages() {
        RetrofitClient.getInstance().messages(20, curPage, messageType)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<MessageBean>>() {
                    @Override
                    public void onSuccess(ListBean<MessageBean> model) {
                        // Cleared only when page 1 arrives, so the old rows stay until then.
                        if (curPage == 1) {
                            list.clear();
                        }
                        if (model.getTotal() == 0) {
                            adapter.setEmptyView(R.layout.layout_empty_view);
                        } else {
                            list.addAll(model.getList());
                            adapter.getLoadMoreModule().loadMoreComplete();
                            // Loading stops once the loaded count reaches the server total.
                            if (model.getTotal() == list.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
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
                        binding.swipeRefreshLayout.refreshComplete();
                    }
                });
    }

    private void messagesRead(int id) {
        RetrofitClient.getInstance().messagesRead(id)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    /**
     * PushHelper posts this for every push, from the push thread; the reload starts on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgRefresh(MsgRefreshEvent event) {
        curPage = 1;
        getMessages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
