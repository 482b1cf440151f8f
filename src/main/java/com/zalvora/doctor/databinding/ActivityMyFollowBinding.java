/*
 * Holds typed references to the views of the activity_my_follow layout: its ConstraintLayout root,
 * the view with ID include wrapped as a ViewTitleBarBinding, and the rv_follows RecyclerView. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by ID and
 * either returns a binding or throws a NullPointerException naming the first missing field.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;

public final class ActivityMyFollowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposes the included view through its own binding object, built by ViewTitleBarBinding.bind,
     * rather than as a raw View.
     */
    @NonNull
    public final ViewTitleBarBinding include;

    @NonNull
    public final RecyclerView rvFollows;

    private ActivityMyFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewTitleBarBinding include, @NonNull RecyclerView rvFollows) {
        this.rootView = rootView;
        this.include = include;
        this.rvFollows = rvFollows;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can read the root's layout
        // parameters. Attaching happens below, so root stays the inflated layout rather than the
        // parent, and that is what bind receives.
        View root = inflater.inflate(R.layout.activity_my_follow, parent, false);
        // A true flag needs a non-null parent. The one-argument overload always passes false, so
        // it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyFollowBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if the view is missing
        String missingId;
        missing: {
            missingId = "include";
            View include = rootView.findViewById(R.id.include);
            if (include == null) {
                break missing;
            }
            ViewTitleBarBinding binding_include = ViewTitleBarBinding.bind(include);

            missingId = "rvFollows";
            RecyclerView rvFollows = rootView.findViewById(R.id.rv_follows);
            if (rvFollows == null) {
                break missing;
            }

            return new ActivityMyFollowBinding((ConstraintLayout) rootView, binding_include,
                    rvFollows);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
