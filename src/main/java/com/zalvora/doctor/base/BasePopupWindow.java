package com.zalvora.doctor.base;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * PopupWindow基类
 */
public class BasePopupWindow extends PopupWindow {
    protected Activity context;

    public BasePopupWindow(Activity context) {
        // No default style, so no themed background: the popup layouts draw their own.
        super(context, null, 0);
        this.context = context;
    }
}
