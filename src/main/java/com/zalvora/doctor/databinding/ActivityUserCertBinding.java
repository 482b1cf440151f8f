/*
 * Binds the activity_user_cert layout to typed fields: four text inputs, a button, six image
 * views, five text views, a title container and a RecyclerView. inflate inflates the layout
 * without attaching, optionally adds the root to the given parent, and passes the root to bind.
 * bind looks up all eighteen child views by resource ID in field order and calls the private
 * constructor only after every lookup has succeeded, so every public field of a returned binding
 * is non-null. getRoot returns the root that bind received, which must be a ConstraintLayout.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.RoundImageView;

public final class ActivityUserCertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplate;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etHospital;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurdomain;

  @NonNull
  public final ImageView ivDesc;

  /**
   * Typed as the app's RoundImageView, so the lookup for iv_head yields that subtype. Any other
   * view class under that ID throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivInfoDesc;

  @NonNull
  public final ImageView ivPosition;

  /**
   * A nested ConstraintLayout found by ID, distinct from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * bind only looks this RecyclerView up; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvCertPic;

  @NonNull
  public final TextView tvCurdomain;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPosition;

  /**
   * Only bind calls this, after confirming that each argument is non-null; the argument order
   * matches the field order.
   */
  private ActivityUserCertBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComplate,
      @NonNull EditText etCard, @NonNull EditText etHospital, @NonNull EditText etName,
      @NonNull EditText etSchool, @NonNull ImageView ivBack, @NonNull ImageView ivCurdomain,
      @NonNull ImageView ivDesc, @NonNull RoundImageView ivHead, @NonNull ImageView ivInfoDesc,
      @NonNull ImageView ivPosition, @NonNull ConstraintLayout layoutTitle,
      @NonNull RecyclerView rvCertPic, @NonNull TextView tvCurdomain, @NonNull TextView tvDesc,
      @NonNull TextView tvEdit, @NonNull TextView tvNotice, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnComplate = btnComplate;
    this.etCard = etCard;
    this.etHospital = etHospital;
    this.etName = etName;
    this.etSchool = etSchool;
    this.ivBack = ivBack;
    this.ivCurdomain = ivCurdomain;
    this.ivDesc = ivDesc;
    this.ivHead = ivHead;
    this.ivInfoDesc = ivInfoDesc;
    this.ivPosition = ivPosition;
    this.layoutTitle = layoutTitle;
    this.rvCertPic = rvCertPic;
    this.tvCurdomain = tvCurdomain;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvNotice = tvNotice;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater. Inflating with
    // attachment would return the parent instead of the layout's own root, and bind needs that
    // root to store and cast as the binding's root.
    View root = inflater.inflate(R.layout.activity_user_cert, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCertBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String id;
    // Each step records the field name in id before its lookup, so a break carries that name to
    // the exception. With et_hospital absent, the message ends in etHospital and no later view is
    // looked up.
    missingId: {
      id = "btnComplate";
      Button btnComplate = rootView.findViewById(R.id.btn_complate);
      if (btnComplate == null) {
        break missingId;
      }

      id = "etCard";
      EditText etCard = rootView.findViewById(R.id.et_card);
      if (etCard == null) {
        break missingId;
      }

      id = "etHospital";
      EditText etHospital = rootView.findViewById(R.id.et_hospital);
      if (etHospital == null) {
        break missingId;
      }

      id = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = "etSchool";
      EditText etSchool = rootView.findViewById(R.id.et_school);
      if (etSchool == null) {
        break missingId;
      }

      id = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = "ivCurdomain";
      ImageView ivCurdomain = rootView.findViewById(R.id.iv_curdomain);
      if (ivCurdomain == null) {
        break missingId;
      }

      id = "ivDesc";
      ImageView ivDesc = rootView.findViewById(R.id.iv_desc);
      if (ivDesc == null) {
        break missingId;
      }

      id = "ivHead";
      RoundImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = "ivInfoDesc";
      ImageView ivInfoDesc = rootView.findViewById(R.id.iv_info_desc);
      if (ivInfoDesc == null) {
        break missingId;
      }

      id = "ivPosition";
      ImageView ivPosition = rootView.findViewById(R.id.iv_position);
      if (ivPosition == null) {
        break missingId;
      }

      id = "layoutTitle";
      ConstraintLayout layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }

      id = "rvCertPic";
      RecyclerView rvCertPic = rootView.findViewById(R.id.rv_cert_pic);
      if (rvCertPic == null) {
        break missingId;
      }

      id = "tvCurdomain";
      TextView tvCurdomain = rootView.findViewById(R.id.tv_curdomain);
      if (tvCurdomain == null) {
        break missingId;
      }

      id = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      id = "tvNotice";
      TextView tvNotice = rootView.findViewById(R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      id = "tvPosition";
      TextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // child lookup has succeeded.
      return new ActivityUserCertBinding((ConstraintLayout) rootView, btnComplate, etCard,
          etHospital, etName, etSchool, ivBack, ivCurdomain, ivDesc, ivHead, ivInfoDesc, ivPosition,
          layoutTitle, rvCertPic, tvCurdomain, tvDesc, tvEdit, tvNotice, tvPosition);
    }
    // Reached only through a break, so id always names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
