/*
 * Wraps the item_subjects layout, a CardView root holding one ImageView. inflate builds the tree
 * and passes it to bind, which finds iv_subject or throws an error naming ivSubject.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ItemSubjectsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSubject;

  private ItemSubjectsBinding(@NonNull CardView rootView, @NonNull ImageView ivSubject) {
    this.rootView = rootView;
    this.ivSubject = ivSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; the optional attach happens by
    // hand below.
    View root = inflater.inflate(R.layout.item_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "ivSubject";
      ImageView ivSubject = rootView.findViewById(R.id.iv_subject);
      if (ivSubject == null) {
        break missingId;
      }

      // The root is cast to CardView, and this throws ClassCastException when bind gets a view of
      // another type.
      return new ItemSubjectsBinding((CardView) rootView, ivSubject);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
