/*
 * Binds the item_follow_user layout: a ConstraintLayout root with two CustomTextView, one
 * ImageView and two TextView children. Callers either inflate the layout or bind a view that
 * already exists. bind resolves the five ids in order, stops at the first one absent, and returns
 * a binding whose public fields stay fixed for its lifetime.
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
import com.zalvora.doctor.widget.CustomTextView;

public final class ItemFollowUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvFollow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomTextView tvPosition;

  private ItemFollowUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvFollow, @NonNull ImageView ivHead, @NonNull TextView tvHospital,
      @NonNull TextView tvName, @NonNull CustomTextView tvPosition) {
    this.rootView = rootView;
    this.ctvFollow = ctvFollow;
    this.ivHead = ivHead;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUserBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "ctvFollow";
      // Assigning to a CustomTextView casts the found view, so a view of another type under
      // ctv_follow throws ClassCastException rather than the missing-view error.
      CustomTextView ctvFollow = rootView.findViewById(R.id.ctv_follow);
      if (ctvFollow == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvHospital";
      TextView tvHospital = rootView.findViewById(R.id.tv_hospital);
      if (tvHospital == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPosition";
      // Like ctvFollow, this lookup must find a CustomTextView, even though the field name begins
      // with tv.
      CustomTextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemFollowUserBinding((ConstraintLayout) rootView, ctvFollow, ivHead, tvHospital,
          tvName, tvPosition);
    }
    // missingId here is the last name assigned before the break, for example "tvHospital" when
    // only tv_hospital is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
