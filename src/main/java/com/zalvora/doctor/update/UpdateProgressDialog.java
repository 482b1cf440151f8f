/*
 * Shows a full-screen dialog that reports download progress and, once switched over, an install
 * text the user can tap. The owner creates it with the forced-update flag, shows it, then feeds
 * percentages through setProgress and calls setInstallVisible(true) to swap the progress bar for
 * the install text. Taps on that text go to the listener given to setOnClickListener. The views
 * are looked up in onCreate, so the setters work only after the dialog has been created.
 */
package com.zalvora.doctor.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvora.doctor.R;

public class UpdateProgressDialog extends Dialog {

    private TextView mTextTitle;
    private ProgressBar mProgressBar;
    private TextView mTextInstall;
    private View.OnClickListener mOnClickListener;
    /**
     * Set once in the constructor and read in onCreate to decide whether back presses may cancel
     * the dialog.
     */
    private boolean isForceUpdate;

    public UpdateProgressDialog(Context context, boolean isForceUpdate) {
        super(context, R.style.MyDialog);
        this.isForceUpdate = isForceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTextTitle = findViewById(R.id.tv_title);
        mProgressBar = findViewById(R.id.pb_loading);
        mTextInstall = findViewById(R.id.tv_install);
        setCanceledOnTouchOutside(false);
        // A forced update cannot be dismissed by the user
        if (isForceUpdate) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        // The listener must be set before the install text is tapped, because the click is
        // forwarded to it without a null check.
        mTextInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(v);
            }
        });
    }

    /**
     * For example, 42 puts 42% at the end of the title and sets the bar's progress to 42.
     */
    public void setProgress(int progressNum) {
        mTextTitle.setText("正在下载中... " + progressNum + "%");
        mProgressBar.setProgress(progressNum);
    }

    public void setInstallText(String str) {
        mTextInstall.setText(str);
    }

    public void setInstallVisible(boolean visible) {
        if (visible) {
            mTextInstall.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        } else {
            mTextInstall.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setTextTitle(String title) {
        this.mTextTitle.setText(title);
    }
}
