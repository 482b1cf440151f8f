/*
 * Binds the activity_fav layout to typed fields: a back image, a tab layout from
 * com.flyco.tablayout, a title text and a ViewPager, all under a LinearLayout root. The inflate
 * overloads create the tree and forward its root to bind. bind looks up the four children in order
 * and builds the instance through the private constructor, or throws naming the first one that is
 * missing.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityFavBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout, the class that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final CommonTabLayout tabFav;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpFav;

  /**
   * Private, so the only way to get an instance is through bind after all four lookups succeed.
   */
  private ActivityFavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull CommonTabLayout tabFav, @NonNull TextView tvTitle, @NonNull ViewPager vpFav) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.tabFav = tabFav;
    this.tvTitle = tvTitle;
    this.vpFav = vpFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so it stays the layout's
    // own top view for bind. In that case parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    // Example: if only vp_fav is absent, the first three lookups succeed and the exception names
    // vpFav. If tab_fav is absent, tv_title and vp_fav are never looked up.
    missingId: {
      id = R.id.iv_title_back;
      missingId = "ivTitleBack";
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tab_fav;
      missingId = "tabFav";
      CommonTabLayout tabFav = rootView.findViewById(id);
      if (tabFav == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_fav;
      missingId = "vpFav";
      ViewPager vpFav = rootView.findViewById(id);
      if (vpFav == null) {
        break missingId;
      }

      // Throws ClassCastException at this cast if the root is not a LinearLayout.
      return new ActivityFavBinding((LinearLayout) rootView, ivTitleBack, tabFav, tvTitle, vpFav);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
