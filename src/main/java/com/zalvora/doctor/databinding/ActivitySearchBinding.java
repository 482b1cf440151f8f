/*
 * Binds activity_search, a ConstraintLayout root with fourteen typed child references: an
 * EditTextWithDel, three ImageViews, three FrameLayouts, two ConstraintLayouts, a RecyclerView,
 * three TextViews and a CustomTextView. inflate creates the tree and delegates to bind, or a
 * caller passes an existing root to bind directly. bind looks up each child by ID in field order,
 * stops at the first null, and reports that field's name in a NullPointerException. When every
 * lookup succeeds, the private constructor stores the views in final public fields, and getRoot
 * returns the root typed as ConstraintLayout.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;
import com.zalvora.doctor.widget.EditTextWithDel;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditTextWithDel etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCyclopedia;

    @NonNull
    public final ImageView ivDeleteSearch;

    @NonNull
    public final FrameLayout layoutArticle;

    @NonNull
    public final FrameLayout layoutCyclopedia;

    @NonNull
    public final FrameLayout layoutHistory;

    @NonNull
    public final ConstraintLayout layoutTitle;

    /**
     * Typed as ConstraintLayout, which is the class bind casts the view under nsv_search to.
     */
    @NonNull
    public final ConstraintLayout nsvSearch;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final TextView tvCyclopedia;

    @NonNull
    public final TextView tvDetail;

    /**
     * Declared as CustomTextView, unlike the other tv-prefixed fields, so bind casts the view
     * under tv_name to that class.
     */
    @NonNull
    public final CustomTextView tvName;

    @NonNull
    public final TextView tvRight;

    /**
     * Private constructor; bind is the only caller and passes only non-null views.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditTextWithDel etSearch, @NonNull ImageView ivBack,
            @NonNull ImageView ivCyclopedia, @NonNull ImageView ivDeleteSearch,
            @NonNull FrameLayout layoutArticle, @NonNull FrameLayout layoutCyclopedia,
            @NonNull FrameLayout layoutHistory, @NonNull ConstraintLayout layoutTitle,
            @NonNull ConstraintLayout nsvSearch, @NonNull RecyclerView rvHistory,
            @NonNull TextView tvCyclopedia, @NonNull TextView tvDetail, @NonNull CustomTextView tvName,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivCyclopedia = ivCyclopedia;
        this.ivDeleteSearch = ivDeleteSearch;
        this.layoutArticle = layoutArticle;
        this.layoutCyclopedia = layoutCyclopedia;
        this.layoutHistory = layoutHistory;
        this.layoutTitle = layoutTitle;
        this.nsvSearch = nsvSearch;
        this.rvHistory = rvHistory;
        this.tvCyclopedia = tvCyclopedia;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attach false, so the returned binding's root is detached until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout parameters; attachment is left to
        // the branch below.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if the view is missing
        String missingId;
        // One labeled block with a break per lookup avoids repeating the throw fourteen times.
        // Example: if iv_delete_search is absent, etSearch, ivBack and ivCyclopedia are found,
        // missingId is "ivDeleteSearch" at the break, and the exception names that field.
        missing: {
            missingId = "etSearch";
            EditTextWithDel etSearch = rootView.findViewById(R.id.et_search);
            if (etSearch == null) {
                break missing;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missing;
            }

            missingId = "ivCyclopedia";
            ImageView ivCyclopedia = rootView.findViewById(R.id.iv_cyclopedia);
            if (ivCyclopedia == null) {
                break missing;
            }

            missingId = "ivDeleteSearch";
            ImageView ivDeleteSearch = rootView.findViewById(R.id.iv_delete_search);
            if (ivDeleteSearch == null) {
                break missing;
            }

            missingId = "layoutArticle";
            FrameLayout layoutArticle = rootView.findViewById(R.id.layout_article);
            if (layoutArticle == null) {
                break missing;
            }

            missingId = "layoutCyclopedia";
            FrameLayout layoutCyclopedia = rootView.findViewById(R.id.layout_cyclopedia);
            if (layoutCyclopedia == null) {
                break missing;
            }

            missingId = "layoutHistory";
            FrameLayout layoutHistory = rootView.findViewById(R.id.layout_history);
            if (layoutHistory == null) {
                break missing;
            }

            missingId = "layoutTitle";
            ConstraintLayout layoutTitle = rootView.findViewById(R.id.layout_title);
            if (layoutTitle == null) {
                break missing;
            }

            missingId = "nsvSearch";
            // findViewById is generic, so assigning its result to ConstraintLayout inserts a cast.
            // A view of another class under nsv_search throws ClassCastException here instead of
            // breaking to the throw.
            ConstraintLayout nsvSearch = rootView.findViewById(R.id.nsv_search);
            if (nsvSearch == null) {
                break missing;
            }

            missingId = "rvHistory";
            RecyclerView rvHistory = rootView.findViewById(R.id.rv_history);
            if (rvHistory == null) {
                break missing;
            }

            missingId = "tvCyclopedia";
            TextView tvCyclopedia = rootView.findViewById(R.id.tv_cyclopedia);
            if (tvCyclopedia == null) {
                break missing;
            }

            missingId = "tvDetail";
            TextView tvDetail = rootView.findViewById(R.id.tv_detail);
            if (tvDetail == null) {
                break missing;
            }

            missingId = "tvName";
            CustomTextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missing;
            }

            missingId = "tvRight";
            TextView tvRight = rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                break missing;
            }

            // Reached only after all fourteen lookups succeed. The root cast throws
            // ClassCastException if the layout's root element is not a ConstraintLayout.
            return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, ivBack,
                    ivCyclopedia, ivDeleteSearch, layoutArticle, layoutCyclopedia, layoutHistory,
                    layoutTitle, nsvSearch, rvHistory, tvCyclopedia, tvDetail, tvName, tvRight);
        }
        // The concatenated name is the binding field name, such as tvRight, not the resource ID
        // tv_right.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
