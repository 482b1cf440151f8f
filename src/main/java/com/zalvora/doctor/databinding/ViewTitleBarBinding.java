/*
 * Wraps the view_title_bar layout, whose root is a ConstraintLayout, as a ViewBinding with a back
 * image view and a title text view. The inflate overloads inflate the layout and optionally attach
 * it, then pass the root to bind. bind builds the binding only if both views are found beneath the
 * root.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvTitle;

  private ViewTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is added to only when attachToParent is true, and in
    // that case it must be non-null.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    missingId: {
      missingId = "ivTitleBack";
      // If iv_title_back is missing, bind throws with "ivTitleBack" before looking for the title.
      ImageView ivTitleBack = rootView.findViewById(R.id.iv_title_back);
      if (ivTitleBack == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // The lookup is limited to this root, so the tv_title id used by other layouts cannot be
      // matched here.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((ConstraintLayout) rootView, ivTitleBack, tvTitle);
    }
    // For example, a layout without tv_title leads to "Missing required view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
