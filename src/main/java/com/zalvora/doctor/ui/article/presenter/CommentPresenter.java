/*
 * Drives a comment detail screen: it fetches one comment by commentId, then pages through its
 * child comments into a single list that the CommentView renders as typed rows. The list layout is
 * fixed: row 0 is the main comment (COMMENT_DETAIL), row 1 is a reply-count header
 * (COMMENT_NUMBER), followed either by one EMPTY placeholder or by the replies (COMMENT). Replies,
 * likes, reports and deletes go to RetrofitClient, and their BaseObserver callbacks notify the
 * view. refresh restarts from page 1, and loadMore must be followed by getCommentList to fetch the
 * next page.
 */
package com.zalvora.doctor.ui.article.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.event.AppriseNotifyEvent;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.BaseResponse;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.article.bean.CommentBean;
import com.zalvora.doctor.ui.article.view.CommentView;
import com.zalvora.doctor.ui.home.bean.ListBean;
import com.zalvora.doctor.utils.CheckLogicUtil;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentPresenter extends BasePresenter<CommentView> {
    /**
     * Replaced by each successful getCommentDetail; getCommentList reads its id and initData makes
     * it row 0.
     */
    public CommentBean commentBean;
    public int commentId;
    /**
     * Rows for the view; positions passed to appriseComment, inform and deleteComment index into
     * it, and position 0 is the main comment.
     */
    public List<CommentBean> list = new ArrayList<>();
    private int curPage = 1;

    public CommentPresenter(CommentView mView) {
        super(mView);
    }

    /**
     * Rebuilds the two fixed header rows; the count header copies appendCommentNum from the main
     * comment.
     */
    public void initData() {
        list.clear();
        commentBean.itemType = CommentBean.COMMENT_DETAIL;
        list.add(commentBean);
        CommentBean commentNumberBean = new CommentBean();
        commentNumberBean.setAppendCommentNum(commentBean.getAppendCommentNum());
        commentNumberBean.itemType = CommentBean.COMMENT_NUMBER;
        list.add(commentNumberBean);
    }

    public void refresh() {
        curPage = 1;
        getCommentDetail();
    }

    public void getCommentDetail() {
        mView.showLoading();
        // On success it stores the comment and then requests the first reply page for it.
        getObservable(RetrofitClient.getInstance().detail(commentId)).subscribe(new BaseObserver<CommentBean>() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                CommentPresenter.this.commentBean = commentBean;
                getCommentList();
                mView.loadCommentDetailSuccess();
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

    public void getCommentList() {
        getObservable(RetrofitClient.getInstance().getChildComment(20, curPage, commentBean.getId())).subscribe(new BaseObserver<ListBean<CommentBean>>() {
            @Override
            public void onSuccess(ListBean<CommentBean> commentBeanListBean) {
                // Page 1 rebuilds the header rows, which drops earlier replies and any
                // placeholder.
                if (curPage == 1) {
                    initData();
                }
                // With no replies, an EMPTY row is added after the headers and carries the reply
                // count.
                if (commentBeanListBean.getTotal() == 0) {
                    CommentBean empty = new CommentBean();
                    empty.setAppendCommentNum(commentBean.getAppendCommentNum());
                    empty.itemType = CommentBean.EMPTY;
                    list.add(empty);
                    mView.noComment();
                } else {
                    // Replies are about to be appended, so the EMPTY placeholder row is taken out
                    // of the list first.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).itemType == CommentBean.EMPTY) {
                            list.remove(i);
                        }
                    }
                    commentBeanListBean.getList().stream().forEach(commentBean -> commentBean.itemType = CommentBean.COMMENT);
                    list.addAll(commentBeanListBean.getList());
                }
                mView.getCommentSuccess();
                // The two header rows are subtracted before comparing: with total 25, page 1 gives
                // 22 rows (20 < 25) and page 2 gives 27 (25 ≥ 25), which ends the list; with no
                // replies, the 3 rows give 1 ≥ 0, which ends it too.
                if(list.size()-2 >= commentBeanListBean.getTotal())
                    mView.getCommentEnd();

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
     * Posts a reply with belongType 1 and commentType 0; toUserId is sent only when toId is
     * non-null, and success only notifies the view without reloading the list.
     */
    public void comment(String content, int belongId, Integer toId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("belongId", belongId);
        jsonObject.put("belongType", 1);
        jsonObject.put("commentType", 0);
        if (!TextUtils.isEmpty(content)) {
            jsonObject.put("content", content);
        }
        if (toId != null) {
            jsonObject.put("toUserId", toId);
        }

        getObservable(RetrofitClient.getInstance().addComment(jsonObject)).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                mView.commentSuccess();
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

    public void appriseComment(int position) {
        boolean isAppraise = list.get(position).isAppraise();
        // Only the main comment in row 0 posts the event, keyed by commentId, with the new liked
        // state.
        if (position == 0) {
            EventBus.getDefault().post(new AppriseNotifyEvent(2, commentId, !isAppraise));
        }
        list.get(position).setAppraise(!isAppraise);
        // The count is a string, so it is parsed, moved by 1 against the old state and turned back
        // into a string; for example, "3" unliked becomes "4".
        list.get(position).setAppraiseNum((CheckLogicUtil.parseInt(list.get(position).getAppraiseNum()) + (isAppraise ? -1 : 1) + ""));
        mView.appriseCommentSuccess(position, !isAppraise);
        JSONObject apply = new JSONObject();
        apply.put("commentId", list.get(position).getId());
        Observable<BaseResponse<Object>> observable;
        if (!isAppraise) {
            observable = getObservable(RetrofitClient.getInstance().appraiseComment(apply));
        } else {
            observable = getObservable(RetrofitClient.getInstance().cancelAppraiseComment(apply));
        }
        // The local like state is set before sending, and these handlers change nothing.
        observable.subscribe(new BaseObserver<Object>() {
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

    /**
     * Only advances the page; getCommentList must be called afterwards to fetch it.
     */
    public void loadMore() {
        curPage = curPage + 1;
    }

    /**
     * Reports the row at position, sending its id under the key commentId; no loading indicator is
     * shown.
     */
    public void inform(int position) {
        JSONObject apply = new JSONObject();
        apply.put("commentId", list.get(position).getId());
        getObservable(RetrofitClient.getInstance().informComment(apply)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortToast("举报成功");
            }

            @Override
            public void complete() {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });

    }

    public void deleteComment(int position) {
        JSONObject apply = new JSONObject();
        apply.put("commentId", list.get(position).getId());
        getObservable(RetrofitClient.getInstance().deleteComment(apply)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Only deleting the main comment gives feedback and calls deleteSuccess; deleting
                // any other row leaves the list and view as they are.
                if (position == 0) {
                    ToastUtil.showShortToast("删除成功");
                    mView.deleteSuccess();
                }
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
