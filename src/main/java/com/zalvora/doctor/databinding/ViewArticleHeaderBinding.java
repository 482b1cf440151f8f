/*
 * Wraps the view_article_header layout as a ViewBinding that exposes sixteen typed child views:
 * plain and custom text views, an image view, nested Constraint and Linear layouts, and a WebView.
 * Callers get an instance from either inflate overload or directly from bind on an existing view
 * tree. bind looks up every child by id, in field order, and stops at the first one that is
 * missing. So every layout variant of view_article_header has to contain all sixteen ids, with a
 * ConstraintLayout as its root.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;

/**
 * The constructor is private and called only after all sixteen lookups succeed, so none of the
 * public fields can hold null.
 */
public final class ViewArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvFollow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ConstraintLayout layoutArticleInfo;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDoctor;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvCollectNumber;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final CustomTextView tvPosition;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView wbContent;

  private ViewArticleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvFollow, @NonNull ImageView ivHead,
      @NonNull ConstraintLayout layoutArticleInfo, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutDoctor,
      @NonNull ConstraintLayout layoutTitle, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvCollectNumber, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvDoctorName, @NonNull TextView tvHospital,
      @NonNull CustomTextView tvPosition, @NonNull TextView tvReadNumber, @NonNull TextView tvTime,
      @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.ctvFollow = ctvFollow;
    this.ivHead = ivHead;
    this.layoutArticleInfo = layoutArticleInfo;
    this.layoutComment = layoutComment;
    this.layoutContent = layoutContent;
    this.layoutDoctor = layoutDoctor;
    this.layoutTitle = layoutTitle;
    this.tvArticleTitle = tvArticleTitle;
    this.tvCollectNumber = tvCollectNumber;
    this.tvCommentNumber = tvCommentNumber;
    this.tvDoctorName = tvDoctorName;
    this.tvHospital = tvHospital;
    this.tvPosition = tvPosition;
    this.tvReadNumber = tvReadNumber;
    this.tvTime = tvTime;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the root is inflated without a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create matching layout params; attachToRoot stays false so
    // that attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.view_article_header, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleHeaderBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Labeled-block pattern: each step records the field name, then looks up its id beneath
    // rootView. The first null breaks out with that name still set, and the throw uses it.
    missingId: {
      missingId = "ctvFollow";
      // findViewById infers its type from the variable, so if this id belongs to a plain TextView
      // in the layout, the assignment throws ClassCastException.
      CustomTextView ctvFollow = rootView.findViewById(R.id.ctv_follow);
      if (ctvFollow == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "layoutArticleInfo";
      ConstraintLayout layoutArticleInfo = rootView.findViewById(R.id.layout_article_info);
      if (layoutArticleInfo == null) {
        break missingId;
      }

      missingId = "layoutComment";
      LinearLayout layoutComment = rootView.findViewById(R.id.layout_comment);
      if (layoutComment == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "layoutDoctor";
      ConstraintLayout layoutDoctor = rootView.findViewById(R.id.layout_doctor);
      if (layoutDoctor == null) {
        break missingId;
      }

      missingId = "layoutTitle";
      ConstraintLayout layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }

      missingId = "tvArticleTitle";
      TextView tvArticleTitle = rootView.findViewById(R.id.tv_article_title);
      if (tvArticleTitle == null) {
        break missingId;
      }

      missingId = "tvCollectNumber";
      TextView tvCollectNumber = rootView.findViewById(R.id.tv_collect_number);
      if (tvCollectNumber == null) {
        break missingId;
      }

      missingId = "tvCommentNumber";
      TextView tvCommentNumber = rootView.findViewById(R.id.tv_comment_number);
      if (tvCommentNumber == null) {
        break missingId;
      }

      missingId = "tvDoctorName";
      TextView tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        break missingId;
      }

      missingId = "tvHospital";
      TextView tvHospital = rootView.findViewById(R.id.tv_hospital);
      if (tvHospital == null) {
        break missingId;
      }

      missingId = "tvPosition";
      // Like ctvFollow, this lookup expects the id to be on a CustomTextView, not a plain
      // TextView.
      CustomTextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      missingId = "tvReadNumber";
      TextView tvReadNumber = rootView.findViewById(R.id.tv_read_number);
      if (tvReadNumber == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "wbContent";
      // A WebView found here is returned as is; bind does not configure it.
      WebView wbContent = rootView.findViewById(R.id.wb_content);
      if (wbContent == null) {
        break missingId;
      }

      // The order of arguments has to match the constructor's parameter order exactly, because
      // several neighbouring parameters share a type. Swapping two TextView arguments would still
      // compile but wire the wrong views.
      return new ViewArticleHeaderBinding((ConstraintLayout) rootView, ctvFollow, ivHead,
          layoutArticleInfo, layoutComment, layoutContent, layoutDoctor, layoutTitle,
          tvArticleTitle, tvCollectNumber, tvCommentNumber, tvDoctorName, tvHospital, tvPosition,
          tvReadNumber, tvTime, wbContent);
    }
    // Only the first missing view is reported. If both tv_time and wb_content are absent, the
    // message names only "tvTime", because that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
