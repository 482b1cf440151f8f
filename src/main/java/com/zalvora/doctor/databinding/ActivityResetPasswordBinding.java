/*
 * Binds activity_reset_password, a ConstraintLayout root with ten typed children: a Button, a
 * nested ConstraintLayout, three EditTextWithDel fields, an ImageView, a TextView and three plain
 * View fields. The inflate overloads create the tree and pass it to bind. bind resolves the
 * children in declaration order and calls the private constructor only if none is missing. The
 * first absent ID stops the remaining lookups and raises a NullPointerException carrying that
 * field's name.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.EditTextWithDel;

public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNextStep;

    /**
     * A separate field from the private rootView, found by the ID constraintLayout anywhere in the
     * inflated tree.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditTextWithDel etOldPass;

    @NonNull
    public final EditTextWithDel etPassword;

    @NonNull
    public final EditTextWithDel etPassword2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * view, view2 and view3 are typed only as View, so callers need a cast for any widget-specific
     * method.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every argument
     * is non-null.
     */
    private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnNextStep, @NonNull ConstraintLayout constraintLayout,
            @NonNull EditTextWithDel etOldPass, @NonNull EditTextWithDel etPassword,
            @NonNull EditTextWithDel etPassword2, @NonNull ImageView ivBack,
            @NonNull TextView tvTitle, @NonNull View view, @NonNull View view2,
            @NonNull View view3) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.constraintLayout = constraintLayout;
        this.etOldPass = etOldPass;
        this.etPassword = etPassword;
        this.etPassword2 = etPassword2;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree; the caller must add getRoot() to a container, such as by
        // setting it as the content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets layout parameters resolve while keeping root
        // as the inflated layout.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        // This branch dereferences parent, so a true flag with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if the view is missing
        String missingId;
        // Each lookup sets missingId first, so a break reports exactly the field that failed.
        // Example: if et_password2 is missing, btnNextStep, constraintLayout, etOldPass and
        // etPassword succeed. The message then ends in etPassword2, and tvTitle through view3 are
        // never looked up.
        missing: {
            missingId = "btnNextStep";
            Button btnNextStep = rootView.findViewById(R.id.btn_next_step);
            if (btnNextStep == null) {
                break missing;
            }

            missingId = "constraintLayout";
            ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
            if (constraintLayout == null) {
                break missing;
            }

            missingId = "etOldPass";
            EditTextWithDel etOldPass = rootView.findViewById(R.id.et_old_pass);
            if (etOldPass == null) {
                break missing;
            }

            missingId = "etPassword";
            EditTextWithDel etPassword = rootView.findViewById(R.id.et_password);
            if (etPassword == null) {
                break missing;
            }

            missingId = "etPassword2";
            EditTextWithDel etPassword2 = rootView.findViewById(R.id.et_password2);
            if (etPassword2 == null) {
                break missing;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missing;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missing;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missing;
            }

            missingId = "view2";
            View view2 = rootView.findViewById(R.id.view2);
            if (view2 == null) {
                break missing;
            }

            missingId = "view3";
            View view3 = rootView.findViewById(R.id.view3);
            if (view3 == null) {
                break missing;
            }

            // All ten views were found. The cast needs the layout's root to be a ConstraintLayout,
            // or a ClassCastException is thrown.
            return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnNextStep,
                    constraintLayout, etOldPass, etPassword, etPassword2, ivBack, tvTitle, view,
                    view2, view3);
        }
        // Only reached by a break from the block above, never by falling through.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
