/*
 * Callbacks LoginPresenter uses to report code sending, logins, password or phone changes, and
 * unbound WeChat logins.
 */
package com.zalvora.doctor.ui.login;

import com.zalvora.doctor.base.IBaseView;
import com.zalvora.doctor.ui.login.bean.UserBean;

public interface LoginView extends IBaseView {

    void sendCodeSuccess();

    void loginSuccess(UserBean userBean);

    void setPwdSuccess();

    void wechatLoginNoRegister();//微信登录，后台没匹配到此微信
}
