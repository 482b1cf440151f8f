/*
 * Binds the fragment_message_list layout: a ConstraintLayout root with a RecyclerView and a
 * SpringView. Both inflate overloads finish in bind, which finds the two children by id beneath
 * the root. bind returns the holder, or throws a NullPointerException that names the first one
 * missing.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.SpringView;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SpringView swipeRefreshLayout;

  private FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMsg, @NonNull SpringView swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvMsg = rvMsg;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      // rvMsg is checked first; a layout missing only swipe_refresh_layout yields "Missing
      // required view with ID: swipeRefreshLayout".
      id = R.id.rv_msg;
      name = "rvMsg";
      RecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      name = "swipeRefreshLayout";
      // The lookup is limited to the rootView subtree, so a swipe_refresh_layout id elsewhere in
      // the window is never picked up.
      SpringView swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast.
      return new FragmentMessageListBinding((ConstraintLayout) rootView, rvMsg, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
