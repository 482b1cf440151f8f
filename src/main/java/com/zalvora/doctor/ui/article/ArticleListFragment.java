/*
 * Shows a paged article list whose data lives in ArticleListPresenter. The fragment wires the
 * RecyclerView, pull-to-refresh and load-more to presenter calls, and redraws when the presenter
 * calls back through ArticleListView. onCreateView copies the getFragment arguments (type, id,
 * search key) into the presenter. The view is built once per view lifetime and the first fetch
 * waits for the first onResume; isFirstLoad is reset in onDestroyView, so a recreated view is
 * rebuilt and fetched again. Like changes made elsewhere arrive through EventBus and patch the
 * matching items in place.
 */
package com.zalvora.doctor.ui.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseFragment;
import com.zalvora.doctor.databinding.FragmentArticleBinding;
import com.zalvora.doctor.event.AppriseNotifyEvent;
import com.zalvora.doctor.ui.article.adapter.ArticleListAdapter;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.article.presenter.ArticleListPresenter;
import com.zalvora.doctor.ui.article.view.ArticleListView;
import com.zalvora.doctor.utils.UIUtils;
import com.zalvora.doctor.widget.HeaderScrollHelper;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文章列表分页
 */
public class ArticleListFragment extends BaseFragment<ArticleListPresenter> implements ArticleListView, HeaderScrollHelper.ScrollableContainer {

    /**
     * Bundle keys shared by getFragment when writing arguments and onCreateView when reading them.
     */
    static String  ARTICLE_TYPE="TYPE";
    static String  ARTICLE_ID="ID";
    static String  ARTICLE_SEARCH="SEARCH";
    private ArticleListAdapter adapter;
    FragmentArticleBinding binding;
    /**
     * Stays true from view creation until the first onResume, and gates both initView and the
     * first fetch.
     */
    private boolean isFirstLoad=true;
    @Override
    public void onResume() {
        super.onResume();
        if(isFirstLoad){
            init();
            isFirstLoad=false;
        }
    }

    /**
     * Public hook for hosting screens; it does nothing before the presenter exists.
     */
    public void refresh(){
        if(mPresenter!=null){
            mPresenter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad=true;
    }

    public static ArticleListFragment getFragment(int articleType,int id){
        // Passes an empty search key, which is only read when the type is 7.
        return getFragment(articleType,id,"");
    }

    /**
     *
     * @param articleType 哪个状态
     * @param id 分类下列表
     */
    public static ArticleListFragment getFragment(int articleType,int id,String key){
        ArticleListFragment articleListFragment=new ArticleListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(ARTICLE_ID,id);
        bundle.putInt(ARTICLE_TYPE,articleType);
        bundle.putString(ARTICLE_SEARCH,key);
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    @Override
    protected ArticleListPresenter createPresenter() {
        return new ArticleListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentArticleBinding.inflate(getLayoutInflater(),container,false);
        // Arguments go into the presenter before initView, because initView reads pageType to
        // choose the layout manager and the refresh behaviour.
        mPresenter.id=getArguments().getInt(ARTICLE_ID,0);
        mPresenter.pageType=getArguments().getInt(ARTICLE_TYPE,0);
        if(mPresenter.pageType==7){
            mPresenter.searchKey=getArguments().getString(ARTICLE_SEARCH);
        }
        if(isFirstLoad){
            initView();
        }
        // The check is needed because onCreateView runs again for each recreated view while the
        // fragment instance stays registered; unregistering happens only in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }
    private void init() {
        // Skips the fetch when the presenter already reports that there is no more data.
        if(!mPresenter.loadMoreEnd) {
            mPresenter.getArticleList();
        }
    }
    private void initView() {
        // Types 0, 1 and 2 disable pull-to-refresh, and every other type keeps it.
        if(mPresenter.pageType==0||mPresenter.pageType==1||mPresenter.pageType==2){
            binding.swipeRefreshLayout.setEnabled(false);
        }
        // The adapter shares the presenter's list object, so presenter changes show up after a
        // notify call.
        adapter=new ArticleListAdapter(mPresenter.articleBeanList);
        adapter.setPageType(mPresenter.pageType);
        adapter.setScreenWidth(UIUtils.getDisplayWidth(getActivity()));
        final StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the grid does not rearrange items by itself, so the scroll
        // listener below invalidates span assignments instead.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Type 5 is a single-column list, and every other type uses the two-column staggered grid.
        if (mPresenter.pageType == 5) {
            binding.rvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        }else {
            binding.rvArticle.setLayoutManager(manager);
            //滚动状态变化时重新分配瀑布流各列的位置
            binding.rvArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    manager.invalidateSpanAssignments();
                }
            });
        }

        binding.rvArticle.setAdapter(adapter);
        binding.rvArticle.setNestedScrollingEnabled(false);//关闭嵌套滑动
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ArticleActivity.start(getActivity(),mPresenter.articleBeanList.get(i).getId());
        });
        adapter.addChildClickViewIds(R.id.iv_like,R.id.iv_apprise);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position)->{
            // Both the like icon and the apprise icon toggle the same status, and the redraw comes
            // back through appriseSuccess.
            if(view.getId()==R.id.iv_like||view.getId()==R.id.iv_apprise){
                mPresenter.appriseStatus(position);
            }
        });
        //设置可以上拉加载
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        binding.swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });
        // 设置数据加载监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When the end is already known, the footer is switched to its end state instead
                // of fetching again.
                if(!mPresenter.loadMoreEnd) {
                    mPresenter.loadMore();
                }else {
                    loadMoreEnd();
                }
            }
        });
    }



    @Override
    public void loadComplete() {
        // Used after any fetch: it settles the load-more footer, redraws the list and stops the
        // pull-to-refresh spinner.
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.notifyDataSetChanged();//通知数据发生改变 ；
        binding.swipeRefreshLayout.refreshComplete();
    }

    @Override
    public View getScrollableView() {
        // Returns null if called before onCreateView has built the binding.
        if(binding!=null&&binding.rvArticle!=null){
            return binding.rvArticle;
        }
        return null;
    }

    @Override
    public void appriseSuccess(int position,boolean isApprise) {
        adapter.notifyItemChanged(position);
    }

    @Subscribe
    public void appriseEvent(AppriseNotifyEvent event){
        // Only events of type 1 are handled. For each item with the event's id, the count moves by
        // one, e.g. 5 becomes 6 on a like and 4 on an unlike. The loop does not stop at the first
        // match, so repeated ids are all updated.
        if(event.getType()==1){
            for (int i=0;i<mPresenter.articleBeanList.size();i++){
                ArticleBean articleBean=mPresenter.articleBeanList.get(i);
                if(articleBean.getId()==event.getId()){
                    articleBean.setAppraise(event.isApprise());
                    articleBean.setAppraiseNum(event.isApprise()?articleBean.getAppraiseNum()+1:articleBean.getAppraiseNum()-1);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void loadMoreEnd() {
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void emptyData() {
        adapter.notifyDataSetChanged();//通知数据发生改变
        binding.swipeRefreshLayout.refreshComplete();
        // The empty view replaces the list content when the presenter finds no articles.
        adapter.setEmptyView(R.layout.layout_empty_view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the fragment receives events for its
        // whole lifetime, not just while a view exists.
        EventBus.getDefault().unregister(this);
    }
}
