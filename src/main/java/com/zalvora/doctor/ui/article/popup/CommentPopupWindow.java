/*
 * Shows a full-screen comment composer that opens with the keyboard raised and reports each user
 * action through OnButtonClickListener. The host attaches a file by calling setPath. On send, the
 * text length is checked. With no attachment, send() is called at once; otherwise the file is
 * uploaded first and send() follows once the upload returns a name in fileName. commentType
 * chooses the upload route and, when it is 1, also makes setPath compute height for a fixed width
 * of 1000. Tapping outside the input panel dismisses the popup, and dismissing always hides the
 * keyboard.
 */
package com.zalvora.doctor.ui.article.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zalvora.doctor.MyApplication;
import com.zalvora.doctor.base.BasePopupWindow;
import com.zalvora.doctor.databinding.PopupwindowCommentBinding;
import com.zalvora.doctor.utils.FileUtils;
import com.zalvora.doctor.utils.ToastUtil;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

public class CommentPopupWindow extends BasePopupWindow {
    /**
     * A value of 1 makes the attachment go through compressImage and makes setPath compute its
     * scaled height; any other value uploads the file as it is.
     */
    public int commentType = 0;
    /**
     * Set from the upload result just before send() is called; sending without an attachment
     * leaves it unchanged.
     */
    public String fileName = "";
    /**
     * width stays 1000 and setPath fills in height, so together they keep the picture's aspect
     * ratio.
     */
    public int width = 1000;
    public int height = 0;
    private OnButtonClickListener listener;
    /**
     * Local path of the attached file, or null when there is none; null is what makes send skip
     * the upload.
     */
    public String path;
    public String content;
    public int belongId;
    public int belongType;
    PopupwindowCommentBinding binding;

    public CommentPopupWindow(Activity context, OnButtonClickListener listener,int belongId,int belongType) {
        super(context);
        this.listener = listener;
        this.belongId=belongId;
        this.belongType=belongType;
        binding = PopupwindowCommentBinding.inflate(context.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // belongType 1 allows text only, so both attachment buttons are hidden.
        if (this.belongType==1){
            binding.ivSelectPic.setVisibility(View.GONE);
            binding.ivSelectVideo.setVisibility(View.GONE);
        }
        binding.ivSelectPic.setOnClickListener(v -> {
            listener.selectImage();
        });
        binding.ivSelectVideo.setOnClickListener(v -> {
            listener.selectVideo();
        });
        binding.tvSend02.setOnClickListener(v -> {
            content = binding.etComment.getText().toString();
            // The text must be 3 to 300 characters inclusive; with 2 or 301 characters a toast is
            // shown and nothing is sent.
            if (content.length() < 3 || content.length() > 300) {
                ToastUtil.showShortToast("评论不能小于3个字");
                return;
            }
            if (path != null) {//如果有图片就先上传图片，再调用发送评论接口
                upLoadImage();
            } else {
                listener.send();
            }
        });
        // Clearing path here means the next send goes straight to listener.send() without an
        // upload.
        binding.ivDelete.setOnClickListener(v -> {
            binding.ivCommentPic.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.GONE);
            path = null;
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.layoutInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes the click so the popup is not dismissed by the root listener
            }
        });
        binding.etComment.setFocusable(true);
        binding.etComment.setFocusableInTouchMode(true);
        binding.etComment.requestFocus();
        // The keyboard is requested 100 ms later, once the popup has had time to be shown, because
        // the input must be in a visible window for showSoftInput to take effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(binding.etComment, 0);
            }
        }, 100);

    }

    @Override
    public void dismiss() {
        // Hides the keyboard, whether or not it is open, while the input still has its window.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.etComment.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * send() is called directly when there is no attachment and after a successful upload
     * otherwise; uploadFileStart is called before every upload.
     */
    public interface OnButtonClickListener {//定义一个接口用来监听点击事件传值
        void selectImage();

        void selectVideo();
        void send();
        void uploadFileStart();

        void uploadFileEnd();
    }

    /**
     * Shows the preview and the delete button, then loads the local file into the preview.
     */
    public void setPath(String path) {
        binding.ivCommentPic.setVisibility(View.VISIBLE);
        binding.ivDelete.setVisibility(View.VISIBLE);
        Log.i("TAG", "setPath: "+path);
        this.path=path;
        Glide.with(MyApplication.getInstance()).load(Uri.fromFile(new File(path)))
                .into(binding.ivCommentPic);
        // Only the image bounds are decoded (inJustDecodeBounds) in order to scale height to a
        // width of 1000; for example, an 800 x 600 picture gives 600 * 1000 / 800 = 750.
        if (commentType==1){
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds=true;
            BitmapFactory.decodeFile(path,options);
            options.inSampleSize=1;
            options.inJustDecodeBounds=false;
            height= options.outHeight*1000/options.outWidth;
        }
    }

    /**
     * commentType 1 goes through compressImage; other types upload the raw file. uploadFileEnd()
     * is called from onComplete, or with a message from onError.
     */
    private void upLoadImage() {
        listener.uploadFileStart();
        Observer observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String t) {
                // The uploaded name is stored before send() so that the host can read it from
                // fileName during that call.
                fileName = t;
                listener.send();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("上传失败");
                listener.uploadFileEnd();
            }

            @Override
            public void onComplete() {
                listener.uploadFileEnd();
            }
        };
        if (commentType==1){
            FileUtils.compressImage(new File(path),context,observer);
        }else {
            FileUtils.upLoadFile(path, observer);

        }
    }
}
