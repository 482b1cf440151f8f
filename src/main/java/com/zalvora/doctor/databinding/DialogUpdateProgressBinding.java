/*
 * Binds the dialog_update_progress layout: a FrameLayout root with a ProgressBar and two
 * TextViews. Either inflate overload builds the tree and hands it to bind. bind resolves the three
 * children by id and returns the holder, or throws if one is missing.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class DialogUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvInstall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvInstall = tvInstall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here; attachment happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    // Checks run in the order pbLoading, tvInstall, tvTitle, and name follows the current one, so
    // a layout lacking tv_install yields "Missing required view with ID: tvInstall".
    missingId: {
      id = R.id.pb_loading;
      name = "pbLoading";
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_install;
      name = "tvInstall";
      TextView tvInstall = rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeeded, and the root must be a FrameLayout
      // for the cast to pass.
      return new DialogUpdateProgressBinding((FrameLayout) rootView, pbLoading, tvInstall,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
