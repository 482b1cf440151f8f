// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served here): a date
// picker on Android's DatePickerDialog, starting at today. The container layout is the dialog's
// DatePicker; the submit button reports the chosen day at 00:00.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final DatePickerDialog dialog;
    private final Integer cancelColor;
    private final Integer submitColor;

    public TimePickerView(Context context, OnTimeSelectListener listener, String cancelText,
                          String submitText, Integer cancelColor, Integer submitColor) {
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        Calendar today = Calendar.getInstance();
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, dayOfMonth);
            listener.onTimeSelect(chosen.getTime(), view);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The dialog is its own button listener: it reports the date on the positive button.
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        if (submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        }
    }

    public ViewGroup getDialogContainerLayout() {
        return dialog.getDatePicker();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
        if (cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }
}
