/*
 * Binds the text_view_recommend layout, whose root is a TextView, and exposes a required view with
 * ID tv_text. Inflation goes through bind, which throws, naming "tvText", when that lookup fails.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class TextViewRecommendBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private TextViewRecommendBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.text_view_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewRecommendBinding bind(@NonNull View rootView) {
    // The name of each view is noted before its lookup so the exception can report the missing one.
    String missingId;
    missingId: {
      missingId = "tvText";
      // A TextView has no children, so findViewById can match only the root itself; when this
      // succeeds, tvText and rootView refer to the same view.
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a TextView for this cast to succeed.
      return new TextViewRecommendBinding((TextView) rootView, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
