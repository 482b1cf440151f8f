/*
 * Callbacks the home presenter invokes after each data list is refreshed.
 */
package com.zalvora.doctor.ui.home.view;

import com.zalvora.doctor.base.IBaseView;

public interface HomeView extends IBaseView {

    void getBannerSuccess();

    void getSubjectSuccess();

    void getTagSuccess();

    void getRecommendSuccess();

}
