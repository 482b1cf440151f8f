/*
 * Binds the activity_weibo_share layout, which exposes no child views and only its
 * CoordinatorLayout root. inflate inflates the layout unattached, attaches it by hand if
 * requested, and returns bind's wrapper around that root.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityWeiboShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityWeiboShareBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiboShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiboShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weibo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiboShareBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard before the constructor, so a
    // null root is reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CoordinatorLayout or this cast throws ClassCastException.
    return new ActivityWeiboShareBinding((CoordinatorLayout) rootView);
  }
}
