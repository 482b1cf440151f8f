/*
 * Drives the network calls behind the login screens: sending SMS codes, logging in by code,
 * password or WeChat, binding WeChat to a phone, changing the phone number, and setting or
 * resetting the password. Each method shows the view's loading state and picks a RetrofitClient
 * request, often from a pageType code. It then subscribes a BaseObserver that reports success
 * through a LoginView callback and calls loadComplete from complete(). The unionId field is shared
 * between calls: a WeChat login that returns no token stores it, and a later login with pageType 3
 * sends it to bind the phone.
 */
package com.zalvora.doctor.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.BaseResponse;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * WeChat union id kept between calls. A caller such as VerificationCodeActivity can set it,
     * and a login result without a token also sets it. It is read only when login runs with
     * pageType 3.
     */
    public String unionId;


    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * Requests an SMS code for tel. pageType 0 is the plain request, 3 uses the token-carrying
     * variant for changing the phone, and 4 uses the forgotten-password variant. Any other
     * pageType sends no request.
     */
    public void sendCode(String tel, int pageType) {
        mView.showLoading();
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // VerificationCodeActivity answers this by restarting its countdown.
                mView.sendCodeSuccess();
            }

            @Override
            public void complete() {
                mView.loadComplete();
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {

            }
        } ;
        if (pageType == 0) {
            getObservable( RetrofitClient.getInstance().sendCode(tel)).subscribe(observer);
        } else if (pageType == 3) {//修改手机号
            getObservable( RetrofitClient.getInstance().sendCodeWithToken(tel)).subscribe(observer);

        }else if(pageType==4){//忘记密码
            getObservable( RetrofitClient.getInstance().sendFindBackPwdCode(tel)).subscribe(observer);

        }
    }

    /**
     * Changes the account's phone to tel once code is verified. Success is reported through
     * setPwdSuccess, which VerificationCodeActivity answers by setting result 100 and finishing.
     */
    public void changePhone(String tel, String code) {
        mView.showLoading();
        JSONObject object = new JSONObject();
        object.put("tel", tel);
        object.put("code", code);
        getObservable(RetrofitClient.getInstance().changeTel(object)).subscribe(new BaseObserver<Object>() {

            @Override
            public void onSuccess(Object bean) {
                mView.setPwdSuccess();
            }

            @Override
            public void complete() {
                mView.loadComplete();
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {

            }
        });
    }

    /**
     * Maps pageType to a login request. 1 logs in with an SMS code, 2 treats code as the password,
     * 3 binds the stored unionId to tel with the SMS code, and 4 exchanges a WeChat code, with tel
     * unused. All four return a UserBean response handled by the same observer.
     */
    public void login(String tel, String code, int pageType) {
        mView.showLoading();
        Observable<BaseResponse<UserBean>> observable = null;
        if (pageType == 1) {
            observable = getObservable(RetrofitClient.getInstance().login(tel, code));
        } else if (pageType == 2) {
            JSONObject object = new JSONObject();
            object.put("tel", tel);
            object.put("password", code);
            observable = getObservable(RetrofitClient.getInstance().loginByPwd(object));
        } else if (pageType == 3) {
            JSONObject object = new JSONObject();
            object.put("unionId", unionId);
            object.put("tel", tel);
            object.put("code", code);
            observable = getObservable(RetrofitClient.getInstance().bindWxToTel(object));
        } else if (pageType == 4) {
            JSONObject object = new JSONObject();
            object.put("code", code);
            observable = getObservable(RetrofitClient.getInstance().loginByWX(object));
        }

        observable.subscribe(new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // A response without a token means the WeChat account has no linked phone. The
                // unionId is kept so a later pageType 3 call can bind it, and the view is told to
                // ask for a phone number.
                if (bean.getToken() == null) {
                    unionId = bean.getUnionId();
                    ToastUtil.showShortToast("微信登录成功，请绑定手机号");
                    mView.wechatLoginNoRegister();
                } else {
                    // Token, user id and profile are saved before notifying the view, so anything
                    // the view opens in response already finds them stored.
                    SharePreferenceUtil.saveToken(bean.getToken());
                    SharePreferenceUtil.saveUserId(bean.getUserId());
                    SharePreferenceUtil.saveUserInfo(bean);
                    mView.loginSuccess(bean);

                }
            }

            @Override
            public void complete() {
                mView.loadComplete();
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {

            }
        });
    }

    /**
     * Sets a password from the fields in map. Unlike the other methods, it wires the lifecycle
     * binding and threading inline: the request runs on the io scheduler and the callbacks run on
     * the Android main thread.
     */
    public void setPwd(JSONObject map) {
        mView.showLoading();
        RetrofitClient.getInstance().setPwd(map)
                .compose((mView).bindToLife())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object bean) {
                        // Marks the cached profile as having a password (isSetPwd 1), so later
                        // reads of the saved user info see the change without a new login. This
                        // relies on a profile saved earlier, as login does.
                        UserBean userBean = SharePreferenceUtil.getUserInfo();
                        userBean.setIsSetPwd(1);
                        SharePreferenceUtil.saveUserInfo(userBean);
                        mView.setPwdSuccess();
                    }

                    @Override
                    public void complete() {
                        mView.loadComplete();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {

                    }
                });
    }

    /**
     * Resets a forgotten password from the fields in map, shows a confirmation toast, and reports
     * back through setPwdSuccess like setPwd and changePhone.
     */
    public void confirmPwd(JSONObject map) {
        mView.showLoading();
        getObservable(RetrofitClient.getInstance().confirmPwd(map))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        ToastUtil.showShortToast("登录密码重设成功");
                        mView.setPwdSuccess();
                    }

                    @Override
                    public void complete() {
                        mView.loadComplete();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {

                    }
                });
    }
}
