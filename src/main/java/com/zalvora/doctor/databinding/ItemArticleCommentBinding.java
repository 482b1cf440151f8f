/*
 * Binds the item_article_comment layout to a holder of seventeen typed view references. The holder
 * is built either from a fresh inflation or, through bind, from a tree the caller already has.
 * bind checks the views one by one in declaration order and stops at the first one missing. Only a
 * complete set reaches the private constructor, so every public field is non-null for the holder's
 * lifetime.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;
import com.zalvora.doctor.widget.RoundImageView;

public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it must be a ConstraintLayout because bind casts to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCommentPic;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  /**
   * Declared as FrameLayout, so the view carrying layout_media must be a FrameLayout or a subclass
   * of it, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentDelete;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHospital;

  /**
   * Declared as Button despite its prefix, so the view found under tv_inform must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button tvInform;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final CustomTextView tvPosition;

  /**
   * Typed as the cn.jzvd library's JzvdStd, so the view under video_comment must be that player
   * class or a subclass of it.
   */
  @NonNull
  public final JzvdStd videoComment;

  @NonNull
  public final ConstraintLayout viewCommentDelete;

  /**
   * Only bind calls this, after all seventeen lookups returned non-null; the order of the
   * arguments must match the order of the fields assigned below.
   */
  private ItemArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivCommentPic, @NonNull ImageView ivEmpty,
      @NonNull RoundImageView ivHead, @NonNull ImageView ivLike,
      @NonNull FrameLayout layoutMedia, @NonNull TextView tvComment,
      @NonNull TextView tvCommentDelete, @NonNull TextView tvCommentTime,
      @NonNull TextView tvDoctorName, @NonNull TextView tvHospital, @NonNull Button tvInform,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvNumber, @NonNull CustomTextView tvPosition,
      @NonNull JzvdStd videoComment, @NonNull ConstraintLayout viewCommentDelete) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivCommentPic = ivCommentPic;
    this.ivEmpty = ivEmpty;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.layoutMedia = layoutMedia;
    this.tvComment = tvComment;
    this.tvCommentDelete = tvCommentDelete;
    this.tvCommentTime = tvCommentTime;
    this.tvDoctorName = tvDoctorName;
    this.tvHospital = tvHospital;
    this.tvInform = tvInform;
    this.tvLikeNumber = tvLikeNumber;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
    this.videoComment = videoComment;
    this.viewCommentDelete = viewCommentDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container; the caller must set them
   * when adding the root somewhere.
   */
  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attaching happens afterwards
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own
    // root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the views in a fixed order from ivComment to viewCommentDelete. Any view whose class
   * does not match its variable's type throws ClassCastException at the lookup, before the null
   * check runs.
   */
  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with the name of its field.
    int id;
    String fieldName;
    // fieldName always holds the name of the view being looked up, so the break leaves it naming
    // the first missing one.
    missingId: {
      id = R.id.iv_comment;
      fieldName = "ivComment";
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      fieldName = "ivCommentPic";
      ImageView ivCommentPic = rootView.findViewById(id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      fieldName = "ivEmpty";
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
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

      id = R.id.layout_media;
      fieldName = "layoutMedia";
      FrameLayout layoutMedia = rootView.findViewById(id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      fieldName = "tvComment";
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_delete;
      fieldName = "tvCommentDelete";
      TextView tvCommentDelete = rootView.findViewById(id);
      if (tvCommentDelete == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      fieldName = "tvCommentTime";
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      fieldName = "tvDoctorName";
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      fieldName = "tvHospital";
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_inform;
      fieldName = "tvInform";
      Button tvInform = rootView.findViewById(id);
      if (tvInform == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      fieldName = "tvLikeNumber";
      TextView tvLikeNumber = rootView.findViewById(id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      fieldName = "tvNumber";
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_position;
      fieldName = "tvPosition";
      CustomTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Example: if only video_comment is absent, the fifteen earlier lookups succeed, the break
      // happens here, and the message ends in videoComment.
      id = R.id.video_comment;
      fieldName = "videoComment";
      JzvdStd videoComment = rootView.findViewById(id);
      if (videoComment == null) {
        break missingId;
      }

      id = R.id.view_comment_delete;
      fieldName = "viewCommentDelete";
      ConstraintLayout viewCommentDelete = rootView.findViewById(id);
      if (viewCommentDelete == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast here, so a non-ConstraintLayout
      // root fails only after all the children were found.
      return new ItemArticleCommentBinding((ConstraintLayout) rootView, ivComment, ivCommentPic,
          ivEmpty, ivHead, ivLike, layoutMedia, tvComment, tvCommentDelete, tvCommentTime,
          tvDoctorName, tvHospital, tvInform, tvLikeNumber, tvNumber, tvPosition, videoComment,
          viewCommentDelete);
    }
    // Reached only by a break; the message carries the field name, such as tvInform, not the
    // numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
  }
}
