/*
 * Resolves a gallery image path from a content Uri, and compresses an image and uploads it,
 * reporting the result to an RxJava Observer. compressImage runs Luban on the file, skipping GIFs,
 * and hands the compressed file to upLoadFile. upLoadFile asks CosHelper for the uploaded address,
 * then calls onNext and onComplete, or onError when no address comes back. A compression error
 * goes straight to onError without any upload.
 */
package com.zalvora.doctor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zalvora.doctor.cos.CosHelper;

import io.reactivex.rxjava3.core.Observer;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FileUtils {

    /**
     * Reads the MediaStore DATA column of the first row the Uri resolves to; the cursor is closed
     * before returning.
     */
    public static String getImageFilePath(Context context, Uri uri) {
        String uriPath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri,
                filePathColumn, null, null, null);
        // No cursor, no row or no such column gives null.
        if (cursor == null) {
            return null;
        }
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        if (cursor.moveToFirst() && columnIndex != -1) {
            uriPath = cursor.getString(columnIndex);
        }
        cursor.close();
        return uriPath;
    }

    public static void compressImage(File file, Context mfContext, Observer observer) {
        Luban.with(mfContext)
                .load(file)
                .ignoreBy(1000) //(可选)小于此大小不进行压缩
                .filter(new CompressionPredicate() { //压缩前是否进行筛选文件
                    @Override
                    public boolean apply(String path) {
                        // Returning false keeps Luban from compressing that path, so empty paths
                        // and any path ending in .gif, in any letter case, are left as they are.
                        if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {   //不压缩gif
                            return false;
                        }
                        return true;
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upLoadFile(file.getPath(), observer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                }).launch(); //启动压缩
    }

    /**
     * CosHelper.uploadFile is called on the calling thread, and the address it returns is reported
     * to the observer before this method returns.
     */
    public static void upLoadFile(String path, Observer observer) {
        String url = CosHelper.getInstance().uploadFile(path);
        // 上传失败时没有地址，通知onError
        if (url == null) {
            observer.onError(new IOException("上传失败"));
            return;
        }
        observer.onNext(url);
        observer.onComplete();
    }
}
