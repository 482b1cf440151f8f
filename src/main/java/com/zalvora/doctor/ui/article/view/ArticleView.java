/*
 * View callbacks for an article page: article load, follow, appraise and collect states, comment
 * paging and posting, comment appraise toggles, and an upload's resulting URL.
 */
package com.zalvora.doctor.ui.article.view;

import com.zalvora.doctor.base.IBaseView;

public interface ArticleView extends IBaseView {
    void loadArticleSuccess();

    void attentionSuccess(boolean isAttention);

    void appraiseStatus(boolean isAppraise);

    void collectStatus(boolean isCollect);

    void loadCommentSuccess();

    void loadCommentEnd();

    void noComment();

    void commentSuccess();

    void appriseCommentSuccess(int pos, boolean isApprise);

    void uploadSuccess(String url);
}
