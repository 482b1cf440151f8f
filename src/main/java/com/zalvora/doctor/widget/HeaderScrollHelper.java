package com.zalvora.doctor.widget;

import android.view.View;

/**
 * Tells VerticalScrollLayout whether the list of the current page is at its top, so the header is
 * only pulled back down once that list cannot scroll up any further.
 */
public class HeaderScrollHelper {

    private ScrollableContainer container;

    /**
     * A page that owns the inner list. getScrollableView() may return null while the page has no
     * view yet.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /**
     * True when there is no inner list yet, or when it cannot scroll towards its start.
     */
    public boolean isTop() {
        View scrollableView = container == null ? null : container.getScrollableView();
        return scrollableView == null || !scrollableView.canScrollVertically(-1);
    }
}
