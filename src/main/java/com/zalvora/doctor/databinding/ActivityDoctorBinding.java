/*
 * Binds the views of the activity_doctor layout into one object, so callers read them as typed
 * final fields instead of searching the view tree themselves. Both inflate overloads create the
 * layout and hand its root to bind. bind looks up fourteen child views by resource ID in a fixed
 * order and passes them to the private constructor. bind can also be called directly on a tree
 * that was inflated elsewhere. Once built, the object only holds references: every field is set in
 * the constructor and never reassigned.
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
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;
import com.zalvora.doctor.widget.RoundImageView;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityDoctorBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which returns it
   * typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the project's RoundImageView rather than ImageView. If the view under iv_head is of
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivHead;

  /**
   * Tab strip from the com.flyco.tablayout package, found under tab_doctor. The same class rule as
   * ivHead applies to it.
   */
  @NonNull
  public final CommonTabLayout tabDoctor;

  @NonNull
  public final TextView tvCollectionNumber;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvFanNumber;

  @NonNull
  public final TextView tvFansTag;

  @NonNull
  public final TextView tvFavTag;

  @NonNull
  public final TextView tvFollowNumber;

  @NonNull
  public final TextView tvFollowTag;

  @NonNull
  public final TextView tvHospital;

  /**
   * Typed as CustomTextView, so the view declared under tv_position must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomTextView tvPosition;

  @NonNull
  public final ViewPager vpDoctor;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivHead, @NonNull CommonTabLayout tabDoctor,
      @NonNull TextView tvCollectionNumber, @NonNull TextView tvDoctorName,
      @NonNull TextView tvFanNumber, @NonNull TextView tvFansTag, @NonNull TextView tvFavTag,
      @NonNull TextView tvFollowNumber, @NonNull TextView tvFollowTag,
      @NonNull TextView tvHospital, @NonNull CustomTextView tvPosition,
      @NonNull ViewPager vpDoctor) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.tabDoctor = tabDoctor;
    this.tvCollectionNumber = tvCollectionNumber;
    this.tvDoctorName = tvDoctorName;
    this.tvFanNumber = tvFanNumber;
    this.tvFansTag = tvFansTag;
    this.tvFavTag = tvFavTag;
    this.tvFollowNumber = tvFollowNumber;
    this.tvFollowTag = tvFollowTag;
    this.tvHospital = tvHospital;
    this.tvPosition = tvPosition;
    this.vpDoctor = vpDoctor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so that the root's layout params are generated from it, but
   * always with attach set to false. When attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doctor, parent, false);
    // Attaching by hand after inflating keeps root as the layout's own top view. Inflating with
    // attach set to true would return parent instead, and bind would then run against the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and its descendants, so rootView must be the layout's
   * top view or a view that contains it. Lookups run in field order and stop at the first absent
   * view.
   */
  @NonNull
  public static ActivityDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    // Example: if the tree has tv_doctor_name but no tv_fan_number, the first six lookups succeed
    // and the seventh breaks out. The message then reads Missing required view with ID:
    // tvFanNumber, and the later views are never checked.
    missingId: {
      id = R.id.imageView2;
      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tab_doctor;
      missingId = "tabDoctor";
      CommonTabLayout tabDoctor = rootView.findViewById(id);
      if (tabDoctor == null) {
        break missingId;
      }

      id = R.id.tv_collection_number;
      missingId = "tvCollectionNumber";
      TextView tvCollectionNumber = rootView.findViewById(id);
      if (tvCollectionNumber == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      missingId = "tvDoctorName";
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_fan_number;
      missingId = "tvFanNumber";
      TextView tvFanNumber = rootView.findViewById(id);
      if (tvFanNumber == null) {
        break missingId;
      }

      id = R.id.tv_fans_tag;
      missingId = "tvFansTag";
      TextView tvFansTag = rootView.findViewById(id);
      if (tvFansTag == null) {
        break missingId;
      }

      id = R.id.tv_fav_tag;
      missingId = "tvFavTag";
      TextView tvFavTag = rootView.findViewById(id);
      if (tvFavTag == null) {
        break missingId;
      }

      id = R.id.tv_follow_number;
      missingId = "tvFollowNumber";
      TextView tvFollowNumber = rootView.findViewById(id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow_tag;
      missingId = "tvFollowTag";
      TextView tvFollowTag = rootView.findViewById(id);
      if (tvFollowTag == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      missingId = "tvHospital";
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_position;
      missingId = "tvPosition";
      CustomTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vp_doctor;
      missingId = "vpDoctor";
      ViewPager vpDoctor = rootView.findViewById(id);
      if (vpDoctor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new ActivityDoctorBinding((ConstraintLayout) rootView, imageView2, ivBack, ivHead,
          tabDoctor, tvCollectionNumber, tvDoctorName, tvFanNumber, tvFansTag, tvFavTag,
          tvFollowNumber, tvFollowTag, tvHospital, tvPosition, vpDoctor);
    }
    // Reached only through a break, so missingId holds the field name of the first absent view,
    // not its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
