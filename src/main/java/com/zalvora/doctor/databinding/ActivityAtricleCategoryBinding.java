/*
 * Binds the activity_atricle_category layout. inflate builds the tree, and bind resolves the back
 * and category images and the article FrameLayout before the private constructor stores them. Any
 * missing view stops bind with a NullPointerException, so a returned binding always has all three
 * fields set.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityAtricleCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategory;

  /**
   * This field only holds the FrameLayout reference. Nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout layoutArticle;

  private ActivityAtricleCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCategory,
      @NonNull FrameLayout layoutArticle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCategory = ivCategory;
    this.layoutArticle = layoutArticle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtricleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtricleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent, and bind would then look for the IDs
    // starting from the container. Keeping it false hands bind the layout's own root.
    View root = inflater.inflate(R.layout.activity_atricle_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtricleCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view and stops at the first one that is missing.
    String missingId;
    missingId: {
      // The search covers rootView and all of its descendants, so these IDs may sit at any depth
      // of the layout.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }
      ImageView ivCategory = rootView.findViewById(R.id.iv_category);
      if (ivCategory == null) {
        missingId = "ivCategory";
        break missingId;
      }
      FrameLayout layoutArticle = rootView.findViewById(R.id.layout_article);
      if (layoutArticle == null) {
        missingId = "layoutArticle";
        break missingId;
      }
      return new ActivityAtricleCategoryBinding((ConstraintLayout) rootView, ivBack, ivCategory,
          layoutArticle);
    }
    // The message carries the Java field name. For example, if iv_back is found but iv_category is
    // not, the message is "Missing required view with ID: ivCategory".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
