/*
 * Gives typed access to the eight child views of the item_event_list layout, three images and five
 * texts under a ConstraintLayout root. inflate builds the tree from the layout and delegates to
 * bind. bind searches the tree for each id in a fixed order and either returns a binding holding
 * all eight views or throws for the first one absent. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the views of the root it was built from.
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

public final class ItemEventListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApprise;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvApprise;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes only views that bind has already checked for null; no other code can construct a
   * binding.
   */
  private ItemEventListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivApprise,
      @NonNull ImageView ivImage, @NonNull ImageView ivPlay, @NonNull TextView tvApprise,
      @NonNull TextView tvComment, @NonNull TextView tvRead, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivApprise = ivApprise;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.tvApprise = tvApprise;
    this.tvComment = tvComment;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; with true it would return
    // the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      // missingId is set before each lookup, so a break always reports the field whose view was
      // just not found; for example, if iv_apprise exists but iv_image does not, the message ends
      // in "ivImage".
      missingId = "ivApprise";
      ImageView ivApprise = rootView.findViewById(R.id.iv_apprise);
      if (ivApprise == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "tvApprise";
      TextView tvApprise = rootView.findViewById(R.id.tv_apprise);
      if (tvApprise == null) {
        break missingId;
      }

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvRead";
      TextView tvRead = rootView.findViewById(R.id.tv_read);
      if (tvRead == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemEventListBinding((ConstraintLayout) rootView, ivApprise, ivImage, ivPlay,
          tvApprise, tvComment, tvRead, tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
