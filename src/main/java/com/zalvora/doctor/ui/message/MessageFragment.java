package com.zalvora.doctor.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BaseFragment;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.FragmentMessageBinding;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.home.adapter.MyViewPagerAdapter;
import com.zalvora.doctor.ui.home.bean.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Message tab: one page per message type, with a dot on each tab that has unread messages. The
 * page that is open counts as read.
 */
public class MessageFragment extends BaseFragment {

    FragmentMessageBinding binding;
    /**
     * Tab titles and message types pair by index.
     */
    private String[] mTitles = {"互动消息", "系统消息"};
    private int[] mTypes = {1, 2};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
            mFragments.add(MessageListFragment.getFragment(mTypes[i]));
        }
        binding.vpMessageList.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), mFragments));
        binding.tabMessage.setTabData(mTabEntities);
        binding.tabMessage.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpMessageList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.vpMessageList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabMessage.setCurrentTab(position);
                readMessages(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Runs each time the tab is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUnReadStatus();
    }

    private void getUnReadStatus() {
        RetrofitClient.getInstance().hasUnReadMsg()
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UnReadStatusBean>() {
                    @Override
                    public void onSuccess(UnReadStatusBean data) {
                        boolean[] unRead = {data.isInteractionUnRead(), data.isSystemUnRead()};
                        int current = binding.vpMessageList.getCurrentItem();
                        // The open page gets no dot; its messages are marked read instead.
                        for (int i = 0; i < unRead.length; i++) {
                            if (unRead[i] && i != current) {
                                binding.tabMessage.showDot(i);
                            } else {
                                binding.tabMessage.hideMsg(i);
                            }
                        }
                        if (unRead[current]) {
                            readMessages(current);
                        }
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
     * Marks every message of the page's type read and takes the dot off its tab.
     */
    private void readMessages(int position) {
        JSONObject object = new JSONObject();
        object.put("messageType", mTypes[position]);
        RetrofitClient.getInstance().readMessagesByType(object)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        binding.tabMessage.hideMsg(position);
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
