/*
 * Binds the activity_verification_code layout to typed fields: an EditText, six numbered code
 * TextViews, six numbered plain Views, plus a LinearLayout, an ImageView and three further
 * TextViews. inflate inflates the layout detached, attaches it by hand if asked, and passes the
 * root to bind; bind can also be called on a tree inflated elsewhere. bind resolves all eighteen
 * child views by ID in field order and builds the binding only when none is missing, so each
 * public field of a result is non-null. getRoot returns the ConstraintLayout root that bind was
 * given.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView4;

  /**
   * tvCode01 through tvCode06 are separate fields, not an array, so code that touches all six has
   * to name each one.
   */
  @NonNull
  public final TextView tvCode01;

  @NonNull
  public final TextView tvCode02;

  @NonNull
  public final TextView tvCode03;

  @NonNull
  public final TextView tvCode04;

  @NonNull
  public final TextView tvCode05;

  @NonNull
  public final TextView tvCode06;

  @NonNull
  public final TextView tvSendNumber;

  @NonNull
  public final TextView tvTimer;

  /**
   * view01 through view06 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final View view04;

  @NonNull
  public final View view05;

  @NonNull
  public final View view06;

  /**
   * Only bind calls this, with arguments already checked for null and passed in the same order as
   * the fields.
   */
  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etVerificationCode, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView4, @NonNull TextView tvCode01,
      @NonNull TextView tvCode02, @NonNull TextView tvCode03, @NonNull TextView tvCode04,
      @NonNull TextView tvCode05, @NonNull TextView tvCode06, @NonNull TextView tvSendNumber,
      @NonNull TextView tvTimer, @NonNull View view01, @NonNull View view02, @NonNull View view03,
      @NonNull View view04, @NonNull View view05, @NonNull View view06) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.tvCode01 = tvCode01;
    this.tvCode02 = tvCode02;
    this.tvCode03 = tvCode03;
    this.tvCode04 = tvCode04;
    this.tvCode05 = tvCode05;
    this.tvCode06 = tvCode06;
    this.tvSendNumber = tvSendNumber;
    this.tvTimer = tvTimer;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.view05 = view05;
    this.view06 = view06;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that the inflater returns the layout's own root,
    // which bind casts to ConstraintLayout. Asking the inflater to attach would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String id;
    // Lookups run in field order and stop at the first null. If both tv_code03 and view01 were
    // absent, the message would name only tvCode03, because view01 is never reached.
    missingId: {
      id = "etVerificationCode";
      EditText etVerificationCode = rootView.findViewById(R.id.et_verification_code);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = "linearLayout";
      // Found by the resource ID linearLayout and typed as LinearLayout; a different view class
      // under that ID throws ClassCastException at this assignment.
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = "textView4";
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = "tvCode01";
      TextView tvCode01 = rootView.findViewById(R.id.tv_code01);
      if (tvCode01 == null) {
        break missingId;
      }

      id = "tvCode02";
      TextView tvCode02 = rootView.findViewById(R.id.tv_code02);
      if (tvCode02 == null) {
        break missingId;
      }

      id = "tvCode03";
      TextView tvCode03 = rootView.findViewById(R.id.tv_code03);
      if (tvCode03 == null) {
        break missingId;
      }

      id = "tvCode04";
      TextView tvCode04 = rootView.findViewById(R.id.tv_code04);
      if (tvCode04 == null) {
        break missingId;
      }

      id = "tvCode05";
      TextView tvCode05 = rootView.findViewById(R.id.tv_code05);
      if (tvCode05 == null) {
        break missingId;
      }

      id = "tvCode06";
      TextView tvCode06 = rootView.findViewById(R.id.tv_code06);
      if (tvCode06 == null) {
        break missingId;
      }

      id = "tvSendNumber";
      TextView tvSendNumber = rootView.findViewById(R.id.tv_send_number);
      if (tvSendNumber == null) {
        break missingId;
      }

      id = "tvTimer";
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      id = "view01";
      // Typed as View, so any view class under this ID satisfies the lookup.
      View view01 = rootView.findViewById(R.id.view01);
      if (view01 == null) {
        break missingId;
      }

      id = "view02";
      View view02 = rootView.findViewById(R.id.view02);
      if (view02 == null) {
        break missingId;
      }

      id = "view03";
      View view03 = rootView.findViewById(R.id.view03);
      if (view03 == null) {
        break missingId;
      }

      id = "view04";
      View view04 = rootView.findViewById(R.id.view04);
      if (view04 == null) {
        break missingId;
      }

      id = "view05";
      View view05 = rootView.findViewById(R.id.view05);
      if (view05 == null) {
        break missingId;
      }

      id = "view06";
      View view06 = rootView.findViewById(R.id.view06);
      if (view06 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, etVerificationCode,
          imageView, linearLayout, textView4, tvCode01, tvCode02, tvCode03, tvCode04, tvCode05,
          tvCode06, tvSendNumber, tvTimer, view01, view02, view03, view04, view05, view06);
    }
    // id holds the name set just before the failing lookup, so the message names that field, such
    // as tvTimer when tv_timer is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
