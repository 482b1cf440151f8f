/*
 * Binds the activity_login layout: a ConstraintLayout root with sixteen children found by ID. They
 * are a button, a second ConstraintLayout, two EditTextWithDel inputs, two image views, seven text
 * views, a LinearLayout and two plain Views. The inflate overloads create the tree and pass its
 * root to bind. bind finds each child in a fixed order and either builds the instance through the
 * private constructor or throws naming the first one missing. The object only holds references and
 * sets nothing on the views.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.EditTextWithDel;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * Looked up by its own ID, separately from rootView. findViewById checks the view it is called
   * on first, so it would return the root itself if the root carried this ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Both input fields use the project's EditTextWithDel class. A plain EditText under et_password
   * or et_phone_number makes bind throw ClassCastException.
   */
  @NonNull
  public final EditTextWithDel etPassword;

  @NonNull
  public final EditTextWithDel etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvLoginChange;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Despite its tv prefix, this field is typed LinearLayout to match the view found under
   * tv_private, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvPrivate;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * view and view2 are typed as plain View, so any view class under those IDs is accepted and only
   * their presence is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so instances are built only by bind once all sixteen views are found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditTextWithDel etPassword,
      @NonNull EditTextWithDel etPhoneNumber, @NonNull ImageView ivBack,
      @NonNull ImageView ivWechatLogin, @NonNull TextView tvAreaCode,
      @NonNull TextView tvLoginChange, @NonNull TextView tvOtherLogin,
      @NonNull TextView tvPrivacy, @NonNull LinearLayout tvPrivate, @NonNull TextView tvRegister,
      @NonNull TextView tvService, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.constraintLayout = constraintLayout;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivWechatLogin = ivWechatLogin;
    this.tvAreaCode = tvAreaCode;
    this.tvLoginChange = tvLoginChange;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivate = tvPrivate;
    this.tvRegister = tvRegister;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own top view. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants, in field order.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      // Example: if iv_wechat_login is absent, the five lookups before it succeed and the
      // exception names ivWechatLogin. The ten later IDs are never checked.
      id = R.id.btn_next_step;
      missingId = "btnNextStep";
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_password;
      missingId = "etPassword";
      EditTextWithDel etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      missingId = "etPhoneNumber";
      EditTextWithDel etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      missingId = "ivWechatLogin";
      ImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      missingId = "tvAreaCode";
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_login_change;
      missingId = "tvLoginChange";
      TextView tvLoginChange = rootView.findViewById(id);
      if (tvLoginChange == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      missingId = "tvOtherLogin";
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      missingId = "tvPrivacy";
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_private;
      missingId = "tvPrivate";
      LinearLayout tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_register;
      missingId = "tvRegister";
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_service;
      missingId = "tvService";
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      missingId = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      missingId = "view2";
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnNextStep, constraintLayout,
          etPassword, etPhoneNumber, ivBack, ivWechatLogin, tvAreaCode, tvLoginChange, tvOtherLogin,
          tvPrivacy, tvPrivate, tvRegister, tvService, tvTitle, view, view2);
    }
    // Reached only after a break, so the message always names the first missing field, using its
    // field name rather than its resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
