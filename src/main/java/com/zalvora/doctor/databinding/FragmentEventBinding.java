/*
 * Binds the fragment_event layout: a ConstraintLayout root holding a RecyclerView, a SpringView, a
 * title TextView and a plain View. The inflate overloads build the tree and call bind. bind
 * resolves the four children by id under the root, stops at the first missing one, and otherwise
 * returns the filled holder.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.SpringView;

public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final SpringView swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  private FragmentEventBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvEvent,
      @NonNull SpringView swipeRefreshLayout, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rvEvent = rvEvent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; addView attaches when asked and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    // The order is rvEvent, swipeRefreshLayout, tvTitle, viewBg; with tv_title and view_bg both
    // absent, the exception names tvTitle because it is checked first.
    missingId: {
      id = R.id.rv_event;
      name = "rvEvent";
      RecyclerView rvEvent = rootView.findViewById(id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      name = "swipeRefreshLayout";
      SpringView swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      name = "viewBg";
      // Typed as View, this lookup accepts any view class that carries the id, so only the view's
      // absence makes it fail.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // This line is reached only when all four children exist, and the root must be a
      // ConstraintLayout for the cast.
      return new FragmentEventBinding((ConstraintLayout) rootView, rvEvent, swipeRefreshLayout,
          tvTitle, viewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
