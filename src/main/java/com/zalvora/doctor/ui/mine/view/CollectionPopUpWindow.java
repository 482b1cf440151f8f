/*
 * Shows a full-width, 248dp-tall popup that displays the fav and collection counts passed by the
 * caller, and closes it from its confirm button.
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

public class CollectionPopUpWindow extends BasePopupWindow {
    public CollectionPopUpWindow(Activity activity, int fav, int collection) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_collection, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(UIUtils.dip2px(248));
        setFocusable(true);

        ((TextView)contentView.findViewById(R.id.tv_fav)).setText(fav + "");
        ((TextView)contentView.findViewById(R.id.tv_collect_num)).setText(collection + "");

        // Confirm only dismisses, and nothing is reported back to the caller.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
