package com.zalvora.doctor.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类
 */
public class BaseViewModel extends ViewModel {
    /**
     * Set when a load ends, whether it succeeded or failed.
     */
    public MutableLiveData<Boolean> loadComplete = new MutableLiveData<>();
}
