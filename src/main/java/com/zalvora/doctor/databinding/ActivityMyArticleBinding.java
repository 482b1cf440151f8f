/*
 * Binds the activity_my_article layout: a LinearLayout root holding a back image, a title text and
 * a FrameLayout under layout_article. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the three children in order and constructs the instance, or throws naming
 * the first one that is missing.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityMyArticleBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * Exposed as a FrameLayout, so only a FrameLayout or a subclass is accepted under
   * layout_article.
   */
  @NonNull
  public final FrameLayout layoutArticle;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull FrameLayout layoutArticle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.layoutArticle = layoutArticle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout's own top view. parent is used by
    // addView and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyArticleBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      // Example: if layout_article is absent, ivTitleBack is found, the second lookup breaks out
      // and the message names layoutArticle. tv_title is never looked up.
      id = R.id.iv_title_back;
      missingId = "ivTitleBack";
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.layout_article;
      missingId = "layoutArticle";
      FrameLayout layoutArticle = rootView.findViewById(id);
      if (layoutArticle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyArticleBinding((LinearLayout) rootView, ivTitleBack, layoutArticle,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
