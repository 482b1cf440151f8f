/*
 * Binds the item_message_sys layout: an ImageView and three TextViews under a ConstraintLayout
 * root. inflate makes the view tree and sends it to bind, and bind finds iv_logo, tv_content,
 * tv_msg_type and tv_time in that order. It returns a binding with all four, or it throws at the
 * first missing view and names that field.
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

public final class ItemMessageSysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvTime;

  private ItemMessageSysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvContent, @NonNull TextView tvMsgType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvMsgType = tvMsgType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the manual attach below keeps the returned view
    // as the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_message_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSysBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      // Setting missingId before each lookup means the exception names the lookup that failed; if
      // only tv_msg_type is absent, it names "tvMsgType".
      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvMsgType";
      TextView tvMsgType = rootView.findViewById(R.id.tv_msg_type);
      if (tvMsgType == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMessageSysBinding((ConstraintLayout) rootView, ivLogo, tvContent, tvMsgType,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
