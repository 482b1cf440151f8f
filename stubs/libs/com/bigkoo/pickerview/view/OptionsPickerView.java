// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served here): a
// one-column option picker on Android's AlertDialog. An option shows getPickerViewText() when it is an
// IPickerViewData, else toString(); the submit button reports the checked option.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String cancelText;
    private final String submitText;
    private final String titleText;
    private final Integer cancelColor;
    private final Integer submitColor;
    private final Integer titleBgColor;
    private List<T> options = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText,
                             String submitText, String titleText, Integer cancelColor,
                             Integer submitColor, Integer titleBgColor) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.titleText = titleText;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.titleBgColor = titleBgColor;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            T option = options.get(i);
            labels[i] = option instanceof IPickerViewData
                    ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        selected = labels.length > 0 ? 0 : -1;

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selected, (dialog, which) -> selected = which)
                .setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), null)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok), null);
        if (titleText != null) {
            TextView title = new TextView(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            title.setTextSize(17);
            title.setText(titleText);
            if (titleBgColor != null) {
                title.setBackgroundColor(titleBgColor);
            }
            builder.setCustomTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        if (cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        // The listener gets the submit button as its view here. The library's OptionsPickerView
        // passes the view handed to show(View) instead, or null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (selected >= 0) {
                listener.onOptionsSelect(selected, 0, 0, v);
            }
        });
    }
}
