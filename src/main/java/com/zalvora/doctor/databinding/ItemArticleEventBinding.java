/*
 * Binds the item_article_event layout to six typed child views plus the ConstraintLayout root.
 * inflate creates the tree and passes its root to bind, which looks up each child in order. bind
 * returns a holder only if all six exist and throws with the first missing field's name otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ItemArticleEventBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type fixes that the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApprise;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvApprise;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRead;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ItemArticleEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivApprise,
      @NonNull ImageView ivPic, @NonNull TextView tvApprise, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.ivApprise = ivApprise;
    this.ivPic = ivPic;
    this.tvApprise = tvApprise;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes produce no layout params, and the
   * caller must attach the view itself.
   */
  @NonNull
  public static ItemArticleEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static ItemArticleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own root view, never the parent,
    // and bind searches from the correct view.
    View root = inflater.inflate(R.layout.item_article_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six views from ivApprise to tvRead in that order. A view with the right ID but the
   * wrong class throws ClassCastException at its lookup.
   */
  @NonNull
  public static ItemArticleEventBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with the name of its field.
    int id;
    String fieldName;
    missingId: {
      id = R.id.iv_apprise;
      fieldName = "ivApprise";
      ImageView ivApprise = rootView.findViewById(id);
      if (ivApprise == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      fieldName = "ivPic";
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_apprise;
      fieldName = "tvApprise";
      TextView tvApprise = rootView.findViewById(id);
      if (tvApprise == null) {
        break missingId;
      }

      // Example: if tv_comment is missing, the three lookups before it succeed, the break happens
      // here, and the message ends in tvComment.
      id = R.id.tv_comment;
      fieldName = "tvComment";
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      fieldName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_read;
      fieldName = "tvRead";
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      return new ItemArticleEventBinding((ConstraintLayout) rootView, ivApprise, ivPic, tvApprise,
          tvComment, tvContent, tvRead);
    }
    // Reached only by a break, with fieldName naming the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
  }
}
