package com.zalvora.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh container around one content view, with ultra-ptr's plain header. setEnabled(false)
 * turns the pull off.
 */
public class SpringView extends PtrFrameLayout {

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added before the layout's child, so that child becomes the content.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * ultra-ptr moves the header one step per post(); each step waits for the next frame, as a view
     * animates, so the scroller's clock moves on between steps.
     */
    @Override
    public boolean post(Runnable action) {
        postOnAnimation(action);
        return true;
    }
}
