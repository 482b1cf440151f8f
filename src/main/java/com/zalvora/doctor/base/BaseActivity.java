/*
 * Base screen: onCreate makes the presenter and registers a lifecycle observer that pushes
 * ON_DESTROY into a subject, which bindToLife turns into a takeUntil, so any stream composed with
 * it stops when the screen is destroyed. showLoading and loadComplete drive one reusable dialog.
 * The title-bar helper finds its views in the subclass's layout, so it must run after
 * setContentView.
 */
package com.zalvora.doctor.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.zalvora.doctor.R;
import com.zalvora.doctor.databinding.DialogLoadingBinding;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Activity基类. Subclasses inflate their own binding and call setContentView after
 * super.onCreate; the presenter may be null.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    /**
     * Taken from the runtime class, so it holds the subclass's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected Activity mContext;
    /**
     * Built on the first showLoadingDialog call and kept for the life of the screen.
     */
    private Dialog loadingDialog;
    /**
     * Fires once, when the activity reaches ON_DESTROY.
     */
    private final PublishSubject<Lifecycle.Event> destroyEvent = PublishSubject.create();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only ON_DESTROY is forwarded; a PublishSubject reaches only its current subscribers,
            // so a stream subscribed after that event is not ended by it.
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyEvent.onNext(event);
            }
        });
        // Runs before the subclass inflates its view; screens without a presenter return null
        // here.
        mPresenter = createPresenter();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLife() {
        // When destroyEvent emits, takeUntil completes the downstream and disposes the upstream
        // request.
        return upstream -> upstream.takeUntil(destroyEvent);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void loadComplete() {
        dismissLoadingDialog();
    }

    /**
     * One loading dialog per screen, so showing it again does not stack dialogs.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.MyDialog);
            loadingDialog.setContentView(DialogLoadingBinding.inflate(getLayoutInflater()).getRoot());
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Dismissing a dialog that is not showing does nothing, so loadComplete may arrive
            // more than once.
            loadingDialog.dismiss();
        }
    }

    /**
     * 状态栏透明, content drawn under it
     */
    public void showFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN draws content under the status bar and LAYOUT_STABLE keeps the
            // insets fixed; below Lollipop nothing changes.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Fills the title bar (tv_title / iv_title_back) when the layout has one; the back arrow
     * closes the screen.
     */
    public void showTitleBar(String title) {
        // findViewById returns null when the layout lacks the view, so each part of the title bar
        // is optional.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View ivBack = findViewById(R.id.iv_title_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> finish());
        }
    }
}
