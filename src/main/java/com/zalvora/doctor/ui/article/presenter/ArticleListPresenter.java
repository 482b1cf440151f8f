/*
 * Loads paged article lists for a view and keeps every loaded item in articleBeanList. pageType
 * selects which endpoint getArticleList calls, and id and searchKey supply the extra argument that
 * some endpoints need. refresh resets to page 1 and loadMore advances the page. Each successful
 * response is appended, the list is cleared first when page 1 arrives, and loadMoreEnd becomes
 * true once the list holds the server's total. appriseStatus flips one item's appraise state
 * locally and then sends the matching request.
 */
package com.zalvora.doctor.ui.article.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.BaseResponse;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.article.view.ArticleListView;
import com.zalvora.doctor.ui.home.bean.ListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArticleListPresenter extends BasePresenter<ArticleListView> {
    /**
     * Tag, category or doctor id for pageType 2, 3 and 8; the other page types ignore it.
     */
    public int id = 0;
    public int size = 20;
    public int curPage = 1;
    public List<ArticleBean> articleBeanList=new ArrayList<>();
    public int pageType = 0;//0精选文章列表1关注文章列表2标签文章列表3分类文章列表4文章收藏5视频收藏6我的文章7搜索文章8医友文章列表
    /**
     * Set once the whole total is loaded; refresh resets it and loadMore does not.
     */
    public boolean loadMoreEnd=false;
    /**
     * Read only when pageType is 7.
     */
    public String searchKey;
    public ArticleListPresenter(ArticleListView mView) {
        super(mView);
    }

    /**
     * The page number is advanced before the request and moved back if the request fails.
     */
    public void loadMore(){
        curPage++;
        getArticleList();
    }
    public void refresh(){
        loadMoreEnd=false;
        curPage=1;
        getArticleList();
    }
    /**
     * Each pageType from 0 to 8 maps to one request; types 4 and 5 use the same collection call
     * with 0 and 1.
     */
    public void getArticleList(){
        Observable<BaseResponse<ListBean<ArticleBean>>> observable=null;
        if (pageType==0){
            observable= RetrofitClient.getInstance().getFeaturedArticles(size,curPage);
        }else if (pageType==1){
            observable= RetrofitClient.getInstance().getAttentionArticles(size,curPage);
        }else if (pageType==2){
            observable= RetrofitClient.getInstance().getArticlesByTagId(id,size,curPage);
        }else if (pageType==3){
            observable= RetrofitClient.getInstance().getArticlesByCategoryId(id,size,curPage);
        }else if (pageType==4){
            observable= RetrofitClient.getInstance().getMyCollections(0,size,curPage);
        }else if (pageType==5){
            observable= RetrofitClient.getInstance().getMyCollections(1,size,curPage);
        }else if (pageType==6){
            observable= RetrofitClient.getInstance().getSelfArticles(size,curPage);
        }else if (pageType==7){
            observable= RetrofitClient.getInstance().searchArticles(searchKey,size,curPage);
        }else if (pageType==8){
            observable= RetrofitClient.getInstance().getDoctorArticles(id,size,curPage);
        }
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch the view.
        observable.compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<ArticleBean>>() {
                    @Override
                    public void onSuccess(ListBean<ArticleBean> bean) {
                        // The old list is cleared only when page 1 succeeds, so a failed refresh
                        // keeps the previous items.
                        if (curPage==1){
                            articleBeanList.clear();
                        }
                        // A total of 0 calls emptyData without adding any items.
                        if (bean.getTotal()==0){
                            mView.emptyData();
                        }else {
                            // Items from the video collection (type 5) are given page type 1
                            // before they are added.
                            if (pageType==5){
                                for (ArticleBean articleBean : bean.getList()) {
                                    articleBean.setPageType(1);
                                }
                            }
                            articleBeanList.addAll(bean.getList());
                            mView.loadComplete();
                            // This is an equality test: with a total of 45 and a size of 20, pages
                            // 1 to 3 give 20, 40 and 45 items, and only the third ends loading.
                            if (bean.getTotal()==articleBeanList.size()){
                                mView.loadMoreEnd();
                                loadMoreEnd=true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // A failed next page is asked for again on the next load-more.
                        if (curPage > 1) {
                            curPage--;
                        }
                        mView.loadComplete();
                    }

                    @Override
                    public void complete() {

                    }
                });
    }
    /**
     * The item and the view are updated before the request is sent; for example, an appraised item
     * with 5 becomes not appraised with 4, and cancelApprise is sent.
     */
    public void appriseStatus(int index){
        boolean status=articleBeanList.get(index).isAppraise();
        articleBeanList.get(index).setAppraise(!status);
        articleBeanList.get(index).setAppraiseNum(articleBeanList.get(index).getAppraiseNum()+(status?-1:1));
        mView.appriseSuccess(index,!status);
        JSONObject params=new JSONObject();
        // Only the article id is sent; the endpoint that is called determines the new state.
        params.put("articleId",articleBeanList.get(index).getId());
        Observable<BaseResponse<Object>> observable;
        if (!status){
            observable=RetrofitClient.getInstance().apprise(params);
        }else {
            observable=RetrofitClient.getInstance().cancelApprise(params);
        }
        getObservable(observable).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {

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
