/*
 * Binds the item_article_list layout, whose root is a CardView, to thirteen typed child views. The
 * inflate overloads inflate that layout and pass its root to bind. bind resolves each child by ID
 * in declaration order, then casts the root and builds the holder. A missing child stops the
 * process with an exception naming its field, so a holder that exists always has every field set.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;
import com.zalvora.doctor.widget.RoundImageView;

public final class ItemArticleListBinding implements ViewBinding {
  /**
   * Typed as CardView, matching the cast in bind; returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A separate lookup of the cv ID, held apart from rootView even though both are CardViews.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Declared as CustomTextView, as are tvPosition, tvPullArticle and tvReadNumber, so the views
   * carrying those IDs must be that class or a subclass of it.
   */
  @NonNull
  public final CustomTextView tvCommentNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final CustomTextView tvPosition;

  @NonNull
  public final CustomTextView tvPullArticle;

  @NonNull
  public final CustomTextView tvReadNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, after confirming all thirteen children are non-null; the fields are
   * final and never reassigned afterwards.
   */
  private ItemArticleListBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull ImageView ivArticle, @NonNull RoundImageView ivHead, @NonNull ImageView ivLike,
      @NonNull ImageView ivPlay, @NonNull CustomTextView tvCommentNumber,
      @NonNull TextView tvDesc, @NonNull TextView tvLike, @NonNull CustomTextView tvPosition,
      @NonNull CustomTextView tvPullArticle, @NonNull CustomTextView tvReadNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivArticle = ivArticle;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.tvCommentNumber = tvCommentNumber;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvPosition = tvPosition;
    this.tvPullArticle = tvPullArticle;
    this.tvReadNumber = tvReadNumber;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the CardView root handed to bind; the return type narrows ViewBinding's View, so no
   * cast is needed at call sites.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller supplies layout params when adding the root to a
   * container.
   */
  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit it. A true attachToParent with
   * a null parent fails at addView.
   */
  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the CardView root rather than parent;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen children in a fixed order from cv to tvUsername. rootView must be a
   * CardView, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ItemArticleListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with the name of its field.
    int id;
    String fieldName;
    // Each step records fieldName before its lookup, so whichever step breaks leaves that name for
    // the message.
    missingId: {
      id = R.id.cv;
      fieldName = "cv";
      // findViewById casts to the declared type, so a matching ID on a view of another class
      // throws here instead of reaching the null check.
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_article;
      fieldName = "ivArticle";
      ImageView ivArticle = rootView.findViewById(id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      fieldName = "ivHead";
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      fieldName = "ivLike";
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      fieldName = "ivPlay";
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      fieldName = "tvCommentNumber";
      CustomTextView tvCommentNumber = rootView.findViewById(id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      fieldName = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like;
      fieldName = "tvLike";
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_position;
      fieldName = "tvPosition";
      CustomTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Example: if tv_pull_article and tv_title are both absent, the break happens here first,
      // the message ends in tvPullArticle, and tv_title is never looked up.
      id = R.id.tv_pull_article;
      fieldName = "tvPullArticle";
      CustomTextView tvPullArticle = rootView.findViewById(id);
      if (tvPullArticle == null) {
        break missingId;
      }

      id = R.id.tv_read_number;
      fieldName = "tvReadNumber";
      CustomTextView tvReadNumber = rootView.findViewById(id);
      if (tvReadNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      fieldName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      fieldName = "tvUsername";
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the CardView cast of the root happens only
      // here, after all the children.
      return new ItemArticleListBinding((CardView) rootView, cv, ivArticle, ivHead, ivLike, ivPlay,
          tvCommentNumber, tvDesc, tvLike, tvPosition, tvPullArticle, tvReadNumber, tvTitle,
          tvUsername);
    }
    // Reached only through a break; the text names the missing field, such as cv, not its resource
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
  }
}
