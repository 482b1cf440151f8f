/*
 * Binds the activity_photo layout, a LinearLayout root holding one PhotoView from the chrisbanes
 * photoview library. inflate builds the view tree and passes it to bind. bind looks up photo_view
 * and either returns the binding or throws a NullPointerException naming photoView.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView photoView;

    private ActivityPhotoBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so the View returned here is the inflated LinearLayout, not
        // the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if the view is missing
        String missingId;
        missing: {
            missingId = "photoView";
            // View.findViewById checks rootView itself as well as its descendants, so the
            // PhotoView may sit anywhere in that tree.
            PhotoView photoView = rootView.findViewById(R.id.photo_view);
            if (photoView == null) {
                break missing;
            }

            // The cast requires the layout's root element to be a LinearLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityPhotoBinding((LinearLayout) rootView, photoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
