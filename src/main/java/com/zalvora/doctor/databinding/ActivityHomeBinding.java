/*
 * Binds the activity_home layout, whose RelativeLayout root holds a ViewPager, a
 * BottomOutNavigation view and a set of numbered ImageViews, TextViews and LinearLayouts. inflate
 * creates the tree and delegates to bind. bind fetches fifteen children in a fixed order, stops
 * and throws at the first missing one, and otherwise hands them all to the private constructor.
 * The numbered fields are independent references: nothing here links iv1 to tv1 or llBottom1, so
 * any pairing between them is made by callers.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.BottomOutNavigation;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  /**
   * llBottom is looked up separately from llBottom1 to llBottom4. bind does not check whether
   * those views are nested inside it.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final LinearLayout llBottom3;

  @NonNull
  public final LinearLayout llBottom4;

  /**
   * Typed as the project's BottomOutNavigation, so the view under the myLineView ID must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BottomOutNavigation myLineView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ViewPager vpHome;

  /**
   * Private, so every instance comes from bind with all fifteen children already found.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull LinearLayout llBottom3,
      @NonNull LinearLayout llBottom4, @NonNull BottomOutNavigation myLineView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ViewPager vpHome) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llBottom3 = llBottom3;
    this.llBottom4 = llBottom4;
    this.myLineView = myLineView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it remains the layout's top view. It is added to
    // parent only afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, and each one searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      // Resource IDs mix two naming styles: the images use iv_1 to iv_4 and the containers
      // ll_bottom_1 to ll_bottom_4, while the texts use tv1 to tv4 with no underscore. Renaming in
      // the layout must match each pattern exactly.
      id = R.id.iv_1;
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      missingId = "iv2";
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      missingId = "iv3";
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      missingId = "iv4";
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_1;
      missingId = "llBottom1";
      LinearLayout llBottom1 = rootView.findViewById(id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_2;
      missingId = "llBottom2";
      LinearLayout llBottom2 = rootView.findViewById(id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_3;
      missingId = "llBottom3";
      LinearLayout llBottom3 = rootView.findViewById(id);
      if (llBottom3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_4;
      missingId = "llBottom4";
      LinearLayout llBottom4 = rootView.findViewById(id);
      if (llBottom4 == null) {
        break missingId;
      }

      id = R.id.myLineView;
      missingId = "myLineView";
      BottomOutNavigation myLineView = rootView.findViewById(id);
      if (myLineView == null) {
        break missingId;
      }

      // The text view IDs have no underscore, unlike the iv_ and ll_bottom_ IDs above.
      id = R.id.tv1;
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      missingId = "tv2";
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      missingId = "tv3";
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      missingId = "tv4";
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.vp_home;
      missingId = "vpHome";
      ViewPager vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, llBottom,
          llBottom1, llBottom2, llBottom3, llBottom4, myLineView, tv1, tv2, tv3, tv4, vpHome);
    }
    // Example: if only ll_bottom_3 is absent, the seven earlier lookups succeed and the message
    // ends with llBottom3. In that case myLineView, tv1 to tv4 and vpHome are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
