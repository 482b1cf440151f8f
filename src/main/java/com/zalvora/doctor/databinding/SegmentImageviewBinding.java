/*
 * Binds the segment_imageview layout, a FrameLayout root around one required image view. The
 * inflate overloads pass the inflated root to bind, which looks up that image view and throws when
 * it is absent, so the binding exists only with both views set.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class SegmentImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArticleContent;

  private SegmentImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArticleContent) {
    this.rootView = rootView;
    this.ivArticleContent = ivArticleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, with the parent still given, yields layout parameters for the root
    // without attaching it; addView below attaches only on request.
    View root = inflater.inflate(R.layout.segment_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentImageviewBinding bind(@NonNull View rootView) {
    // The name of each view is noted before its lookup so the exception can report the missing one.
    String missingId;
    missingId: {
      missingId = "ivArticleContent";
      ImageView ivArticleContent = rootView.findViewById(R.id.iv_article_content);
      if (ivArticleContent == null) {
        break missingId;
      }

      return new SegmentImageviewBinding((FrameLayout) rootView, ivArticleContent);
    }
    // Reached only through the break, when iv_article_content is absent; the message then ends in
    // "ivArticleContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
