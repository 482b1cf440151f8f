/*
 * Gives final, typed access to the five required views of the activity_cyclopedia layout: a back
 * icon, a picture, a LinearLayout content area and two TextViews. Both inflate overloads build the
 * tree from that layout and pass its root to bind. bind checks each view in declaration order and
 * creates the binding only when none is missing. Otherwise, it throws a NullPointerException that
 * names the first absent field.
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

public final class ActivityCyclopediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  /**
   * This is held as a LinearLayout, so layout_content must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAlice;

  @NonNull
  public final TextView tvName;

  private ActivityCyclopediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPic, @NonNull LinearLayout layoutContent, @NonNull TextView tvAlice,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.layoutContent = layoutContent;
    this.tvAlice = tvAlice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent rather than the layout root, so false is
    // always passed here. The parent is attached separately below when it is asked for.
    View root = inflater.inflate(R.layout.activity_cyclopedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCyclopediaBinding bind(@NonNull View rootView) {
    // Looks up each required view and stops at the first one that is missing.
    String missingId;
    // Missing views exit this labeled block with their field name set. The return inside runs only
    // when all five lookups succeed.
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        missingId = "ivPic";
        break missingId;
      }
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        missingId = "layoutContent";
        break missingId;
      }
      TextView tvAlice = rootView.findViewById(R.id.tv_alice);
      if (tvAlice == null) {
        missingId = "tvAlice";
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCyclopediaBinding((ConstraintLayout) rootView, ivBack, ivPic,
          layoutContent, tvAlice, tvName);
    }
    // If, for example, tv_alice and tv_name are both absent, the message is "Missing required view
    // with ID: tvAlice", because tvAlice is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
