/*
 * Gives typed, ready-made references to the views of the fragment_mine layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds each of the twenty-four child views by ID and creates the
 * holder only when every one is present. The holder has no state beyond final references set once
 * in the constructor, all of which point into the tree that bind received.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;
import com.zalvora.doctor.widget.RoundImageView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing which
 * layout it came from.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * root view to that type before constructing the holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared with the app's RoundImageView type, so bind throws ClassCastException if the view
   * carrying iv_head is a plain ImageView.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ConstraintLayout layoutIncome;

  @NonNull
  public final ConstraintLayout layoutMyCollection;

  @NonNull
  public final ConstraintLayout layoutMyDoc;

  @NonNull
  public final ConstraintLayout layoutQualification;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCertStatus;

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

  @NonNull
  public final TextView tvMonthIncome;

  /**
   * Declared as CustomTextView rather than TextView, so the view found under tv_position must be
   * that class or a subclass of it.
   */
  @NonNull
  public final CustomTextView tvPosition;

  @NonNull
  public final TextView tvTotalP;

  @NonNull
  public final TextView tvTotalProfit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and does no lookups.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView2, @NonNull ImageView ivArrow, @NonNull RoundImageView ivHead,
      @NonNull ConstraintLayout layoutIncome, @NonNull ConstraintLayout layoutMyCollection,
      @NonNull ConstraintLayout layoutMyDoc, @NonNull ConstraintLayout layoutQualification,
      @NonNull ConstraintLayout layoutSetting, @NonNull View line, @NonNull TextView textView2,
      @NonNull TextView tvCertStatus, @NonNull TextView tvCollectionNumber,
      @NonNull TextView tvDoctorName, @NonNull TextView tvFanNumber, @NonNull TextView tvFansTag,
      @NonNull TextView tvFavTag, @NonNull TextView tvFollowNumber, @NonNull TextView tvFollowTag,
      @NonNull TextView tvHospital, @NonNull TextView tvMonthIncome,
      @NonNull CustomTextView tvPosition, @NonNull TextView tvTotalP,
      @NonNull TextView tvTotalProfit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView2 = imageView2;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.layoutIncome = layoutIncome;
    this.layoutMyCollection = layoutMyCollection;
    this.layoutMyDoc = layoutMyDoc;
    this.layoutQualification = layoutQualification;
    this.layoutSetting = layoutSetting;
    this.line = line;
    this.textView2 = textView2;
    this.tvCertStatus = tvCertStatus;
    this.tvCollectionNumber = tvCollectionNumber;
    this.tvDoctorName = tvDoctorName;
    this.tvFanNumber = tvFanNumber;
    this.tvFansTag = tvFansTag;
    this.tvFavTag = tvFavTag;
    this.tvFollowNumber = tvFollowNumber;
    this.tvFollowTag = tvFollowTag;
    this.tvHospital = tvHospital;
    this.tvMonthIncome = tvMonthIncome;
    this.tvPosition = tvPosition;
    this.tvTotalP = tvTotalP;
    this.tvTotalProfit = tvTotalProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element produce no
   * layout params; the caller must supply them when adding the root to a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout params, always with
   * attachToRoot false. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the layout's own root;
    // with attachToRoot true the inflater would return the parent instead, and bind would search
    // from the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails, the exception is thrown with the new
    // tree already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order, from cardView to tvTotalProfit,
   * and returns a holder only if all are found. rootView itself must be a ConstraintLayout, or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with the name of its field.
    int id;
    String fieldName;
    // The labeled block sends every failed lookup to the single throw after it. fieldName is set
    // just before each lookup, so at a break it names the view that was just found missing.
    missingId: {
      id = R.id.cardView;
      fieldName = "cardView";
      // findViewById casts its result to the variable's type, so a view that has this ID but
      // another class throws ClassCastException here instead of giving null.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      fieldName = "imageView2";
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      fieldName = "ivArrow";
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      fieldName = "ivHead";
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_income;
      fieldName = "layoutIncome";
      ConstraintLayout layoutIncome = rootView.findViewById(id);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.layout_my_collection;
      fieldName = "layoutMyCollection";
      ConstraintLayout layoutMyCollection = rootView.findViewById(id);
      if (layoutMyCollection == null) {
        break missingId;
      }

      id = R.id.layout_my_doc;
      fieldName = "layoutMyDoc";
      ConstraintLayout layoutMyDoc = rootView.findViewById(id);
      if (layoutMyDoc == null) {
        break missingId;
      }

      id = R.id.layout_qualification;
      fieldName = "layoutQualification";
      ConstraintLayout layoutQualification = rootView.findViewById(id);
      if (layoutQualification == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      fieldName = "layoutSetting";
      ConstraintLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.line;
      fieldName = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView2;
      fieldName = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_cert_status;
      fieldName = "tvCertStatus";
      TextView tvCertStatus = rootView.findViewById(id);
      if (tvCertStatus == null) {
        break missingId;
      }

      id = R.id.tv_collection_number;
      fieldName = "tvCollectionNumber";
      TextView tvCollectionNumber = rootView.findViewById(id);
      if (tvCollectionNumber == null) {
        break missingId;
      }

      // Example: if tv_doctor_name and tv_total_p are both absent, the first break happens here
      // and the message ends in tvDoctorName; the views after this one are never looked up.
      id = R.id.tv_doctor_name;
      fieldName = "tvDoctorName";
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_fan_number;
      fieldName = "tvFanNumber";
      TextView tvFanNumber = rootView.findViewById(id);
      if (tvFanNumber == null) {
        break missingId;
      }

      id = R.id.tv_fans_tag;
      fieldName = "tvFansTag";
      TextView tvFansTag = rootView.findViewById(id);
      if (tvFansTag == null) {
        break missingId;
      }

      id = R.id.tv_fav_tag;
      fieldName = "tvFavTag";
      TextView tvFavTag = rootView.findViewById(id);
      if (tvFavTag == null) {
        break missingId;
      }

      id = R.id.tv_follow_number;
      fieldName = "tvFollowNumber";
      TextView tvFollowNumber = rootView.findViewById(id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow_tag;
      fieldName = "tvFollowTag";
      TextView tvFollowTag = rootView.findViewById(id);
      if (tvFollowTag == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      fieldName = "tvHospital";
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_month_income;
      fieldName = "tvMonthIncome";
      TextView tvMonthIncome = rootView.findViewById(id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tv_position;
      fieldName = "tvPosition";
      CustomTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_p;
      fieldName = "tvTotalP";
      TextView tvTotalP = rootView.findViewById(id);
      if (tvTotalP == null) {
        break missingId;
      }

      id = R.id.tv_total_profit;
      fieldName = "tvTotalProfit";
      TextView tvTotalProfit = rootView.findViewById(id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root is cast only here, so a root
      // of the wrong type fails after the full set of lookups.
      return new FragmentMineBinding((ConstraintLayout) rootView, cardView, imageView2, ivArrow,
          ivHead, layoutIncome, layoutMyCollection, layoutMyDoc, layoutQualification, layoutSetting,
          line, textView2, tvCertStatus, tvCollectionNumber, tvDoctorName, tvFanNumber, tvFansTag,
          tvFavTag, tvFollowNumber, tvFollowTag, tvHospital, tvMonthIncome, tvPosition, tvTotalP,
          tvTotalProfit);
    }
    // Reached only through a break. With card_view absent, the message reads "Missing required
    // view with ID: cardView", naming the field and not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
  }
}
