/*
 * Binds activity_setting, a LinearLayout root with nine typed children: a CustomTextView, five
 * FrameLayouts and three TextViews. Inflation goes through inflate, which passes the new tree to
 * bind. bind looks up each child by ID in field order and builds the binding only when all nine
 * exist. Otherwise it throws a NullPointerException naming the first field whose view was missing.
 * getRoot then returns the same LinearLayout that bind received.
 */
package com.zalvora.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView ctvLogout;

    @NonNull
    public final FrameLayout layoutAboutApp;

    @NonNull
    public final FrameLayout layoutBindTel;

    @NonNull
    public final FrameLayout layoutBindWechat;

    @NonNull
    public final FrameLayout layoutChangePass;

    @NonNull
    public final FrameLayout layoutClearCache;

    @NonNull
    public final TextView tvBindPhone;

    @NonNull
    public final TextView tvBindWechat;

    @NonNull
    public final TextView tvCatchSize;

    /**
     * Private, so every instance comes from bind with all nine views already checked for null.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView ctvLogout, @NonNull FrameLayout layoutAboutApp,
            @NonNull FrameLayout layoutBindTel, @NonNull FrameLayout layoutBindWechat,
            @NonNull FrameLayout layoutChangePass, @NonNull FrameLayout layoutClearCache,
            @NonNull TextView tvBindPhone, @NonNull TextView tvBindWechat,
            @NonNull TextView tvCatchSize) {
        this.rootView = rootView;
        this.ctvLogout = ctvLogout;
        this.layoutAboutApp = layoutAboutApp;
        this.layoutBindTel = layoutBindTel;
        this.layoutBindWechat = layoutBindWechat;
        this.layoutChangePass = layoutChangePass;
        this.layoutClearCache = layoutClearCache;
        this.tvBindPhone = tvBindPhone;
        this.tvBindWechat = tvBindWechat;
        this.tvCatchSize = tvCatchSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attach false, so the caller receives a detached root to place
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so layout parameters resolve and root
        // stays the layout's own top view.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if the view is missing
        String missingId;
        // missingId is reassigned before each lookup, so at any break it names the field that came
        // back null. Example: if tv_catch_size is absent, the eight earlier lookups succeed and
        // the message reads "Missing required view with ID: tvCatchSize".
        missing: {
            missingId = "ctvLogout";
            CustomTextView ctvLogout = rootView.findViewById(R.id.ctv_logout);
            if (ctvLogout == null) {
                break missing;
            }

            missingId = "layoutAboutApp";
            FrameLayout layoutAboutApp = rootView.findViewById(R.id.layout_about_app);
            if (layoutAboutApp == null) {
                break missing;
            }

            missingId = "layoutBindTel";
            FrameLayout layoutBindTel = rootView.findViewById(R.id.layout_bind_tel);
            if (layoutBindTel == null) {
                break missing;
            }

            missingId = "layoutBindWechat";
            FrameLayout layoutBindWechat = rootView.findViewById(R.id.layout_bind_wechat);
            if (layoutBindWechat == null) {
                break missing;
            }

            missingId = "layoutChangePass";
            FrameLayout layoutChangePass = rootView.findViewById(R.id.layout_change_pass);
            if (layoutChangePass == null) {
                break missing;
            }

            missingId = "layoutClearCache";
            FrameLayout layoutClearCache = rootView.findViewById(R.id.layout_clear_cache);
            if (layoutClearCache == null) {
                break missing;
            }

            missingId = "tvBindPhone";
            TextView tvBindPhone = rootView.findViewById(R.id.tv_bind_phone);
            if (tvBindPhone == null) {
                break missing;
            }

            missingId = "tvBindWechat";
            TextView tvBindWechat = rootView.findViewById(R.id.tv_bind_wechat);
            if (tvBindWechat == null) {
                break missing;
            }

            missingId = "tvCatchSize";
            TextView tvCatchSize = rootView.findViewById(R.id.tv_catch_size);
            if (tvCatchSize == null) {
                break missing;
            }

            // Runs only when all nine views were found. The cast requires the layout's root to be
            // a LinearLayout, or a ClassCastException is thrown.
            return new ActivitySettingBinding((LinearLayout) rootView, ctvLogout, layoutAboutApp,
                    layoutBindTel, layoutBindWechat, layoutChangePass, layoutClearCache,
                    tvBindPhone, tvBindWechat, tvCatchSize);
        }
        // Reached only through a break, reporting the binding field name rather than the resource
        // ID name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
