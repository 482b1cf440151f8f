/*
 * Binds the four TextViews of the item_list_income layout under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind, and bind checks tv_amount, tv_card_no, tv_income_time and
 * tv_income_type in that order. A binding is returned only when all four are found; otherwise bind
 * throws, naming the first field whose view is absent.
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

public final class ItemListIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvIncomeTime;

  @NonNull
  public final TextView tvIncomeType;

  /**
   * Private, so bind is the only place a binding is made and every field is known to be non-null.
   */
  private ItemListIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCardNo, @NonNull TextView tvIncomeTime, @NonNull TextView tvIncomeType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCardNo = tvCardNo;
    this.tvIncomeTime = tvIncomeTime;
    this.tvIncomeType = tvIncomeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching to the parent is
    // a separate step below.
    View root = inflater.inflate(R.layout.item_list_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when bind throws, the inflated view may already sit in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemListIncomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      // Each name is set just before its lookup, so with tv_amount present and tv_card_no absent
      // the message reads "Missing required view with ID: tvCardNo".
      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvCardNo";
      TextView tvCardNo = rootView.findViewById(R.id.tv_card_no);
      if (tvCardNo == null) {
        break missingId;
      }

      missingId = "tvIncomeTime";
      TextView tvIncomeTime = rootView.findViewById(R.id.tv_income_time);
      if (tvIncomeTime == null) {
        break missingId;
      }

      missingId = "tvIncomeType";
      TextView tvIncomeType = rootView.findViewById(R.id.tv_income_type);
      if (tvIncomeType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ItemListIncomeBinding((ConstraintLayout) rootView, tvAmount, tvCardNo,
          tvIncomeTime, tvIncomeType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
