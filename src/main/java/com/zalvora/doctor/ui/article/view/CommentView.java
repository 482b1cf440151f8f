/*
 * View callbacks for a comment screen: comment paging, posting, deletion, per-position appraise
 * toggles and loading a comment's detail.
 */
package com.zalvora.doctor.ui.article.view;

import com.zalvora.doctor.base.IBaseView;

public interface CommentView extends IBaseView {
    void getCommentSuccess();

    void getCommentEnd();

    void noComment();

    void commentSuccess();

    void deleteSuccess();

    void appriseCommentSuccess(int pos, boolean isApprise);

    void loadCommentDetailSuccess();
}
