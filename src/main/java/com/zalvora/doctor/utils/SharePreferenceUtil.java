/*
 * Stores login data, tag and search lists and plain strings in one private preferences file, using
 * fastjson to turn beans and lists into JSON strings. init must run before any other method,
 * because it creates the static preferences object and the single editor that every save reuses.
 * Each save commits synchronously.
 */
package com.zalvora.doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.zalvora.doctor.ui.login.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class SharePreferenceUtil {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    public static void init(Context context){
        preferences=context.getSharedPreferences("smart",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Removes the key built from "history" and the type, e.g. type 2 removes history2, together
     * with the shared count key.
     */
    public static void removeAll(int type) {
        editor.remove("history" + type).commit();
        editor.remove("count").commit();
    }

    public static void saveToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public static String getToken() {
        return preferences.getString("token", "");
    }

    public static void saveUserId(int userId) {
        editor.putInt("userId", userId);
        editor.commit();
    }

    public static int getUserId() {
        return preferences.getInt("userId", 0);
    }

    public static void saveUserInfo(UserBean userBean) {
        editor.putString("userInfo", JSON.toJSONString(userBean));
        editor.commit();
    }

    public static UserBean getUserInfo() {
        return JSON.parseObject(preferences.getString("userInfo", ""), UserBean.class);
    }

    /**
     * Passing null to putString removes the token key, so getToken afterwards returns its empty
     * default; the user id goes back to 0, which matches the getUserId default.
     */
    public static void logout(){
        saveUserInfo(null);
        saveUserId(0);
        saveToken(null);
    }

    public static void saveTagList(List<TagBean> tags) {
        editor.putString("taglist", JSON.toJSONString(tags));
        editor.commit();
    }

    /**
     * Returns null when nothing is stored, unlike getSearchKey, which returns an empty list;
     * callers must check for null.
     */
    public static List<TagBean> getTagList() {
        String taglist = preferences.getString("taglist", "");
        if (TextUtils.isEmpty(taglist)) {
            return null;
        }
        return JSON.parseArray(taglist, TagBean.class);
    }

    public static List<String> getSearchKey() {
        String searchKeys = preferences.getString("searchKey", "");
        if (TextUtils.isEmpty(searchKeys)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(searchKeys, String.class);
    }

    public static void saveSearchKey(List<String> searchs) {
        editor.putString("searchKey", JSON.toJSONString(searchs));
        editor.commit();
    }

    public static String getString(String key, String defaultvalue) {
        return preferences.getString(key, defaultvalue);
    }

    public static void saveString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
