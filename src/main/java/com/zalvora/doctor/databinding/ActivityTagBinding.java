/*
 * Gives typed access to the views of the activity_tag layout. Instances come from inflate, which
 * inflates the layout and hands its root to bind, or from bind called directly on a tree inflated
 * elsewhere. bind resolves all seven child views by resource ID before calling the private
 * constructor, so a returned instance never holds a null field. getRoot returns the same
 * ConstraintLayout root that bind received.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAllTag;

  @NonNull
  public final RecyclerView rvTagSelect;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTagNotice;

  /**
   * Private so that every instance passes through the null checks in bind.
   */
  private ActivityTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvAllTag, @NonNull RecyclerView rvTagSelect, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvEdit, @NonNull TextView tvTagNotice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAllTag = rvAllTag;
    this.rvTagSelect = rvTagSelect;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvEdit = tvEdit;
    this.tvTagNotice = tvTagNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching by hand below keeps the inflated root, not
    // the parent, as the view given to bind, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String id;
    // A failed lookup breaks out of this block to the throw with id naming that view. For example,
    // a layout lacking rv_all_tag yields a message ending in rvAllTag.
    missingId: {
      id = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = "rvAllTag";
      RecyclerView rvAllTag = rootView.findViewById(R.id.rv_all_tag);
      if (rvAllTag == null) {
        break missingId;
      }

      id = "rvTagSelect";
      RecyclerView rvTagSelect = rootView.findViewById(R.id.rv_tag_select);
      if (rvTagSelect == null) {
        break missingId;
      }

      id = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      id = "tvTagNotice";
      TextView tvTagNotice = rootView.findViewById(R.id.tv_tag_notice);
      if (tvTagNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTagBinding((ConstraintLayout) rootView, ivClose, rvAllTag, rvTagSelect,
          tv1, tv2, tvEdit, tvTagNotice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
