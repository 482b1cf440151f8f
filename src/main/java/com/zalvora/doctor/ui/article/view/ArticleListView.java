/*
 * View callbacks for an article list: empty data, appraise toggles and the end of paging.
 */
package com.zalvora.doctor.ui.article.view;

import com.zalvora.doctor.base.IBaseView;

public interface ArticleListView extends IBaseView {
    void emptyData();

    void appriseSuccess(int pos, boolean isApprise);

    void loadMoreEnd();
}
