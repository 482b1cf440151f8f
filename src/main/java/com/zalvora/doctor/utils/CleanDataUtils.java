/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize adds up
 * the byte sizes of both folders through getFolderSize and turns the sum into a short text with
 * getFormatSize. clearAllCache runs deleteContents on both folders. Both helpers walk subfolders
 * recursively, and a null folder counts as empty.
 */
package com.zalvora.doctor.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存: the app's internal and external cache folders.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external folder can be null, which getFolderSize counts as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A missing folder (getExternalCacheDir is null without external storage) counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the folder cannot be read, which is then treated as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A child folder is emptied first, because File.delete removes a folder only when it
            // is empty.
            deleteContents(child);
            // The result of delete is ignored, so a file that fails to go stays behind and is
            // counted again next time.
            child.delete();
        }
    }

    /**
     * e.g. 0 gives "0K", 2048 gives "2.00KB", 3145728 gives "3.00MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, such as 1000, reports "0K", so a nearly empty cache shows as
        // zero.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The value is rounded half up to two places; 1536 bytes gives 1.5 kilobytes, shown as
            // "1.50KB".
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        // Gigabytes are the largest unit, so larger sizes show as a gigabyte count above 1024.
        return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
