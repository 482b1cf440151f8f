/*
 * Binds the segment_product layout: a FrameLayout root with one required image view and three
 * required text views. Both inflate overloads defer to bind, which checks ivProduct, tvGoBuy,
 * tvPrice and tvProductName in that order and builds the object only after all four are found. A
 * missing view ends the sequence at once, and bind throws with that view's name.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class SegmentProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private SegmentProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProduct,
      @NonNull TextView tvGoBuy, @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvGoBuy = tvGoBuy;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent if one is passed, but attachment waits for the
    // explicit addView, so the flag alone controls it.
    View root = inflater.inflate(R.layout.segment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentProductBinding bind(@NonNull View rootView) {
    // The name of each view is noted before its lookup so the exception can report the missing one.
    String missingId;
    // Each break leaves this labelled block for the throw, skipping the remaining lookups and the
    // constructor.
    missingId: {
      missingId = "ivProduct";
      ImageView ivProduct = rootView.findViewById(R.id.iv_product);
      if (ivProduct == null) {
        break missingId;
      }

      missingId = "tvGoBuy";
      TextView tvGoBuy = rootView.findViewById(R.id.tv_go_buy);
      if (tvGoBuy == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvProductName";
      TextView tvProductName = rootView.findViewById(R.id.tv_product_name);
      if (tvProductName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown.
      return new SegmentProductBinding((FrameLayout) rootView, ivProduct, tvGoBuy, tvPrice,
          tvProductName);
    }
    // If tv_price is missing, for example, ivProduct and tvGoBuy were found but are dropped, and
    // the message names "tvPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
