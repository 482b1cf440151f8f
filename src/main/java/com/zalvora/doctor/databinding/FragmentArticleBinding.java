/*
 * Binds the fragment_article layout, whose ConstraintLayout root holds a RecyclerView and a
 * SpringView. Inflation goes through bind, which finds both children by id beneath the root. If
 * one is missing, bind throws a NullPointerException that names the first one not found.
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

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final SpringView swipeRefreshLayout;

  private FragmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticle, @NonNull SpringView swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvArticle = rvArticle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    // rvArticle is looked up before swipeRefreshLayout, so when both are missing the exception
    // names rvArticle.
    missingId: {
      id = R.id.rv_article;
      name = "rvArticle";
      RecyclerView rvArticle = rootView.findViewById(id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      name = "swipeRefreshLayout";
      // Other layouts use the same swipe_refresh_layout id, but this lookup searches only beneath
      // this root.
      SpringView swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it runs only after both lookups
      // succeeded.
      return new FragmentArticleBinding((ConstraintLayout) rootView, rvArticle, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
