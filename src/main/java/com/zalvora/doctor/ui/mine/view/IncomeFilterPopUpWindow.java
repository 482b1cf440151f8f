/*
 * Side filter panel, 270dp wide and full height, for choosing an income type and a start and end
 * date. The four chips in ntvs act as a single-choice group whose selected index is kept in
 * incomeType. Tapping a date label opens a bottom time picker that writes the formatted date back
 * into that label. Confirm dismisses and notifies the listener, which can then read incomeType,
 * getStartTime and getEndTime; reset selects the first chip and restores the default dates.
 */
package com.zalvora.doctor.ui.mine.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvora.doctor.base.BasePopupWindow;
import com.zalvora.doctor.databinding.PopupWindowIncomeBinding;
import com.zalvora.doctor.utils.DateUtils;
import com.zalvora.doctor.utils.UIUtils;
import com.zalvora.doctor.widget.CustomTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomeFilterPopUpWindow extends BasePopupWindow {
    /**
     * List order is chip order, with tvTotal at index 0 followed by the three type chips.
     * incomeType is an index into this list.
     */
    private List<CustomTextView> ntvs = new ArrayList<>();
    /**
     * Null only until the constructor's showFilter(0). From then on it is always between 0 and 3.
     */
    public Integer incomeType = null;
    /**
     * Placeholder text for the start label, which getStartTime maps back to null.
     */
    private String startTimeReset = "很久以前";
    OnIncomeFilterConfirm listener;
    PopupWindowIncomeBinding binding;

    public IncomeFilterPopUpWindow(Activity activity, OnIncomeFilterConfirm listener) {
        super(activity);
        this.listener = listener;
        binding = PopupWindowIncomeBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(UIUtils.dip2px(270));
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        ntvs.add(binding.tvTotal);
        ntvs.add(binding.tvIncomeType1);
        ntvs.add(binding.tvIncomeType2);
        ntvs.add(binding.tvIncomeType3);

        // Selecting index 0 before any chip click is wired sets incomeType even if the user never
        // taps a chip.
        showFilter(0);
        setFilter();

        binding.tvStart.setOnClickListener(v -> showTimePickerView(binding.tvStart));
        binding.tvEnd.setOnClickListener(v -> showTimePickerView(binding.tvEnd));

        // Dismisses before notifying, so the listener runs with the panel already closed.
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            listener.confirm();
        });
        binding.tvReset.setOnClickListener(v -> {
            showFilter(0);
            resetTime();
        });
        // Runs last to fill both date labels; until then they show the layout's own text.
        resetTime();
    }

    private void resetTime() {
        binding.tvStart.setText(startTimeReset);
        // The end date defaults to today in the same pattern the picker writes, so both sources
        // produce strings in one format.
        binding.tvEnd.setText(DateUtils.formatData(new Date(), DateUtils.DATEFORMAT_PATTERN_THREE));
    }

    private void showTimePickerView(TextView view) {
        // A new picker is built on every tap, and it writes only to the label that was tapped.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(DateUtils.formatData(date, DateUtils.DATEFORMAT_PATTERN_THREE));
            }
        }).setCancelText("取消")
                .setSubmitText("完成")
                .isDialog(true)
                .setCancelColor(Color.parseColor("#262626"))
                .setSubmitColor(Color.parseColor("#262626"))
                .build();
        // Stretches the picker content across the full width and pins it to the bottom. The window
        // settings below do the same for the dialog window itself.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = pvTime.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pvTime.show();
        pvTime.show();
    }

    private void setFilter() {
        // finalI holds a per-iteration copy because an anonymous listener can only use effectively
        // final locals.
        for (int i = 0; i < ntvs.size(); i++) {
            int finalI = i;
            ntvs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFilter(finalI);
                }
            });
        }
    }

    /**
     * Restyles every chip, not just the old and new ones, so any earlier state is overwritten. The
     * selected chip is amber-filled with white text; the others are white with gray text and a
     * gray border. Example: showFilter(2) highlights tvIncomeType2 and sets incomeType to 2.
     */
    private void showFilter(int index) {
        for (int j = 0; j < ntvs.size(); j++) {
            if (j == index) {
                ntvs.get(j).setSolidColor(Color.parseColor("#FFB000"));
                ntvs.get(j).setTextColor(Color.parseColor("#FFFFFF"));
                ntvs.get(j).setStrokeColorAndWidth(UIUtils.dip2px(1), Color.parseColor("#FFB000"));
                incomeType = j;
            } else {
                ntvs.get(j).setSolidColor(Color.parseColor("#FFFFFF"));
                ntvs.get(j).setTextColor(Color.parseColor("#525252"));
                ntvs.get(j).setStrokeColorAndWidth(UIUtils.dip2px(1), Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Returns null while the start label still shows the placeholder, and the picked date text
     * otherwise.
     */
    public String getStartTime() {
        String time = binding.tvStart.getText().toString();
        if (time.equals(startTimeReset)) {
            return null;
        }
        return time;
    }

    /**
     * Never null, since the label holds today's date after construction or reset, or else a picked
     * date.
     */
    public String getEndTime() {
        return binding.tvEnd.getText().toString();
    }

    public void startFilter(String startTime, String endTime) {

    }

    /**
     * Called on confirm with no arguments, so the receiver reads the chosen values from the
     * popup's public field and getters.
     */
    public interface OnIncomeFilterConfirm {
        void confirm();
    }
}
