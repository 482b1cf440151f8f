/*
 * Drives the home screen: a blurred title bar, a banner carousel, a horizontal subject list, a
 * recommendation card and a tabbed pager of article lists with one page per saved tag.
 * onCreateView asks HomePresenter to load data, and the presenter answers through the HomeView
 * callbacks. Each callback rebuilds its own section from lists held on the presenter. A
 * pull-to-refresh reloads the presenter and every article page, and loadComplete ends the refresh
 * animation. A TagSelectEvent rebuilds the tabs from SharePreferenceUtil; the EventBus
 * registration made in onCreateView is dropped in onDestroyView.
 */
package com.zalvora.doctor.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseFragment;
import com.zalvora.doctor.databinding.FragmentHomeBinding;
import com.zalvora.doctor.event.TagSelectEvent;
import com.zalvora.doctor.ui.article.ArticleActivity;
import com.zalvora.doctor.ui.article.ArticleCategoryActivity;
import com.zalvora.doctor.ui.article.ArticleListFragment;
import com.zalvora.doctor.ui.home.adapter.MyViewPagerAdapter;
import com.zalvora.doctor.ui.home.adapter.SubjectAdapter;
import com.zalvora.doctor.ui.home.adapter.TagAdapter;
import com.zalvora.doctor.ui.home.bean.BannerItem;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.zalvora.doctor.ui.home.presenter.HomePresenter;
import com.zalvora.doctor.ui.home.view.HomeView;
import com.zalvora.doctor.update.AppUpdateHelper;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.UIUtils;
import com.zalvora.doctor.widget.VerticalScrollLayout;
import com.zalvora.doctor.widget.VerticalTextview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import eightbitlab.com.blurview.RenderScriptBlur;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    FragmentHomeBinding binding;
    private TagAdapter tagAdapter;
    /**
     * Tags read from SharePreferenceUtil; tag i in this list matches page i of vpArticle and chip
     * i of rvTags.
     */
    private List<TagBean> list = new ArrayList<>();
    /**
     * Pages for vpArticle. Only ArticleListFragment instances are added, which the casts in the
     * refresh handler and the page listener rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created once with the fragment and reused as page 0 each time the tabs are rebuilt.
     * AttentionFragment does the same for page 1.
     */
    private ArticleListFragment featuredFragment = ArticleListFragment.getFragment(0, 0);
    private ArticleListFragment AttentionFragment = ArticleListFragment.getFragment(1, 0);

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated first because every later step and every HomeView callback
        // reaches views through it.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        initData();
        initView();
        // Registered once per view creation and unregistered in onDestroyView, so tagSelect only
        // runs while the view exists.
        EventBus.getDefault().register(this);
        setTitleBlur();
        return binding.getRoot();
    }

    private void initView() {
        binding.ivTagMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TagActivity.class);
                // Passes the presenter's full tag list for TagActivity to mark and reorder. The
                // cast to Serializable only succeeds if that list object is Serializable.
                intent.putExtra("list", (Serializable) mPresenter.tagBeanList);
                startActivity(intent);
            }
        });

        binding.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        binding.springView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Whether a pull may start is left to VerticalScrollLayout.canPtr().
                return binding.verticalScrollLayout.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads the header sections through the presenter and every article page, not
                // only the visible one. The spinner is stopped later in loadComplete.
                mPresenter.refresh();
                for (int i = 0; i < fragments.size(); i++) {
                    ((ArticleListFragment) fragments.get(i)).refresh();
                }
            }
        });
    }

    private void initData() {
        // Starts the presenter loads whose results come back through the HomeView callbacks below.
        mPresenter.initData();
        AppUpdateHelper updateHelper = new AppUpdateHelper(getActivity());
        updateHelper.startCheckUpdate(false);
    }

    private void setTitleBlur() {
//      setup BlurView
        float radius = 20f;
        // The blur samples the fragment's root view and clears each frame with the root's
        // background. It redraws automatically as content moves beneath it.
        binding.topBlurView.setupWith(binding.getRoot())
                .setFrameClearDrawable(binding.getRoot().getBackground())
                .setBlurAlgorithm(new RenderScriptBlur(getActivity()))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        // The bar stays hidden until the content is scrolled; the scroll listener below shows it.
        binding.topBlurView.setVisibility(View.GONE);
        binding.verticalScrollLayout.setOnScrollListener(new VerticalScrollLayout.OnScrollListener() {
            @Override
            public void onScroll(int l, int oldl) {
                // Any positive offset shows the bar. The overlay alpha uses integer math: if
                // UIUtils.dip2px(200) returns 600, a scroll of 300 gives 75, and a scroll of 900
                // gives 225, which Math.min cuts to 150.
                if (l > 0) {
                    binding.topBlurView.setVisibility(View.VISIBLE);

                    // overlay alpha grows with the scroll distance, capped at 150
                    int alpha = l * 150 / UIUtils.dip2px(200);
                    Log.i(TAG, "onScroll: " + alpha);
                    binding.topBlurView.setOverlayColor(Color.argb(Math.min(alpha, 150), 255, 255, 255));
                } else {
                    // At an offset of 0 or less, the blurred bar is removed again.
                    binding.topBlurView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fires when TagActivity saves a new tag order. Rebuilding the tabs from SharePreferenceUtil
     * picks that order up.
     */
    @Subscribe
    public void tagSelect(TagSelectEvent event) {
        getTagSuccess();
    }

    @Override
    public void getTagSuccess() {
        // The page list is emptied and refilled on each call, so the pager matches the latest
        // saved tags.
        fragments.clear();
        this.list = SharePreferenceUtil.getTagList();

        tagAdapter = new TagAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTags.setLayoutManager(linearLayoutManager);
        binding.rvTags.setAdapter(tagAdapter);
        // Tapping a chip flips the pager, and onPageSelected then moves the highlight. This only
        // lines up because chip position equals page position.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> binding.vpArticle.setCurrentItem(position));
        // Pages 0 and 1 are always the two fixed lists, whatever tags sit at indices 0 and 1. Each
        // tag from index 2 on gets a new list of type 2 keyed by its id. Five saved tags give five
        // pages, two fixed and three new; with fewer than two tags there are still two pages.
        fragments.add(featuredFragment);
        fragments.add(AttentionFragment);
        for (int i = 2; i < list.size(); i++) {
            fragments.add(ArticleListFragment.getFragment(2, list.get(i).getId()));
        }
        binding.vpArticle.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragments));

        tagAdapter.setSelectPos(0);
        binding.vpArticle.setCurrentItem(0);
        // VerticalScrollLayout is pointed at the list on screen, starting with page 0.
        // onPageSelected repoints it as pages change.
        binding.verticalScrollLayout.setCurrentScrollableContainer((ArticleListFragment) fragments.get(0));
        binding.vpArticle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the chip highlight, the chip scroll and the scroll layout's container in
                // step with the page the user swiped to.
                tagAdapter.setSelectPos(position);
                binding.vpArticle.setCurrentItem(position);
                binding.rvTags.scrollToPosition(position);
                binding.verticalScrollLayout.setCurrentScrollableContainer((ArticleListFragment) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getBannerSuccess() {
        // An empty banner list hides the carousel, but the source is still set and scrolling is
        // still started.
        if (mPresenter.bannerItems.size() == 0) {
            binding.bannerHome.setVisibility(View.GONE);
        } else {
            binding.bannerHome.setVisibility(View.VISIBLE);
        }
        binding.bannerHome.setSource(mPresenter.bannerItems)
                .startScroll();
        binding.bannerHome.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored. Type 1 items hold an article id as text; a value
                // that fails to parse is printed and nothing opens. Any other type passes its
                // value to WebViewActivity.
                if (position >= 0) {
                    BannerItem item = mPresenter.bannerItems.get(position);
                    if (item.getType() == 1) {
                        try {
                            ArticleActivity.start(mContext, Integer.parseInt(item.getVal()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        WebViewActivity.start(mContext, item.getVal());
                    }
                }
            }
        });
    }

    @Override
    public void getSubjectSuccess() {
        // Hidden when empty. Tapping a subject opens its category screen with the whole subject
        // bean.
        if (mPresenter.subjectBeans.size() == 0) {
            binding.rvSubjects.setVisibility(View.GONE);
        } else {
            binding.rvSubjects.setVisibility(View.VISIBLE);
        }
        SubjectAdapter subjectAdapter = new SubjectAdapter(mPresenter.subjectBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSubjects.setLayoutManager(linearLayoutManager);
        binding.rvSubjects.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArticleCategoryActivity.start(mContext, mPresenter.subjectBeans.get(position));
            }
        });
    }

    @Override
    public void getRecommendSuccess() {
        // The card is made visible even when there are no recommendations. In that case this call
        // gives it no avatar and no click action.
        binding.cvRecommend.setVisibility(View.VISIBLE);

        List<View> list = new ArrayList<>();
        if (mPresenter.recommendArticle.size() > 0) {
            for (int i = 0; i < mPresenter.recommendArticle.size(); i++) {
                // One inflated text row per recommendation, showing its description. Row i belongs
                // to recommendation i, which the item listener below relies on.
                View view = View.inflate(mContext, R.layout.text_view_recommend, null);
                TextView textView = view.findViewById(R.id.tv_text);
                textView.setText(mPresenter.recommendArticle.get(i).getDescription());
                list.add(view);
            }
            binding.tvRecommend.setViews(list);
            binding.tvRecommend.setListener(new VerticalTextview.OnItemClickListener() {
                // When VerticalTextview reports item pos, the avatar and the card's click target
                // both switch to that recommendation. Tapping the card then opens the article
                // whose row was last reported.
                @Override
                public void onItemClick(int pos) {
                    int position = pos;
                    GlideUtils.loadRoundImageView(mPresenter.recommendArticle.get(pos).getAvatar(), binding.rvDoctor);
                    binding.cvRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArticleActivity.start(mContext, mPresenter.recommendArticle.get(position).getId());
                        }
                    });
                }
            });
            // Until the first item callback, the card shows and opens recommendation 0.
            GlideUtils.loadRoundImageView(mPresenter.recommendArticle.get(0).getAvatar(), binding.rvDoctor);
            binding.cvRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArticleActivity.start(mContext, mPresenter.recommendArticle.get(0).getId());
                }
            });
        }
    }

    @Override
    public void loadComplete() {
        super.loadComplete();
        // Ends the pull-to-refresh spinner started in onRefreshBegin.
        binding.springView.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. EventBus rejects registering the same
        // subscriber twice, so a recreated view needs this release first.
        EventBus.getDefault().unregister(this);
    }
}
