/*
 * Binds the item_tag_re layout: a LinearLayout root holding an ImageView, a nested LinearLayout
 * and a TextView. inflate creates the tree and passes it to bind. bind looks up iv_delete,
 * layout_tag and tv_tag_name in that order and returns a binding only when all three exist,
 * otherwise it throws and names the first missing field.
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
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ItemTagReBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvTagName;

  private ItemTagReBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutTag, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutTag = layoutTag;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root, which is a separate field from layoutTag even though both are
    // LinearLayouts.
    return rootView;
  }

  @NonNull
  public static ItemTagReBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagReBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view must be the layout root, so attachToRoot is false here and any attaching
    // is done afterward.
    View root = inflater.inflate(R.layout.item_tag_re, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagReBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      // missingId is set before each lookup; with iv_delete found and layout_tag absent, the
      // message ends in "layoutTag".
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "layoutTag";
      LinearLayout layoutTag = rootView.findViewById(R.id.layout_tag);
      if (layoutTag == null) {
        break missingId;
      }

      missingId = "tvTagName";
      TextView tvTagName = rootView.findViewById(R.id.tv_tag_name);
      if (tvTagName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new ItemTagReBinding((LinearLayout) rootView, ivDelete, layoutTag, tvTagName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
