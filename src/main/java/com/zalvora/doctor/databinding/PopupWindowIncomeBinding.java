/*
 * Holds the views of the popup_window_income layout so callers can reach them as typed fields.
 * Control runs from either inflate overload through bind, which looks up eight children by ID in a
 * fixed order and only then calls the private constructor. Every child is required: the first one
 * not found stops the lookup and bind throws, so an instance never has a null field. Seven of the
 * children are CustomTextView, and the reset view is a plain TextView.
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

public final class PopupWindowIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvConfirm;

  @NonNull
  public final CustomTextView tvEnd;

  @NonNull
  public final CustomTextView tvIncomeType1;

  @NonNull
  public final CustomTextView tvIncomeType2;

  @NonNull
  public final CustomTextView tvIncomeType3;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final CustomTextView tvStart;

  @NonNull
  public final CustomTextView tvTotal;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PopupWindowIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvConfirm, @NonNull CustomTextView tvEnd,
      @NonNull CustomTextView tvIncomeType1, @NonNull CustomTextView tvIncomeType2,
      @NonNull CustomTextView tvIncomeType3, @NonNull TextView tvReset,
      @NonNull CustomTextView tvStart, @NonNull CustomTextView tvTotal) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvIncomeType1 = tvIncomeType1;
    this.tvIncomeType2 = tvIncomeType2;
    this.tvIncomeType3 = tvIncomeType3;
    this.tvReset = tvReset;
    this.tvStart = tvStart;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; false prevents attachment here, so
    // the optional addView below is the one place the view joins the parent.
    View root = inflater.inflate(R.layout.popup_window_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowIncomeBinding bind(@NonNull View rootView) {
    // The name of each view is noted before its lookup so the exception can report the missing one.
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor; reaching the return means all eight views were found.
    missingId: {
      missingId = "tvConfirm";
      CustomTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvEnd";
      CustomTextView tvEnd = rootView.findViewById(R.id.tv_end);
      if (tvEnd == null) {
        break missingId;
      }

      missingId = "tvIncomeType1";
      CustomTextView tvIncomeType1 = rootView.findViewById(R.id.tv_incomeType1);
      if (tvIncomeType1 == null) {
        break missingId;
      }

      missingId = "tvIncomeType2";
      CustomTextView tvIncomeType2 = rootView.findViewById(R.id.tv_incomeType2);
      if (tvIncomeType2 == null) {
        break missingId;
      }

      missingId = "tvIncomeType3";
      CustomTextView tvIncomeType3 = rootView.findViewById(R.id.tv_incomeType3);
      if (tvIncomeType3 == null) {
        break missingId;
      }

      missingId = "tvReset";
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      missingId = "tvStart";
      CustomTextView tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      missingId = "tvTotal";
      CustomTextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      return new PopupWindowIncomeBinding((ConstraintLayout) rootView, tvConfirm, tvEnd,
          tvIncomeType1, tvIncomeType2, tvIncomeType3, tvReset, tvStart, tvTotal);
    }
    // For example, if tv_end is absent, the break happens right after missingId was set to
    // "tvEnd", giving "Missing required view with ID: tvEnd"; views found earlier are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
