/*
 * Looks up child views by id; hold caches each found view in a SparseArray kept as the layout
 * view's tag.
 */
package com.zalvora.doctor.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    /**
     * The layout view's tag must be unused or already hold this cache, since any other tag object
     * fails the cast.
     */
    public static <T extends View> T hold(View layoutView, int id) {
        SparseArray<View> holder = null;
        Object object = layoutView.getTag();
        if (object != null) {
            holder = (SparseArray<View>) object;
        } else {
            holder = new SparseArray<View>();
            layoutView.setTag(holder);
        }

        View childView = holder.get(id);
        if (childView == null) {
            childView = layoutView.findViewById(id);
            holder.put(id, childView);
        }
        return (T) childView;
    }

    public static <T extends View> T find(View layoutView, int id) {
        return layoutView.findViewById(id);
    }

}
