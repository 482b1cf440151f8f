/*
 * Gives typed access to the eight child views of the item_message_article layout under a
 * ConstraintLayout root, among them a RoundImageView and a CustomTextView. inflate builds the tree
 * and passes it to bind. bind looks up each id in a fixed order, jumping to the throw at the first
 * one absent, so a returned binding always has every field filled. The fields are final, so a
 * binding cannot be pointed at other views after it is built.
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
import com.zalvora.doctor.widget.CustomTextView;
import com.zalvora.doctor.widget.RoundImageView;

public final class ItemMessageArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icContent;

  @NonNull
  public final ImageView icPic;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final CustomTextView tvPosition;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, after all eight lookups have returned non-null.
   */
  private ItemMessageArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView icContent, @NonNull ImageView icPic, @NonNull RoundImageView ivHead,
      @NonNull TextView tvComment, @NonNull TextView tvHospital,
      @NonNull CustomTextView tvPosition, @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.icContent = icContent;
    this.icPic = icPic;
    this.ivHead = ivHead;
    this.tvComment = tvComment;
    this.tvHospital = tvHospital;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; with true it would return the
    // parent, and bind would cast and search the parent instead.
    View root = inflater.inflate(R.layout.item_message_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageArticleBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "icContent";
      // The lookup's result is cast to TextView on assignment, so a view of another type under
      // ic_content throws ClassCastException rather than the missing-view error.
      TextView icContent = rootView.findViewById(R.id.ic_content);
      if (icContent == null) {
        break missingId;
      }

      missingId = "icPic";
      ImageView icPic = rootView.findViewById(R.id.ic_pic);
      if (icPic == null) {
        break missingId;
      }

      missingId = "ivHead";
      // iv_head must be a RoundImageView here; a plain ImageView under that id fails the cast.
      RoundImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvHospital";
      TextView tvHospital = rootView.findViewById(R.id.tv_hospital);
      if (tvHospital == null) {
        break missingId;
      }

      missingId = "tvPosition";
      // tv_position must likewise be a CustomTextView for the cast to succeed.
      CustomTextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemMessageArticleBinding((ConstraintLayout) rootView, icContent, icPic, ivHead,
          tvComment, tvHospital, tvPosition, tvTime, tvUsername);
    }
    // missingId holds the name set before the failed lookup; with every view present but
    // tv_username, it is "tvUsername".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
