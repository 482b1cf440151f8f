/*
 * Binds the popupwindow_share layout, whose root is a LinearLayout holding four required text
 * views. Either inflate overload ends in bind, which finds the views in the order tvCancel,
 * tvMoment, tvWechat, tvWeibo and constructs the object only when all four exist. The first absent
 * view makes bind throw with its name, so a returned instance has every field set.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class PopupwindowShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeibo;

  private PopupwindowShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMoment, @NonNull TextView tvWechat, @NonNull TextView tvWeibo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMoment = tvMoment;
    this.tvWechat = tvWechat;
    this.tvWeibo = tvWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout; this narrower return type still meets the
    // ViewBinding contract of returning a View.
    return rootView;
  }

  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only provides layout parameters; whether the root is added to it is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.popupwindow_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareBinding bind(@NonNull View rootView) {
    // The name of each view is noted before its lookup so the exception can report the missing one.
    String missingId;
    missingId: {
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvMoment";
      TextView tvMoment = rootView.findViewById(R.id.tv_moment);
      if (tvMoment == null) {
        break missingId;
      }

      missingId = "tvWechat";
      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      missingId = "tvWeibo";
      TextView tvWeibo = rootView.findViewById(R.id.tv_weibo);
      if (tvWeibo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here, even when all four
      // children were found.
      return new PopupwindowShareBinding((LinearLayout) rootView, tvCancel, tvMoment, tvWechat,
          tvWeibo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
