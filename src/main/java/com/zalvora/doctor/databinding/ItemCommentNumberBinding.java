/*
 * Wraps the item_comment_number layout, whose root is a LinearLayout holding one required
 * TextView. inflate creates the view tree and hands it to bind, which finds the text view or
 * throws an error naming the missing field.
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

public final class ItemCommentNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentNumber;

  private ItemCommentNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentNumber) {
    this.rootView = rootView;
    this.tvCommentNumber = tvCommentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller sets them
    // when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNumberBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // The labeled block lets a failed lookup jump straight to the throw with missingId already
    // set; with no tv_comment_number the message is "Missing required view with ID:
    // tvCommentNumber".
    missingId: {
      missingId = "tvCommentNumber";
      TextView tvCommentNumber = rootView.findViewById(R.id.tv_comment_number);
      if (tvCommentNumber == null) {
        break missingId;
      }

      return new ItemCommentNumberBinding((LinearLayout) rootView, tvCommentNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
