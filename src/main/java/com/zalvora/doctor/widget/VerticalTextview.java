package com.zalvora.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

/**
 * A vertically switching text view. The app only uses its item click listener type, which
 * UPMarqueeView takes as well.
 */
public class VerticalTextview extends TextSwitcher {

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        /**
         * @param pos index of the item now shown
         */
        void onItemClick(int pos);
    }
}
