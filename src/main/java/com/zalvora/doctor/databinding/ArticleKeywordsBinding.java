/*
 * Binds the article_keywords layout, a ConstraintLayout with one Button and two TextViews, to
 * typed fields. inflate inflates the layout unattached, optionally adds it to parent, and passes
 * the root to bind; bind may also wrap a tree inflated elsewhere. bind finds the three child views
 * by ID and builds the binding only if all of them are present.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ArticleKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInform;

  @NonNull
  public final TextView tvKeyName;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ArticleKeywordsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInform,
      @NonNull TextView tvKeyName, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.btnInform = btnInform;
    this.tvKeyName = tvKeyName;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below, instead of through the inflater, keeps root as the layout's own
    // root view for bind.
    View root = inflater.inflate(R.layout.article_keywords, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleKeywordsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String id;
    missingId: {
      id = "btnInform";
      Button btnInform = rootView.findViewById(R.id.btn_inform);
      if (btnInform == null) {
        break missingId;
      }

      id = "tvKeyName";
      TextView tvKeyName = rootView.findViewById(R.id.tv_key_name);
      if (tvKeyName == null) {
        break missingId;
      }

      id = "tvKeyword";
      TextView tvKeyword = rootView.findViewById(R.id.tv_keyword);
      if (tvKeyword == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ArticleKeywordsBinding((ConstraintLayout) rootView, btnInform, tvKeyName,
          tvKeyword);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
