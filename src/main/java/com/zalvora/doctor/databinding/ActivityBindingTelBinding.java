/*
 * Wraps the activity_binding_tel layout, whose root must be a LinearLayout, and exposes its change
 * button and number text as final fields. Either inflate overload produces the tree and delegates
 * to bind, which checks both views before constructing the binding. A failed check throws a
 * NullPointerException naming the missing field.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityBindingTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextView tvNumber;

  private ActivityBindingTelBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingTelBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root gets no container layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_binding_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingTelBinding bind(@NonNull View rootView) {
    // Looks up each required view and stops at the first one that is missing.
    String missingId;
    missingId: {
      // Lookup order decides the error. If both views are absent, btnChange is reported because it
      // is checked first.
      Button btnChange = rootView.findViewById(R.id.btn_change);
      if (btnChange == null) {
        missingId = "btnChange";
        break missingId;
      }
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        missingId = "tvNumber";
        break missingId;
      }
      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // NullPointerException used for missing views.
      return new ActivityBindingTelBinding((LinearLayout) rootView, btnChange, tvNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
