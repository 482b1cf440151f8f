/*
 * Collects the seven required views of activity_comment_detail: header and footer bars, three
 * icons, a comment RecyclerView and a widget.CustomTextView. inflate builds the tree and always
 * finishes in bind. bind resolves the IDs in a fixed order and throws on the first one that is
 * absent. Only after every lookup succeeds does the private constructor store the references.
 * getRoot returns the same ConstraintLayout object that bind received.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;

public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * The field type is CustomTextView, so a view with ID tv_comment of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CustomTextView tvComment;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private ActivityCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout layoutFooter, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView rvComment, @NonNull CustomTextView tvComment) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.rvComment = rvComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. This is shorthand for inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. Attaching, when
    // requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view and stops at the first one that is missing.
    String missingId;
    // Each break jumps past the return to the throw. Because every break sets missingId first, the
    // throw always has a name to report.
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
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

      ConstraintLayout layoutFooter = rootView.findViewById(R.id.layout_footer);
      if (layoutFooter == null) {
        missingId = "layoutFooter";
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

      CustomTextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        missingId = "tvComment";
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityCommentDetailBinding((ConstraintLayout) rootView, ivBack, ivMore, ivShare,
          layoutFooter, layoutHeader, rvComment, tvComment);
    }
    // The message names only the first missing view. For example, if tv_comment is the only ID not
    // found, the message is "Missing required view with ID: tvComment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
