package com.zalvora.doctor.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.zalvora.doctor.R;
import com.zalvora.doctor.databinding.DialogUpdateBinding;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.home.bean.UpdateInfoBean;
import com.zalvora.doctor.utils.DownloadUtil;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * 版本更新: asks the server whether a newer version exists, offers it in the update dialog, then
 * downloads and installs the APK.
 */
public class AppUpdateHelper implements AppUpdateCallback {
    private Activity activity;
    private UpdateProgressDialog progressDialog;
    /**
     * Where DownloadUtil saved the APK; known once the download has succeeded.
     */
    private String apkPath;

    public AppUpdateHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param byHand true when the user asked for the check, who is then told that there is no
     *               newer version; the automatic check stays silent in that case
     */
    public void startCheckUpdate(boolean byHand) {
        String versionName;
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The server answers no data when the version sent is the latest one.
        RetrofitClient.getInstance().checkUpdate(versionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateInfoBean>() {
                    @Override
                    public void onSuccess(UpdateInfoBean data) {
                        if (data == null) {
                            if (byHand) {
                                ToastUtil.showShortToast("当前已是最新版本");
                            }
                        } else {
                            showUpdateDialog(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    /**
     * A forced update has no ignore button and cannot be cancelled.
     */
    private void showUpdateDialog(UpdateInfoBean updateInfo) {
        boolean isForceUpdate = updateInfo.getForceUpdate() == 1;
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        binding.tvVersionCode.setText("发现新版本 " + updateInfo.getVersionName());
        binding.tvDescription.setText(updateInfo.getDescription());
        binding.ctvIgnore.setText("忽略");
        binding.ctvUpdate.setText("立即更新");
        if (isForceUpdate) {
            binding.layout1.setVisibility(View.GONE);
            dialog.setCancelable(false);
        }
        binding.ctvIgnore.setOnClickListener(v -> dialog.dismiss());
        binding.ctvUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            download(updateInfo.getDownloadUrl(), isForceUpdate);
        });
        dialog.show();
        // 78% of the screen width, as NotifyDialog sizes the same layout.
        dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * DownloadUtil reports on OkHttp's thread and hands over the saved path; the dialog is updated
     * through AppUpdateCallback on the main thread.
     */
    private void download(String url, boolean isForceUpdate) {
        progressDialog = new UpdateProgressDialog(activity, isForceUpdate);
        progressDialog.setOnClickListener(v -> installApk());
        progressDialog.show();
        progressDialog.setInstallVisible(false);
        progressDialog.setProgress(0);
        DownloadUtil.get().download(url, "apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                apkPath = path;
                activity.runOnUiThread(() -> AppUpdateHelper.this.onDownloadSuccess());
            }

            @Override
            public void onDownloading(int progress) {
                activity.runOnUiThread(() -> AppUpdateHelper.this.onDownloading(progress));
            }

            @Override
            public void onDownloadFailed() {
                activity.runOnUiThread(() -> AppUpdateHelper.this.onDownloadFailed());
            }
        });
    }

    @Override
    public void onDownloading(int progress) {
        progressDialog.setProgress(progress);
    }

    @Override
    public void onDownloadSuccess() {
        progressDialog.setTextTitle("下载完成");
        progressDialog.setInstallText("立即安装");
        progressDialog.setInstallVisible(true);
    }

    @Override
    public void onDownloadFailed() {
        progressDialog.setTextTitle("下载失败");
        ToastUtil.showShortToast("下载失败");
    }

    /**
     * The APK lies in the app's files directory, so the installer reads it through the
     * FileProvider with a read grant.
     */
    private void installApk() {
        Uri uri = FileProvider.getUriForFile(activity, "com.zalvora.doctor.fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
