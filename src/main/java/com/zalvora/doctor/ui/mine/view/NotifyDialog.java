/*
 * Shows a modal notice with a title, a body text and one or two buttons, built from values packed
 * into the fragment arguments by the static factory. When created, the view binding is inflated
 * and initViews reads those arguments back, fills the views and wires the buttons to an optional
 * OnDialogEvent listener. For one special body value, the text is replaced by a built-in styled
 * paragraph with two tappable links that open a web page. onStart widens the window after it
 * exists.
 */
package com.zalvora.doctor.ui.mine.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalvora.doctor.base.BaseDialog;
import com.zalvora.doctor.databinding.DialogUpdateBinding;
import com.zalvora.doctor.ui.home.WebViewActivity;
import com.zalvora.doctor.utils.UIUtils;

public class NotifyDialog extends BaseDialog {

    private NotifyDialog.OnDialogEvent mOnUpdateClick;
    DialogUpdateBinding binding;
    private String title;
    private String desc;
    private boolean cancelable = true;
    private String btnText1;
    private String btnText2;
    private SpannableStringBuilder style = new SpannableStringBuilder();

    @Override
    public void onStart() {
        super.onStart();
        // 设置Dialog大小
        Dialog dialog = getDialog();
        if(dialog != null){
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 78% of the screen width, truncated by the int cast; for example, 1080 px
            // gives 842 px. The height follows the content.
            dialog.getWindow().setLayout((int)(dm.widthPixels * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Values go into the arguments Bundle rather than fields, so they can be read back in
     * initViews when the view is created.
     */
    public static NotifyDialog getNotifyDialog(String title, String desc, String btnText1, String btnText2, boolean cancelable) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("btn1", btnText1);
        bundle.putString("btn2", btnText2);
        bundle.putBoolean("cancelable", cancelable);

        NotifyDialog dialog = new NotifyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DialogUpdateBinding.inflate(inflater, container, false);
        initViews();

        return binding.getRoot();
    }

    protected void initViews() {

        // title and desc must be non-null, because equals is called on both below.
        title = getArguments().getString("title");
        desc = getArguments().getString("desc");
        btnText1 = getArguments().getString("btn1");
        btnText2 = getArguments().getString("btn2");
        cancelable = getArguments().getBoolean("cancelable");


        if(title.equals("规则")){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.wbDescription.getLayoutParams();
            layoutParams.height = UIUtils.dip2px(120);
            binding.wbDescription.setLayoutParams(layoutParams);
        }

        binding.tvVersionCode.setText(title);
        if(desc.equals("yimei_doctor_pricacy")){
            // Without LinkMovementMethod, taps on the ClickableSpan regions would not reach their
            // onClick handlers.
            binding.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvDescription.setText(getPrivacyTextStyle());
        }else {
            binding.tvDescription.setText(desc);
        }

        // Only a false value changes anything, so the dialog keeps its default cancel behaviour
        // otherwise.
        if (!cancelable) {
            setCancelable(false);
        }

        // An empty or null first label hides layout1, which leaves only the ctvUpdate button.
        if (TextUtils.isEmpty(btnText1)) {
            binding.layout1.setVisibility(View.GONE);
        } else {
            binding.ctvIgnore.setText(btnText1);
        }
        binding.ctvUpdate.setText(btnText2);

        // Confirm dismisses before notifying the listener. Cancel does the reverse. The listener
        // may be null, and each path checks for that.
        binding.ctvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnUpdateClick != null) {
                    mOnUpdateClick.confirm();
                }
            }
        });
        binding.ctvIgnore.setOnClickListener(v -> {
            if (mOnUpdateClick != null) {
                mOnUpdateClick.cancel();
            }
            dismiss();
        });
    }

    private SpannableStringBuilder getPrivacyTextStyle(){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below are fixed character indices into this exact string, with the end
        // index exclusive. Any change to the text must update them too.
        builder.append("感谢您信任并使用示例健康医生端\n1、为了便于您更详细了解您的权利和义务，请您仔细阅读示例健康医生端《用户协议》与《隐私政策》尤其是加粗或加下画线标志的内容，并做出是否同意授权的决定。 \n 2、示例健康医生端团队重视用户隐私并严格按照相关法律法规的要求以及示例健康医生端《用户协议》与《隐私政策》");
        builder.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getActivity(), "https://doctor.example/protocol/service");
            }
        },49,55,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 36 to 77 are bold and dark grey. The two clickable ranges, 49 to 55 and 56 to
        // 62, also get their own colour spans.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#484848")),36,77,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD),36,77,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB000")),49,55,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getActivity(), "https://doctor.example/protocol/private");
            }
        },56,62,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB000")),56,62,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    @Override
    public void dismiss() {
        // Routed through dismissAllowingStateLoss, so a dismiss that happens after the host has
        // saved its state does not throw IllegalStateException.
        this.dismissAllowingStateLoss();
    }

    /**
     * 更新点击
     */
    public void setOnUpdateClick(OnDialogEvent onDialogEvent) {
        this.mOnUpdateClick = onDialogEvent;
    }

    /**
     * confirm is raised by ctvUpdate and cancel by ctvIgnore.
     */
    public interface OnDialogEvent {

        void confirm();

        void cancel();
    }
}
