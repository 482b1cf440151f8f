package com.zalvora.doctor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    public static void initToast(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * An empty or null message (e.g. a missing server msg) shows nothing.
     */
    public static void showShortToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
