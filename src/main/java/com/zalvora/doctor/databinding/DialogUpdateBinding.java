/*
 * Holds typed references to the root LinearLayout and seven child views of the dialog_update
 * layout. The inflate overloads build the view tree and pass it to bind. bind looks up each child
 * by id beneath the root and builds the holder only when every one is found. Callers then read the
 * public final fields, or call getRoot to hand the tree to a dialog.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctvIgnore;

  @NonNull
  public final CustomTextView ctvUpdate;

  @NonNull
  public final FrameLayout layout1;

  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final ScrollView wbDescription;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctvIgnore,
      @NonNull CustomTextView ctvUpdate, @NonNull FrameLayout layout1,
      @NonNull FrameLayout layout2, @NonNull TextView tvDescription,
      @NonNull TextView tvVersionCode, @NonNull ScrollView wbDescription) {
    this.rootView = rootView;
    this.ctvIgnore = ctvIgnore;
    this.ctvUpdate = ctvUpdate;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvDescription = tvDescription;
    this.tvVersionCode = tvVersionCode;
    this.wbDescription = wbDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters that suit that
    // parent, while the addView below decides attachment; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    // Lookups run in field order, and id and name are set before each one, so at the throw they
    // name the first view not found; if both tv_description and wb_description are absent, the
    // message ends with tvDescription.
    missingId: {
      id = R.id.ctv_ignore;
      name = "ctvIgnore";
      // findViewById searches rootView and its descendants; a view found under this id but of
      // another type throws ClassCastException at the assignment instead of reaching the null
      // check.
      CustomTextView ctvIgnore = rootView.findViewById(id);
      if (ctvIgnore == null) {
        break missingId;
      }

      id = R.id.ctv_update;
      name = "ctvUpdate";
      CustomTextView ctvUpdate = rootView.findViewById(id);
      if (ctvUpdate == null) {
        break missingId;
      }

      id = R.id.layout1;
      name = "layout1";
      FrameLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      name = "layout2";
      FrameLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      name = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      name = "tvVersionCode";
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.wb_description;
      name = "wbDescription";
      ScrollView wbDescription = rootView.findViewById(id);
      if (wbDescription == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DialogUpdateBinding((LinearLayout) rootView, ctvIgnore, ctvUpdate, layout1,
          layout2, tvDescription, tvVersionCode, wbDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
