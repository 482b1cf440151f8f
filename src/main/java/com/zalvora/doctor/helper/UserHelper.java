/*
 * Picks display resources and styling for a doctor's professional title: a badge image for each
 * title string, and the colors and visibility of a title tag view.
 */
package com.zalvora.doctor.helper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zalvora.doctor.R;
import com.zalvora.doctor.widget.CustomTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 用户信息工具类
 */
public class UserHelper {

    public static int getPositionImage(String position) {
        Map<String, Integer> positions = new HashMap<>();
        positions.put("住院医师", R.mipmap.ic_position04);
        positions.put("主治医师", R.mipmap.ic_position03);
        positions.put("副主任医师", R.mipmap.ic_position01);
        positions.put("主任医师", R.mipmap.ic_position02);
        int res;
        // Any other title, including null, falls back to ic_position01, the same badge as 副主任医师.
        if (positions.containsKey(position)) {
            res = positions.get(position);
        } else {
            res = R.mipmap.ic_position01;
        }
        return res;
    }

    /**
     * 设置文字背景和文字颜色
     */
    public static void setProfessionText(CustomTextView tv, String tag, String textColor, String bgColor) {
        int visibility = (TextUtils.isEmpty(tag)) ? View.GONE : View.VISIBLE;
        tv.setVisibility(visibility);
        tv.setText(tag);
        // Colors come as hex without '#', e.g. "FF0000" becomes "#FF0000"; a bad value throws from
        // parseColor, is caught, and skips any color setting after it.
        try {
            tv.setTextColor(Color.parseColor("#" + textColor));
            tv.setSolidColor(Color.parseColor("#" + bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
