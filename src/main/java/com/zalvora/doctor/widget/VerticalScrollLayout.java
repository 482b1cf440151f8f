package com.zalvora.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical LinearLayout whose first child is a header that scrolls away before the inner list
 * scrolls. The children below the header get the whole height of this layout, so once the header is
 * gone they stick at the top. Dragging down brings the header back only when the inner list of the
 * current page is at its top (HeaderScrollHelper).
 */
public class VerticalScrollLayout extends LinearLayout {

    private final HeaderScrollHelper helper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    /**
     * Height of the header, the largest scroll offset.
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean verticalDrag;
    private boolean horizontalDrag;
    /**
     * True while the gesture moves the header; the children have been sent a cancel meanwhile.
     */
    private boolean headerDragging;
    /**
     * Moves the header one animation frame along the running fling.
     */
    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                postOnAnimation(this);
            }
        }
    };

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public interface OnScrollListener {
        /**
         * @param l    the vertical scroll offset in px, 0 with the header fully shown
         * @param oldl the previous offset
         */
        void onScroll(int l, int oldl);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        helper.setCurrentScrollableContainer(scrollableContainer);
    }

    /**
     * True when the header is fully shown and the inner list is at its top, so a pull down is a
     * pull-to-refresh.
     */
    public boolean canPtr() {
        return getScrollY() == 0 && helper.isTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        maxY = header.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        // Taller than the visible area by the header, so what follows the header fills the view
        // once the header has scrolled away.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, oldt);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling of the header.
                scroller.abortAnimation();
                removeCallbacks(flingRunnable);
                downX = x;
                downY = y;
                lastY = y;
                verticalDrag = false;
                horizontalDrag = false;
                headerDragging = false;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                super.dispatchTouchEvent(ev);
                // Kept even when no child takes the touch (plain header views), so the header can
                // still be dragged.
                return true;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                if (!verticalDrag && !horizontalDrag) {
                    // Horizontal gestures (pager, banner, tag row) are left to the children.
                    float xDiff = Math.abs(x - downX);
                    float yDiff = Math.abs(y - downY);
                    if (yDiff > touchSlop && yDiff > xDiff) {
                        verticalDrag = true;
                    } else if (xDiff > touchSlop) {
                        horizontalDrag = true;
                    }
                }
                if (verticalDrag) {
                    int dy = (int) (lastY - y);
                    // Up: the header goes first. Down: the header comes back once the list is at its top.
                    boolean moveHeader = dy > 0 ? getScrollY() < maxY : dy < 0 && getScrollY() > 0 && helper.isTop();
                    if (moveHeader) {
                        if (!headerDragging) {
                            headerDragging = true;
                            dispatchCopy(ev, MotionEvent.ACTION_CANCEL);
                        }
                        scrollBy(0, dy);
                        lastY -= dy;
                        return true;
                    }
                    if (headerDragging) {
                        // The header is at its end: the rest of the gesture starts anew in the children.
                        headerDragging = false;
                        dispatchCopy(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (headerDragging) {
                    headerDragging = false;
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minimumVelocity) {
                        scroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, maxY);
                        postOnAnimation(flingRunnable);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (headerDragging) {
                    headerDragging = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dispatchCopy(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }
}
