/*
 * Holds typed references to the views of the activity_about layout, so callers can use them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which finds the four required children and only then calls the private constructor. bind can
 * also be used on a tree that already exists. A binding is either complete or not created: if any
 * required view is missing, bind throws instead of returning.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUpdate,
      @NonNull ConstraintLayout layoutUpdate, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivUpdate = ivUpdate;
    this.layoutUpdate = layoutUpdate;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true, inflate returns the parent instead of
    // the layout root, and bind would search the wrong view. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view and stops at the first one that is missing.
    String missingId;
    missingId: {
      ImageView ivUpdate = rootView.findViewById(R.id.iv_update);
      if (ivUpdate == null) {
        missingId = "ivUpdate";
        break missingId;
      }
      ConstraintLayout layoutUpdate = rootView.findViewById(R.id.layout_update);
      if (layoutUpdate == null) {
        missingId = "layoutUpdate";
        break missingId;
      }
      TextView tvUpdate = rootView.findViewById(R.id.tv_update);
      if (tvUpdate == null) {
        missingId = "tvUpdate";
        break missingId;
      }
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        missingId = "tvVersion";
        break missingId;
      }
      return new ActivityAboutBinding((LinearLayout) rootView, ivUpdate, layoutUpdate, tvUpdate,
          tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
