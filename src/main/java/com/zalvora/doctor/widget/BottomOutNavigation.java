package com.zalvora.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background of the bottom bar of HomeActivity: a white bar whose top edge bulges out in a half
 * circle above the selected tab, under the raised icon.
 */
public class BottomOutNavigation extends View {

    private static final int TAB_COUNT = 4;
    /**
     * In dp. The bump rises as high as the selected icon is raised (HomeActivity's -20 dp margin)
     * and is a little wider than that 56 dp icon.
     */
    private static final float BUMP_HEIGHT_DP = 20;
    private static final float BUMP_RADIUS_DP = 34;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF oval = new RectF();
    /**
     * The selected tab, 1-based.
     */
    private int selectedTab = 1;

    public BottomOutNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * @param selectedTab the selected tab, 1-based
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float bump = BUMP_HEIGHT_DP * density;
        float radius = BUMP_RADIUS_DP * density;
        float width = getWidth();
        float cx = (selectedTab - 0.5f) * width / TAB_COUNT;
        // The circle's top touches the view's top; it meets the bar's top edge dx either side of cx.
        float dx = (float) Math.sqrt(radius * radius - (radius - bump) * (radius - bump));
        float angle = (float) Math.toDegrees(Math.atan2(radius - bump, dx));
        oval.set(cx - radius, 0, cx + radius, 2 * radius);

        path.reset();
        path.moveTo(0, bump);
        path.lineTo(cx - dx, bump);
        path.arcTo(oval, 180 + angle, 180 - 2 * angle, false);
        path.lineTo(width, bump);
        path.lineTo(width, getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, linePaint);
    }
}
