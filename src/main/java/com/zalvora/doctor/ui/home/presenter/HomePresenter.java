/*
 * Loads the home screen's banners, subjects, recommended articles and tags into public lists that
 * the view reads after the matching success callback. initData starts all four requests, while
 * refresh starts all but the tag request. The requests run independently, so callbacks can arrive
 * in any order, and loadComplete may reach the view once per finished banner, subject or tag
 * request. Tag loading also reconciles the tag list kept in SharePreferenceUtil with the server's
 * tags.
 */
package com.zalvora.doctor.ui.home.presenter;

import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.home.bean.BannerItem;
import com.zalvora.doctor.ui.home.bean.ListBean;
import com.zalvora.doctor.ui.home.bean.SubjectBean;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.zalvora.doctor.ui.home.view.HomeView;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Read by the view after getTagSuccess; it holds only server tags, without the two fixed
     * entries that are stored locally.
     */
    public List<TagBean> tagBeanList = new ArrayList<>();
    public List<BannerItem> bannerItems = new ArrayList<>();
    public List<SubjectBean> subjectBeans = new ArrayList<>();
    public List<ArticleBean> recommendArticle = new ArrayList<>();

    public HomePresenter(HomeView mView) {
        super(mView);
    }

    public void initData(){
        getBanner();
        getSubjects();
        getRecommendArticles();
        getTags();
    }

    public void refresh(){
        getBanner();
        getSubjects();
        getRecommendArticles();
    }

    public void getBanner(){
        getObservable(RetrofitClient.getInstance().getBanners())
                .subscribe(new BaseObserver<List<BannerItem>>() {
                    @Override
                    public void onSuccess(List<BannerItem> bean) {
                        // Replaced whole on each success so a refresh does not duplicate banners;
                        // onFailure is empty, so a failed request leaves the old list untouched.
                        bannerItems.clear();
                        bannerItems.addAll(bean);
                        mView.getBannerSuccess();
                    }
                    @Override
                    public void complete() {
                        mView.loadComplete();
                    }

                    @Override
                    public void onFailure(Throwable e,String message) {
                    }
                });
    }

    private void getSubjects(){
        getObservable(RetrofitClient.getInstance().specialSubjects())
                .subscribe(new BaseObserver<ListBean<SubjectBean>>() {
                    @Override
                    public void onSuccess(ListBean<SubjectBean> bean) {
                        // Cleared before the null check, so a null or empty response empties the
                        // subjects and the view is still told of success.
                        subjectBeans.clear();
                        if(bean.getList()!= null && bean.getList().size()>0){
                            subjectBeans.addAll(bean.getList());
                        }
                        mView.getSubjectSuccess();
                    }

                    @Override
                    public void complete() {
                        mView.loadComplete();
                    }

                    @Override
                    public void onFailure(Throwable e,String message) {}
                });
    }

    public void getTags(){
        // Cleared when the request starts, not on success, so the list stays empty until the
        // response arrives and remains empty if it fails.
        tagBeanList.clear();
        getObservable(RetrofitClient.getInstance().tags())
                .subscribe(new BaseObserver<List<TagBean>>() {
                    @Override
                    public void onSuccess(List<TagBean> bean) {
                        tagBeanList.addAll(bean);
                        List<String> tagList = bean.stream().map(TagBean::getName).collect(Collectors.toList());
                        // With nothing stored yet, the saved list becomes two fixed tags with ids
                        // -1 and -2, followed by every server tag.
                        if (SharePreferenceUtil.getTagList() == null || SharePreferenceUtil.getTagList().size() == 0) {// 首次打开默认添加全部tag
                            List<TagBean> copyList1 = new ArrayList<>();
                            copyList1.add(new TagBean(-1,"精选"));
                            copyList1.add(new TagBean(-2,"关注"));
                            copyList1.addAll(bean);
                            SharePreferenceUtil.saveTagList(copyList1);
                        }else{
                            List<TagBean> allTag = SharePreferenceUtil.getTagList();
                            // Walks backwards and stops at index 2, so removals never shift
                            // entries still to be visited and the first two stored entries are
                            // never checked. For example, stored [fixed, fixed, A, B] with server
                            // tags [B] becomes [fixed, fixed, B]. Server tags absent from the
                            // stored list are not added here.
                            for (int i = allTag.size()-1; i > 1; i--) {
                                TagBean storedTag = allTag.get(i);
                                if(!tagList.contains(storedTag.getName())){
                                    allTag.remove(storedTag);
                                }
                            }
                            SharePreferenceUtil.saveTagList(allTag);
                        }
                        mView.getTagSuccess();
                    }

                    @Override
                    public void complete() {
                        mView.loadComplete();
                    }

                    @Override
                    public void onFailure(Throwable e,String message) {}
                });
    }

    private void getRecommendArticles(){
        getObservable(RetrofitClient.getInstance().getRecommendArticles(20,1))
                .subscribe(new BaseObserver<ListBean<ArticleBean>>() {
                    @Override
                    public void onSuccess(ListBean<ArticleBean> bean) {
                        // A null or empty response keeps the previous articles and skips
                        // getRecommendSuccess; complete is empty, so this request never calls
                        // loadComplete.
                        if(bean.getList()!= null && bean.getList().size()>0){
                            recommendArticle.clear();
                            recommendArticle.addAll(bean.getList());
                            mView.getRecommendSuccess();
                        }
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void onFailure(Throwable e,String message) {}
                });
    }


}
