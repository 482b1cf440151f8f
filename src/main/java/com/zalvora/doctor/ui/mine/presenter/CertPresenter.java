/*
 * Loads, edits and submits the user's certification record. getCertInfo fills certInfo from the
 * server, preferring the passed record over the unpassed one for content. upload writes its
 * results into that same certInfo, so it needs getCertInfo to have succeeded first. saveUserCert
 * submits commitCertInfo, a separate object, and not certInfo. getSetting caches server settings
 * in shared preferences and restores them from that cache when the request fails.
 */
package com.zalvora.doctor.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.mine.contract.CertView;
import com.zalvora.doctor.ui.mine.entity.CertBean;
import com.zalvora.doctor.ui.mine.entity.CertImageBean;
import com.zalvora.doctor.ui.mine.entity.SettingBean;
import com.zalvora.doctor.utils.FileUtils;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class CertPresenter extends BasePresenter<CertView> {
    /**
     * Null until getCertInfo succeeds. After that it is never null and always has a non-null image
     * list.
     */
    public CertBean.CertInfo certInfo;
    /**
     * Starts as an empty record. In this class only saveUserCert reads it, as the request body.
     */
    public CertBean.CertInfo commitCertInfo = new CertBean.CertInfo();
    public SettingBean settingBean;
    /**
     * Holds the audit remark of the unpassed record. It is set only when the displayed record's
     * own status is 3 and an unpassed record exists; otherwise it keeps its earlier value, which
     * may be null.
     */
    public String certReason;


    public CertPresenter(CertView baseView) {
        super(baseView);
    }

    public void getCertInfo() {
        mView.showLoading();
        getObservable(RetrofitClient.getInstance().getUserCert())
                .subscribe(new BaseObserver<CertBean>() {
                    @Override
                    public void onSuccess(CertBean certBean) {
                        // When both records exist, the passed record's fields are shown, but its
                        // status is replaced further down.
                        if (certBean.getPassCert() == null) {
                            certInfo = certBean.getUnPassCert();
                        } else {
                            certInfo = certBean.getPassCert();
                        }
                        // A user who never submitted has neither record and starts from an empty one.
                        if (certInfo == null) {
                            certInfo = new CertBean.CertInfo();
                        }
                        if (certInfo.getUserCertImgs() == null){
                            certInfo.setUserCertImgs(new ArrayList<>());
                        }
                        // This check runs before the status overwrite below, so it tests the
                        // displayed record's own status. Example: a passed record with status 1
                        // plus an unpassed record with status 3 leaves certReason unset but ends
                        // with status 3.
                        if (certInfo.getStatus() == 3 && certBean.getUnPassCert() != null){
                            certReason = certBean.getUnPassCert().getAuditRemark();
                        }
                        // Whenever an unpassed record exists, its status wins, even though the
                        // passed record's other fields are the ones shown.
                        if (certBean.getUnPassCert()!=null){
                            certInfo.setStatus(certBean.getUnPassCert().getStatus());
                        }
                        // Runs after certInfo is fully normalised, so the view can read the record
                        // and its image list without null checks.
                        mView.showCertInfo();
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
     * With type 0 the result string becomes the head URL. Any other type writes it into the
     * certificate image added with this path.
     */
    public void upload(String path, int type, Context context) {
        //0 头像 1证书
        FileUtils.compressImage(new File(path), context, new Observer<String>() {

            // The subscription is not kept, so the compression and upload cannot be cancelled from
            // here.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String url) {
                // This branch writes into certInfo, so it requires getCertInfo to have completed
                // successfully beforehand.
                if (type == 0) {
                    certInfo.setHeadurl(url);
                } else {
                    // Images are matched by local path, so every image added with the same path
                    // gets the URL. An image removed from the list before the result arrives
                    // simply gets nothing.
                    for (CertImageBean image : certInfo.getUserCertImgs()) {
                        if (path.equals(image.getPath())) {
                            image.setUrl(url);
                        }
                    }
                }
            }

            // On failure only the message is toasted, and the target image's URL stays as it was.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            // This only clears the loading state, because upload itself never calls showLoading.
            @Override
            public void onComplete() {
                mView.loadComplete();
            }
        });
    }

    /**
     * Posts commitCertInfo, not certInfo. On success it toasts and notifies the view, and
     * complete() clears the loading indicator shown first.
     */
    public void saveUserCert() {
        mView.showLoading();
        getObservable(RetrofitClient.getInstance().setUserCert(commitCertInfo))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object certInfoBaseResponse) {
                        ToastUtil.showShortToast("上传认证信息成功！请耐心等待");
                        mView.saveCertSuccess();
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
     * Runs silently, with no loading indicator, so the view is never told when it finishes.
     */
    public void getSetting() {
        getObservable(RetrofitClient.getInstance().getSetting())
                .subscribe(new BaseObserver<SettingBean>() {
                    @Override
                    public void onSuccess(SettingBean settingBeanBaseResponse) {
                        // A null response leaves both settingBean and the cached copy unchanged.
                        if (settingBeanBaseResponse != null) {
                            settingBean = settingBeanBaseResponse;
                            // Stored as JSON under the "setting" key so that onFailure can restore
                            // it later.
                            SharePreferenceUtil.saveString("setting", JSON.toJSONString(settingBean));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Falls back to the copy saved by the last successful call.
                        settingBean = JSON.parseObject(SharePreferenceUtil.getString("setting", ""), SettingBean.class);
                    }

                    @Override
                    public void complete() {

                    }
                });
    }


}
