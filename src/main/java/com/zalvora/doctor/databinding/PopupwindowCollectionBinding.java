/*
 * Gives typed access to the five required children of the popupwindow_collection layout, under a
 * ConstraintLayout root. Inflation always funnels into bind, which checks the children one after
 * another in field order and constructs the object only once all are found. A single absent child
 * aborts the whole bind with an exception naming it, so an instance guarantees every field is set.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;

public final class PopupwindowCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final CustomTextView tvConfirm;

  @NonNull
  public final TextView tvFav;

  private PopupwindowCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView3, @NonNull TextView textView6, @NonNull TextView tvCollectNum,
      @NonNull CustomTextView tvConfirm, @NonNull TextView tvFav) {
    this.rootView = rootView;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.tvCollectNum = tvCollectNum;
    this.tvConfirm = tvConfirm;
    this.tvFav = tvFav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; attachment is left to the
    // explicit addView, so the flag controls it.
    View root = inflater.inflate(R.layout.popupwindow_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCollectionBinding bind(@NonNull View rootView) {
    // The name of each view is noted before its lookup so the exception can report the missing one.
    String missingId;
    // Breaking out of this block jumps straight to the throw, so the return inside is reached only
    // after all five checks pass.
    missingId: {
      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      missingId = "textView6";
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      missingId = "tvCollectNum";
      TextView tvCollectNum = rootView.findViewById(R.id.tv_collect_num);
      if (tvCollectNum == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      // This lookup is typed as CustomTextView, so the view with this ID must be that class or a
      // subclass, or the assignment fails with a ClassCastException.
      CustomTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvFav";
      TextView tvFav = rootView.findViewById(R.id.tv_fav);
      if (tvFav == null) {
        break missingId;
      }

      return new PopupwindowCollectionBinding((ConstraintLayout) rootView, textView3, textView6,
          tvCollectNum, tvConfirm, tvFav);
    }
    // missingId holds the name set just before the failed lookup, for example "tvFav" when only
    // the last child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
