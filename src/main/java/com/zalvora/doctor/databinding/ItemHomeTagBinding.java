/*
 * Holds the image and text views of the item_home_tag layout under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which looks up iv_tag_select and then tv_tag_name
 * and throws, naming the field, if either is missing.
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

public final class ItemHomeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTagSelect;

  @NonNull
  public final TextView tvTagName;

  private ItemHomeTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTagSelect,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivTagSelect = ivTagSelect;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tag, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTagBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      // The order of lookups decides which name is reported: if both views are absent, the message
      // names ivTagSelect, because the first failure breaks out.
      missingId = "ivTagSelect";
      ImageView ivTagSelect = rootView.findViewById(R.id.iv_tag_select);
      if (ivTagSelect == null) {
        break missingId;
      }

      missingId = "tvTagName";
      TextView tvTagName = rootView.findViewById(R.id.tv_tag_name);
      if (tvTagName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemHomeTagBinding((ConstraintLayout) rootView, ivTagSelect, tvTagName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
