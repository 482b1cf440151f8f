/*
 * Shows the user's collection as two tabs, each an ArticleListFragment inside a ViewPager. The tab
 * bar and the pager are kept in step by two listeners: selecting a tab moves the pager, and
 * swiping the pager selects the tab.
 */
package com.zalvora.doctor.ui.fav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityFavBinding;
import com.zalvora.doctor.ui.article.ArticleListFragment;
import com.zalvora.doctor.ui.home.adapter.MyViewPagerAdapter;
import com.zalvora.doctor.ui.home.bean.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class FavActivity extends BaseActivity {

    ActivityFavBinding binding;
    /**
     * Tab titles. Their order must match the order in which fragments are added to mFragments
     * below.
     */
    private String[] mTitles = new String[]{"文章", "大事件"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showFullScreen();
        showTitleBar("我的收藏");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // Both fragments take the same second argument, 1. They differ only in the first: 4 for
        // the first tab and 5 for the second.
        mFragments.add(ArticleListFragment.getFragment(4, 1));
        mFragments.add(ArticleListFragment.getFragment(5, 1));
        binding.vpFav.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.tabFav.setTabData(mTabEntities);
        // Tapping a tab moves the pager. Reselecting the current tab does nothing.
        binding.tabFav.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpFav.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Pager swipes update the tab bar, completing the two-way link with the tab listener
        // above.
        binding.vpFav.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabFav.setCurrentTab(position);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
