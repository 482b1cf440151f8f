/*
 * Fragment counterpart of the base screen: onCreate makes the presenter and feeds the fragment's
 * own ON_DESTROY into a subject that bindToLife turns into a takeUntil, and the loading calls
 * reuse the host activity's dialog instead of owning one.
 */
package com.zalvora.doctor.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Fragment基类. Subclasses build their view in onCreateView; the presenter exists before that and
 * may be null.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    protected String TAG = getClass().getSimpleName();
    protected P mPresenter;
    /**
     * Set in onAttach, which runs before onCreate, so it is already set when the presenter is
     * created.
     */
    protected Context mContext;
    /**
     * Fires once, when the fragment reaches ON_DESTROY.
     */
    private final PublishSubject<Lifecycle.Event> destroyEvent = PublishSubject.create();

    protected abstract P createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows the fragment's lifecycle, not its view's, so streams continue after
        // onDestroyView until the fragment itself is destroyed.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyEvent.onNext(event);
            }
        });
        mPresenter = createPresenter();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLife() {
        return upstream -> upstream.takeUntil(destroyEvent);
    }

    /**
     * Uses the hosting screen's loading dialog.
     */
    @Override
    public void showLoading() {
        // When detached, getActivity is null and fails the instanceof, as does any host that is
        // not a BaseActivity, so nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void loadComplete() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
