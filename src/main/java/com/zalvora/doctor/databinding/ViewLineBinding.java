/*
 * Wraps the view_line layout, whose root is a FrameLayout, as a ViewBinding with no child views.
 * The binding only carries the root, which inflate creates and bind accepts after a null check.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ViewLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the per-child lookups the other bindings do; a null
    // root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the cast throws ClassCastException if the root is not a
    // FrameLayout.
    return new ViewLineBinding((FrameLayout) rootView);
  }
}
