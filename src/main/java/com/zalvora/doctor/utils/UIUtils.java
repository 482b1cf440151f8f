/*
 * Static helpers for converting dp to pixels, picking a placeholder background colour by list
 * position, reading a window's display width and hiding the soft keyboard. dip2px reads the
 * density from MyApplication.getInstance(), so the application object must already exist when it
 * is called. The other helpers use the Activity, Context or View passed in.
 */
package com.zalvora.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvora.doctor.MyApplication;

public class UIUtils {
    /**
     * Light backgrounds shown behind pictures while they load, chosen by list position.
     */
    private static final String[] IMAGE_BACKGROUND_COLORS = {"#F3E9DC", "#E3ECF4", "#E6F1E8", "#F2E4E8"};

    public static int dip2px(float dpValue) {
        float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Any int is accepted, including -1 (no position).
     */
    public static String getImageBackgroundColor(int position) {
        // floorMod keeps the index in 0..3 even for negative input, where % would give a negative
        // index: -1 maps to 3, 5 maps to 1.
        return IMAGE_BACKGROUND_COLORS[Math.floorMod(position, IMAGE_BACKGROUND_COLORS.length)];
    }

    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static void hideSystemKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
