/*
 * Binds the popupwindow_comment layout, exposing a text input, four image views, two container
 * layouts and a send text view as typed fields beneath a ConstraintLayout root. Both inflate
 * overloads delegate to bind, which resolves eight IDs in a fixed sequence and passes them to the
 * private constructor only when all are present. Any missing view stops the sequence and bind
 * throws, naming that view, so instances never hold nulls.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class PopupwindowCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivCommentPic;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectPic;

  @NonNull
  public final ImageView ivSelectVideo;

  @NonNull
  public final FrameLayout layoutHeader;

  /**
   * Looked up by ID under the root; getRoot returns rootView, not this layout.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final TextView tvSend02;

  private PopupwindowCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull ImageView ivCommentPic, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelectPic, @NonNull ImageView ivSelectVideo,
      @NonNull FrameLayout layoutHeader, @NonNull ConstraintLayout layoutInput,
      @NonNull TextView tvSend02) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivCommentPic = ivCommentPic;
    this.ivDelete = ivDelete;
    this.ivSelectPic = ivSelectPic;
    this.ivSelectVideo = ivSelectVideo;
    this.layoutHeader = layoutHeader;
    this.layoutInput = layoutInput;
    this.tvSend02 = tvSend02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attach gives correct layout parameters without
    // adding the view; the check that follows adds it only on request.
    View root = inflater.inflate(R.layout.popupwindow_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCommentBinding bind(@NonNull View rootView) {
    // The name of each view is noted before its lookup so the exception can report the missing one.
    String missingId;
    // Lookups run in field order; a break from any of them skips every later lookup and the
    // constructor and lands on the throw.
    missingId: {
      missingId = "etComment";
      EditText etComment = rootView.findViewById(R.id.et_comment);
      if (etComment == null) {
        break missingId;
      }

      missingId = "ivCommentPic";
      ImageView ivCommentPic = rootView.findViewById(R.id.iv_comment_pic);
      if (ivCommentPic == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivSelectPic";
      ImageView ivSelectPic = rootView.findViewById(R.id.iv_select_pic);
      if (ivSelectPic == null) {
        break missingId;
      }

      missingId = "ivSelectVideo";
      ImageView ivSelectVideo = rootView.findViewById(R.id.iv_select_video);
      if (ivSelectVideo == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      FrameLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      missingId = "layoutInput";
      // Both this lookup and the cast on the return line expect ConstraintLayout, one for this
      // child and one for the root.
      ConstraintLayout layoutInput = rootView.findViewById(R.id.layout_input);
      if (layoutInput == null) {
        break missingId;
      }

      missingId = "tvSend02";
      TextView tvSend02 = rootView.findViewById(R.id.tv_send_02);
      if (tvSend02 == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all eight lookups have already succeeded.
      return new PopupwindowCommentBinding((ConstraintLayout) rootView, etComment, ivCommentPic,
          ivDelete, ivSelectPic, ivSelectVideo, layoutHeader, layoutInput, tvSend02);
    }
    // For example, a layout lacking iv_select_video yields "Missing required view with ID:
    // ivSelectVideo", and the views found before it are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
