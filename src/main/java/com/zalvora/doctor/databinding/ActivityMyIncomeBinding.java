/*
 * Binds the activity_my_income layout to typed fields under a ConstraintLayout root: a
 * CustomTextView, an ImageView, a nested ConstraintLayout, a RecyclerView and six TextViews.
 * Callers either inflate the layout, which funnels into bind, or call bind on a root they already
 * inflated. bind resolves the ten views in field order and builds the binding only when all are
 * present. Any absent ID aborts with a NullPointerException naming that field. All fields are
 * final and set once by the private constructor, so a binding keeps referring to the views found
 * at bind time.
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

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;

public final class ActivityMyIncomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView ctvTotal;

    @NonNull
    public final ImageView ivBack;

    /**
     * A separate field from rootView, found anywhere in the tree under the ID layout_total.
     */
    @NonNull
    public final ConstraintLayout layoutTotal;

    @NonNull
    public final RecyclerView rvIncome;

    @NonNull
    public final TextView tvArticleIncome;

    @NonNull
    public final TextView tvArticleNumber;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvProductIncome;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvTotalIncome;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityMyIncomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTextView ctvTotal, @NonNull ImageView ivBack,
            @NonNull ConstraintLayout layoutTotal, @NonNull RecyclerView rvIncome,
            @NonNull TextView tvArticleIncome, @NonNull TextView tvArticleNumber,
            @NonNull TextView tvFilter, @NonNull TextView tvProductIncome,
            @NonNull TextView tvRule, @NonNull TextView tvTotalIncome) {
        this.rootView = rootView;
        this.ctvTotal = ctvTotal;
        this.ivBack = ivBack;
        this.layoutTotal = layoutTotal;
        this.rvIncome = rvIncome;
        this.tvArticleIncome = tvArticleIncome;
        this.tvArticleNumber = tvArticleNumber;
        this.tvFilter = tvFilter;
        this.tvProductIncome = tvProductIncome;
        this.tvRule = tvRule;
        this.tvTotalIncome = tvTotalIncome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, which yields a detached root. With no
        // container, the root's own layout attributes have nothing to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets layout parameters resolve. It also
        // keeps the returned View as the layout root instead of the parent.
        View root = inflater.inflate(R.layout.activity_my_income, parent, false);
        // If attachToParent is true, parent must be non-null, or addView cannot be called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if the view is missing
        String missingId;
        // The labeled block lets each failed lookup jump to the single throw below with one break.
        // missingId still holds the name set just before the failing lookup. Example: if tv_rule
        // is absent, the first eight lookups succeed, missingId becomes "tvRule", and the message
        // reads "Missing required view with ID: tvRule".
        missing: {
            missingId = "ctvTotal";
            CustomTextView ctvTotal = rootView.findViewById(R.id.ctv_total);
            if (ctvTotal == null) {
                break missing;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missing;
            }

            missingId = "layoutTotal";
            ConstraintLayout layoutTotal = rootView.findViewById(R.id.layout_total);
            if (layoutTotal == null) {
                break missing;
            }

            missingId = "rvIncome";
            RecyclerView rvIncome = rootView.findViewById(R.id.rv_income);
            if (rvIncome == null) {
                break missing;
            }

            missingId = "tvArticleIncome";
            TextView tvArticleIncome = rootView.findViewById(R.id.tv_article_income);
            if (tvArticleIncome == null) {
                break missing;
            }

            missingId = "tvArticleNumber";
            TextView tvArticleNumber = rootView.findViewById(R.id.tv_article_number);
            if (tvArticleNumber == null) {
                break missing;
            }

            missingId = "tvFilter";
            TextView tvFilter = rootView.findViewById(R.id.tv_filter);
            if (tvFilter == null) {
                break missing;
            }

            missingId = "tvProductIncome";
            TextView tvProductIncome = rootView.findViewById(R.id.tv_product_income);
            if (tvProductIncome == null) {
                break missing;
            }

            missingId = "tvRule";
            TextView tvRule = rootView.findViewById(R.id.tv_rule);
            if (tvRule == null) {
                break missing;
            }

            missingId = "tvTotalIncome";
            TextView tvTotalIncome = rootView.findViewById(R.id.tv_total_income);
            if (tvTotalIncome == null) {
                break missing;
            }

            // Reached only when all ten lookups returned views. The cast assumes the inflated root
            // is a ConstraintLayout and throws ClassCastException if it is not.
            return new ActivityMyIncomeBinding((ConstraintLayout) rootView, ctvTotal, ivBack,
                    layoutTotal, rvIncome, tvArticleIncome, tvArticleNumber, tvFilter,
                    tvProductIncome, tvRule, tvTotalIncome);
        }
        // Reached only through a break. The message carries the field name, not the resource ID
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
