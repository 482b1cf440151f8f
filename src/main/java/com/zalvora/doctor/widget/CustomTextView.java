package com.zalvora.doctor.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded background whose fill and stroke can be changed at runtime.
 * A shape background from the layout is taken over as it is; a plain colour background becomes the
 * fill of a fully rounded shape.
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * Larger than any half height, so the ends are drawn as half circles.
     */
    private static final float CORNER_RADIUS_DP = 100;
    private final GradientDrawable background;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable drawable = getBackground();
        if (drawable instanceof GradientDrawable) {
            // mutate() so other views using the same drawable resource keep their colours.
            background = (GradientDrawable) drawable.mutate();
        } else {
            background = new GradientDrawable();
            background.setCornerRadius(CORNER_RADIUS_DP * getResources().getDisplayMetrics().density);
            if (drawable instanceof ColorDrawable) {
                background.setColor(((ColorDrawable) drawable).getColor());
            }
            setBackground(background);
        }
    }

    public void setSolidColor(int color) {
        background.setColor(color);
    }

    /**
     * @param strokeWidth in px
     */
    public void setStrokeColorAndWidth(int strokeWidth, int strokeColor) {
        background.setStroke(strokeWidth, strokeColor);
    }
}
