/*
 * Binds the fragment_doctor_desc layout: a ConstraintLayout root with one TextView. The inflate
 * overloads create the tree and pass it to bind, which requires that TextView to be present
 * beneath the root.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class FragmentDoctorDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDoctorDesc;

  private FragmentDoctorDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDoctorDesc) {
    this.rootView = rootView;
    this.tvDoctorDesc = tvDoctorDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater uses parent only for layout
    // parameters; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_doctor_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    // With a single lookup, the labelled block still reports the missing field by name, giving
    // "Missing required view with ID: tvDoctorDesc".
    missingId: {
      id = R.id.tv_doctor_desc;
      name = "tvDoctorDesc";
      TextView tvDoctorDesc = rootView.findViewById(id);
      if (tvDoctorDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentDoctorDescBinding((ConstraintLayout) rootView, tvDoctorDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
