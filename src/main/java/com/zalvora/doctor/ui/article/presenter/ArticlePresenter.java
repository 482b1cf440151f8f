/*
 * Drives an article detail screen: it loads one article by articleId, then pages through that
 * article's comments, and sends the user's actions (comment, follow, like, collect, report, take
 * down, delete) to the server through RetrofitClient. Each request is wrapped by getObservable and
 * handled by a BaseObserver whose callbacks update the shared state (articleBean, commentBeans,
 * curPage) and notify the ArticleView. getData must run before the action methods, because those
 * methods dereference articleBean, which is only set when the detail request succeeds. Comment
 * paging needs loadMore to be called before getArticleComment so that the next page is requested.
 */
package com.zalvora.doctor.ui.article.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.event.AppriseNotifyEvent;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.BaseResponse;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.article.bean.CommentBean;
import com.zalvora.doctor.ui.article.view.ArticleView;
import com.zalvora.doctor.ui.home.bean.ListBean;
import com.zalvora.doctor.utils.CheckLogicUtil;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticlePresenter extends BasePresenter<ArticleView> {
    /**
     * Set only in getArticleDetail's onSuccess; the follow, like, collect, take-down and report
     * methods read it without a null check, so they need a loaded article.
     */
    public ArticleBean articleBean;
    /**
     * Comments gathered across fetched pages: page 1 replaces the contents and later pages append
     * to them; the position arguments of appriseComment, inform and deleteComment index into this
     * list.
     */
    public List<CommentBean> commentBeans = new ArrayList<>();
    /**
     * Must be set before getData, since both the detail request and the comment request are keyed
     * by it.
     */
    public int articleId;
    /**
     * 1-based page number for getArticleComment; comment and pullArticle reset it to 1 before
     * reloading.
     */
    private int curPage = 1;

    public ArticlePresenter(ArticleView mView) {
        super(mView);
    }

    public void getData() {
        getArticleDetail();
    }


    /**
     * On success it stores the article, notifies the view and only then requests comments, so
     * comments load after the detail; complete() ends the loading state.
     */
    public void getArticleDetail() {
        getObservable(RetrofitClient.getInstance().articleDetail(articleId)).subscribe(new BaseObserver<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean articleBean) {
                ArticlePresenter.this.articleBean = articleBean;
                mView.loadArticleSuccess();
                getArticleComment();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void complete() {
                mView.loadComplete();
            }
        });
    }

    /**
     * Only advances the page number; the caller then has to call getArticleComment to fetch that
     * page.
     */
    public void loadMore() {
        curPage = curPage + 1;
    }

    public void getArticleComment() {
        // Requests 20 comments per page for the current curPage.
        getObservable(RetrofitClient.getInstance().getArticleComment(20, curPage, articleId)).subscribe(new BaseObserver<ListBean<CommentBean>>() {
            @Override
            public void onSuccess(ListBean<CommentBean> commentBeanListBean) {
                // Page 1 replaces earlier results, so a reload after posting or taking down does
                // not duplicate rows.
                if (curPage == 1) {
                    commentBeans.clear();
                }
                // A total of 0 leaves the list empty and shows the no-comment state, without
                // calling loadCommentSuccess.
                if (commentBeanListBean.getTotal() == 0) {
                    mView.noComment();
                } else {
                    commentBeans.addAll(commentBeanListBean.getList());
                    mView.loadCommentSuccess();
                    // End of list is detected by count: with total 45, pages give 20, 40 and then
                    // 45 rows, so loadCommentEnd fires only after the third page.
                    if (commentBeanListBean.getTotal() == commentBeans.size()) {
                        mView.loadCommentEnd();
                    }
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
     * Builds the new comment's JSON body; content and fileUrl are left out when null or empty, and
     * the comment is posted with the given belong and comment types.
     */
    public void comment(String content, int belongId, int belongType, int commentType, String url, int width, int height) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("belongId", belongId);
        jsonObject.put("belongType", belongType);
        jsonObject.put("commentType", commentType);
        if (!TextUtils.isEmpty(content)) {
            jsonObject.put("content", content);
        }
        if (!TextUtils.isEmpty(url)) {
            jsonObject.put("fileUrl", url);
        }
        // Width and height are sent together, and only when height is non-zero, so a width with a
        // zero height is dropped.
        if (height != 0) {
            jsonObject.put("width", width);
            jsonObject.put("height", height);
        }
        getObservable(RetrofitClient.getInstance().addComment(jsonObject)).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                mView.commentSuccess();
                // After a successful post, comments reload from page 1 so the new comment shows up
                // in the list.
                curPage = 1;
                getArticleComment();

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void complete() {
                mView.loadComplete();
            }
        });
    }

    public void attentionUser() {
        // createBy is parsed as the author's user id; Integer.parseInt throws
        // NumberFormatException if it is null or not numeric.
        int userId = Integer.parseInt(articleBean.getCreateBy());
        boolean attention = articleBean.isAttention();
        // Following yourself is refused with a toast before any loading indicator or request.
        if (userId == SharePreferenceUtil.getUserId()) {
            ToastUtil.showShortToast("不能关注自己");
            return;
        }
        mView.showLoading();
        JSONObject apply = new JSONObject();
        apply.put("userId", userId);
        Observable<BaseResponse<Object>> observable;
        // The current flag picks the endpoint: follow when not yet following, otherwise unfollow.
        if (!attention) {
            observable = getObservable(RetrofitClient.getInstance().attentionUser(apply));
        } else {
            observable = getObservable(RetrofitClient.getInstance().cancelAttention(apply));
        }
        observable.subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The flag flips only after the server succeeds, using the value captured before
                // the request.
                articleBean.setAttention(!attention);
                mView.attentionSuccess(!attention);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }


            @Override
            public void complete() {
                mView.loadComplete();
            }
        });
    }

    public void appriseStatus() {
        // The event carries the new state (the inverse of the current flag) and is posted before
        // the request is sent.
        EventBus.getDefault().post(new AppriseNotifyEvent(1, articleId, !articleBean.isAppraise()));
        JSONObject apply = new JSONObject();
        apply.put("articleId", articleBean.getId());
        Observable<BaseResponse<Object>> observable;
        if (!articleBean.isAppraise()) {
            observable = getObservable(RetrofitClient.getInstance().apprise(apply));
        } else {
            observable = getObservable(RetrofitClient.getInstance().cancelApprise(apply));
        }
        // Local state is updated before the response arrives; the flip happens first, so the next
        // line reads the new value.
        articleBean.setAppraise(!articleBean.isAppraise());
        // After the flip, a now-liked article gains 1 and an unliked one loses 1; for example,
        // liked with 10 becomes unliked with 9.
        articleBean.setAppraiseNum(articleBean.getAppraiseNum() + (!articleBean.isAppraise() ? -1 : 1));
        mView.appraiseStatus(articleBean.isAppraise());
        // The handlers only end loading; the local like state and count set above stay as they are
        // whatever the response.
        observable.subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void complete() {
                mView.loadComplete();
            }


            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    public void collectStatus() {
        mView.showLoading();
        JSONObject apply = new JSONObject();
        apply.put("articleId", articleBean.getId());
        Observable<BaseResponse<Object>> observable;
        // Collect when not yet collected, otherwise cancel the collect.
        if (!articleBean.isCollect()) {
            observable = getObservable(RetrofitClient.getInstance().collect(apply));
        } else {
            observable = getObservable(RetrofitClient.getInstance().cancelCollect(apply));
        }
        observable.subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Flips the collect flag on success and adjusts the count by the new state; for
                // example, uncollected with 4 becomes collected with 5.
                articleBean.setCollect(!articleBean.isCollect());
                articleBean.setCollectNum(articleBean.getCollectNum() + (!articleBean.isCollect() ? -1 : 1));
                mView.collectStatus(articleBean.isCollect());
            }

            @Override
            public void complete() {
                mView.loadComplete();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    public void appriseComment(int position) {
        // The old state is captured before the flip and chooses both the count change and the
        // endpoint; for example, not liked with "12" becomes liked with "13".
        boolean isAppraise = commentBeans.get(position).isAppraise();
        commentBeans.get(position).setAppraise(!isAppraise);
        commentBeans.get(position).setAppraiseNum((CheckLogicUtil.parseInt(commentBeans.get(position).getAppraiseNum()) + (isAppraise ? -1 : 1) + ""));
        mView.appriseCommentSuccess(position, !isAppraise);
        JSONObject apply = new JSONObject();
        // Sent as the comment's id under the key commentId.
        apply.put("commentId", commentBeans.get(position).getId());
        Observable<BaseResponse<Object>> observable;
        if (!isAppraise) {
            observable = getObservable(RetrofitClient.getInstance().appraiseComment(apply));
        } else {
            observable = getObservable(RetrofitClient.getInstance().cancelAppraiseComment(apply));
        }
        observable.subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void complete() {
                mView.loadComplete();
            }


            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    /**
     * Reports the comment at position, sending its id under the key id.
     */
    public void inform(int position) {

        mView.showLoading();
        JSONObject apply = new JSONObject();
        apply.put("id", commentBeans.get(position).getId());
        getObservable(RetrofitClient.getInstance().informComment(apply)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortToast("举报成功");
            }

            @Override
            public void complete() {
                mView.loadComplete();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });

    }

    public void pullArticle() {
        // Only an article whose sts is 3 can be taken down; any other value shows a toast and
        // sends no request.
        if (articleBean.getSts() != 3) {
            ToastUtil.showShortToast("该文章不能下架");
            return;
        }

        mView.showLoading();
        JSONObject apply = new JSONObject();
        apply.put("articleId", articleBean.getId());
        getObservable(RetrofitClient.getInstance().pulledArticle(apply)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortToast("下架成功");
                // Reloads the article to show its new status; its comments start again from page 1.
                curPage = 1;
                getArticleDetail();
            }

            @Override
            public void complete() {
                mView.loadComplete();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    /**
     * Reports the loaded article by sending its id under the key id; the only success feedback is
     * a toast.
     */
    public void informArticle() {

        mView.showLoading();
        JSONObject apply = new JSONObject();
        apply.put("id", articleBean.getId());
        getObservable(RetrofitClient.getInstance().informArticle(apply)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortToast("举报成功");
            }

            @Override
            public void complete() {
                mView.loadComplete();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });

    }

    /**
     * On success commentBeans is left unchanged, so this method removes no row from the list.
     */
    public void deleteComment(int position) {
        JSONObject apply = new JSONObject();
        apply.put("commentId", commentBeans.get(position).getId());
        getObservable(RetrofitClient.getInstance().deleteComment(apply)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void complete() {
                mView.loadComplete();
            }


            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }
}
