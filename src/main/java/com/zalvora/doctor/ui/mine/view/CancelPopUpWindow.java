/*
 * Shows a full-width, 152dp-tall confirmation popup with a confirm button labelled by the caller
 * and a cancel button. Confirm runs the caller's listener and then dismisses, while cancel only
 * dismisses. Being focusable lets the popup take touches and the back key.
 */
package com.zalvora.doctor.ui.mine.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BasePopupWindow;
import com.zalvora.doctor.utils.UIUtils;

public class CancelPopUpWindow extends BasePopupWindow {

    private View.OnClickListener listener;

    public CancelPopUpWindow(Activity activity, String confirmText, View.OnClickListener listener) {
        super(activity);
        this.listener = listener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_cancel, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(UIUtils.dip2px(152));
        setFocusable(true);

        ((TextView) contentView.findViewById(R.id.tv_confirm)).setText(confirmText);

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The listener runs before dismiss, so it still sees the popup showing. The listener
            // passed in must be non-null.
            listener.onClick(v);
            dismiss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
