/*
 * Gives typed, final access to the twelve required views of the activity_article layout. These
 * include a JzvdStd video player, a RecyclerView for comments, and header and bottom
 * ConstraintLayouts. The two inflate overloads turn the layout into a view tree and pass its root
 * to bind. bind looks up each child by ID in a fixed order and calls the private constructor only
 * after all twelve are found, so no field of a returned binding is null. The fields are never
 * reassigned after construction.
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

import cn.jzvd.JzvdStd;

import com.zalvora.doctor.R;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final ConstraintLayout layoutBtb;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentButton;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check there.
   */
  private ActivityArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull JzvdStd jzVideo, @NonNull ConstraintLayout layoutBtb,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView rvComment,
      @NonNull TextView tvCommentButton, @NonNull TextView tvLikeNumber,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.jzVideo = jzVideo;
    this.layoutBtb = layoutBtb;
    this.layoutHeader = layoutHeader;
    this.rvComment = rvComment;
    this.tvCommentButton = tvCommentButton;
    this.tvLikeNumber = tvLikeNumber;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, while parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    // If attachToParent is true and parent is null, this fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Looks up each required view and stops at the first one that is missing.
    String missingId;
    // Each failed lookup records a name and breaks out of this labeled block to the throw below.
    // The return inside the block runs only when all twelve lookups succeed. Every break assigns
    // missingId first, so the variable is definitely assigned when the throw reads it.
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      ImageView ivCollect = rootView.findViewById(R.id.iv_collect);
      if (ivCollect == null) {
        missingId = "ivCollect";
        break missingId;
      }

      ImageView ivLike = rootView.findViewById(R.id.iv_like);
      if (ivLike == null) {
        missingId = "ivLike";
        break missingId;
      }

      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        missingId = "ivMore";
        break missingId;
      }

      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        missingId = "ivShare";
        break missingId;
      }

      // findViewById takes its result type from this variable. A view with this ID that is not a
      // JzvdStd therefore causes a ClassCastException here rather than a null.
      JzvdStd jzVideo = rootView.findViewById(R.id.jz_video);
      if (jzVideo == null) {
        missingId = "jzVideo";
        break missingId;
      }

      ConstraintLayout layoutBtb = rootView.findViewById(R.id.layout_btb);
      if (layoutBtb == null) {
        missingId = "layoutBtb";
        break missingId;
      }

      ConstraintLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        missingId = "layoutHeader";
        break missingId;
      }

      RecyclerView rvComment = rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        missingId = "rvComment";
        break missingId;
      }

      TextView tvCommentButton = rootView.findViewById(R.id.tv_comment_button);
      if (tvCommentButton == null) {
        missingId = "tvCommentButton";
        break missingId;
      }

      TextView tvLikeNumber = rootView.findViewById(R.id.tv_like_number);
      if (tvLikeNumber == null) {
        missingId = "tvLikeNumber";
        break missingId;
      }

      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        missingId = "tvNumber";
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException.
      return new ActivityArticleBinding((ConstraintLayout) rootView, ivBack, ivCollect, ivLike,
          ivMore, ivShare, jzVideo, layoutBtb, layoutHeader, rvComment, tvCommentButton,
          tvLikeNumber, tvNumber);
    }
    // Only the first missing view in lookup order is named. For example, if both iv_like and
    // tv_number are absent, the message ends with "ivLike", because the search stops there. The
    // text is the field name, not the resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
