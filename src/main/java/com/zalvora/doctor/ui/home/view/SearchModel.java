/*
 * Searches by key through RetrofitClient and publishes the CyclopediaBean result and a completion
 * flag through LiveData that the UI observes.
 */
package com.zalvora.doctor.ui.home.view;

import androidx.lifecycle.MutableLiveData;

import com.zalvora.doctor.base.BaseViewModel;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.home.bean.CyclopediaBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchModel  extends BaseViewModel {

    private MutableLiveData<CyclopediaBean> cyclopedia = new MutableLiveData<>();

    /**
     * Returns the mutable holder itself, so callers can observe it and could also set values.
     */
    public MutableLiveData<CyclopediaBean> getCyclopedia() {
        return cyclopedia;
    }

    public void loadCyclopedia(String key){
        // Runs and unsubscribes on the IO scheduler and delivers callbacks on the main thread;
        // each call starts a separate request, and a failure posts nothing.
        RetrofitClient.getInstance().searchCyclopedia(key)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CyclopediaBean>() {
                    @Override
                    public void onSuccess(CyclopediaBean bean) {
                        cyclopedia.postValue(bean);
                    }

                    @Override
                    public void complete() {
                        loadComplete.postValue(true);
                    }

                    @Override
                    public void onFailure(Throwable e,String message) {

                    }
                });
    }
}
