/*
 * Binds the fragment_message layout: a ConstraintLayout root with a CommonTabLayout from the
 * com.flyco.tablayout package and a ViewPager. The inflate overloads build the tree and pass it to
 * bind. bind finds both children by id and throws a NullPointerException that names the first one
 * absent.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.R;
import com.flyco.tablayout.CommonTabLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout tabMessage;

  @NonNull
  public final ViewPager vpMessageList;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout tabMessage, @NonNull ViewPager vpMessageList) {
    this.rootView = rootView;
    this.tabMessage = tabMessage;
    this.vpMessageList = vpMessageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only guides layout parameters; addView attaches when asked and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String name;
    // tabMessage is checked before vpMessageList, so a layout lacking both reports tabMessage.
    missingId: {
      id = R.id.tab_message;
      name = "tabMessage";
      // The view with id tab_message must be a CommonTabLayout; otherwise the assignment throws
      // ClassCastException ahead of the null check.
      CommonTabLayout tabMessage = rootView.findViewById(id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.vp_message_list;
      name = "vpMessageList";
      ViewPager vpMessageList = rootView.findViewById(id);
      if (vpMessageList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentMessageBinding((ConstraintLayout) rootView, tabMessage, vpMessageList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
