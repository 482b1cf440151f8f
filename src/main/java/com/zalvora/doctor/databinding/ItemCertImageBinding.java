/*
 * Holds the two image views of the item_cert_image layout under a FrameLayout root, so callers
 * reach them without repeated lookups. Instances come only from inflate or bind: inflate builds
 * the view tree and passes it to bind, which finds each required view in turn and throws as soon
 * as one is absent.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ItemCertImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivDelete;

  private ItemCertImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCert,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received and cast, so it is the top of the tree that ivCert
    // and ivDelete were found in.
    return rootView;
  }

  @NonNull
  public static ItemCertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root can take its layout params; attachToRoot stays false so
    // the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_cert_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertImageBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "ivCert";
      ImageView ivCert = rootView.findViewById(R.id.iv_cert);
      if (ivCert == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ItemCertImageBinding((FrameLayout) rootView, ivCert, ivDelete);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
