/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds twelve children: a banner, a
 * nested ConstraintLayout, two image views, two RecyclerViews, a SpringView, a BlurView, a marquee
 * view, a TextView, a vertical scroll layout and a ViewPager. The inflate overloads create the
 * tree and pass it to bind, which looks up each child by id beneath the root in field order. The
 * holder is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing field. Callers keep the holder, read its public final fields, and use getRoot for
 * the view to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.SpringView;
import com.zalvora.doctor.widget.UPMarqueeView;
import com.zalvora.doctor.widget.VerticalScrollLayout;
import com.zalvora.doctor.widget.banner.SimpleImageBanner;

import eightbitlab.com.blurview.BlurView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleImageBanner bannerHome;

  @NonNull
  public final ConstraintLayout cvRecommend;

  @NonNull
  public final ImageView ivTagMore;

  @NonNull
  public final ImageView rvDoctor;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final SpringView springView;

  @NonNull
  public final BlurView topBlurView;

  @NonNull
  public final UPMarqueeView tvRecommend;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final VerticalScrollLayout verticalScrollLayout;

  @NonNull
  public final ViewPager vpArticle;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleImageBanner bannerHome, @NonNull ConstraintLayout cvRecommend,
      @NonNull ImageView ivTagMore, @NonNull ImageView rvDoctor, @NonNull RecyclerView rvSubjects,
      @NonNull RecyclerView rvTags, @NonNull SpringView springView, @NonNull BlurView topBlurView,
      @NonNull UPMarqueeView tvRecommend, @NonNull TextView tvText,
      @NonNull VerticalScrollLayout verticalScrollLayout, @NonNull ViewPager vpArticle) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.cvRecommend = cvRecommend;
    this.ivTagMore = ivTagMore;
    this.rvDoctor = rvDoctor;
    this.rvSubjects = rvSubjects;
    this.rvTags = rvTags;
    this.springView = springView;
    this.topBlurView = topBlurView;
    this.tvRecommend = tvRecommend;
    this.tvText = tvText;
    this.verticalScrollLayout = verticalScrollLayout;
    this.vpArticle = vpArticle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches; addView does
    // that on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    // id and name are set before each lookup, so the break leaves them describing the failed one;
    // a layout lacking only spring_view and vp_article fails naming springView, which is checked
    // seventh, while vpArticle is checked twelfth.
    missingId: {
      id = R.id.banner_home;
      name = "bannerHome";
      SimpleImageBanner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.cv_recommend;
      name = "cvRecommend";
      ConstraintLayout cvRecommend = rootView.findViewById(id);
      if (cvRecommend == null) {
        break missingId;
      }

      id = R.id.iv_tag_more;
      name = "ivTagMore";
      ImageView ivTagMore = rootView.findViewById(id);
      if (ivTagMore == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      name = "rvDoctor";
      // The value is assigned to an ImageView, so the view carrying rv_doctor must be an ImageView
      // or the assignment throws ClassCastException before the null check.
      ImageView rvDoctor = rootView.findViewById(id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.rv_subjects;
      name = "rvSubjects";
      RecyclerView rvSubjects = rootView.findViewById(id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      name = "rvTags";
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.spring_view;
      name = "springView";
      SpringView springView = rootView.findViewById(id);
      if (springView == null) {
        break missingId;
      }

      id = R.id.topBlurView;
      name = "topBlurView";
      // BlurView comes from the eightbitlab library; this lookup only confirms that it exists, and
      // no blur setup happens here.
      BlurView topBlurView = rootView.findViewById(id);
      if (topBlurView == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      name = "tvRecommend";
      // Custom widget types from the app's widget package are resolved like platform views; the
      // binding only types the reference and configures nothing.
      UPMarqueeView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_text;
      name = "tvText";
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vertical_scroll_layout;
      name = "verticalScrollLayout";
      VerticalScrollLayout verticalScrollLayout = rootView.findViewById(id);
      if (verticalScrollLayout == null) {
        break missingId;
      }

      id = R.id.vp_article;
      name = "vpArticle";
      ViewPager vpArticle = rootView.findViewById(id);
      if (vpArticle == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed; the root must be a
      // ConstraintLayout, and the arguments follow the constructor's field order.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerHome, cvRecommend,
          ivTagMore, rvDoctor, rvSubjects, rvTags, springView, topBlurView, tvRecommend, tvText,
          verticalScrollLayout, vpArticle);
    }
    // The message ends with the camel-case field name held in name, such as vpArticle.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
