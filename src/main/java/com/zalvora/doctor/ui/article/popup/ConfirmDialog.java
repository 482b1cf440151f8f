/*
 * A confirmation dialog fragment with a title and two buttons whose texts come from the arguments
 * bundle built by getConfirmDialog. initViews reads those arguments when the view is created. Each
 * button runs its optional listener and then dismisses the dialog. onStart sizes the window to a
 * fraction of the screen width and a fixed height. The listeners are plain fields that are read at
 * click time, so setting them at any point before a tap takes effect.
 */
package com.zalvora.doctor.ui.article.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvora.doctor.base.BaseDialog;
import com.zalvora.doctor.databinding.DialogConfirmBinding;
import com.zalvora.doctor.utils.UIUtils;

public class ConfirmDialog extends BaseDialog {
    private View.OnClickListener cancelListener;
    private String cancel;
    private View.OnClickListener confirmListener;
    private String confirm;
    DialogConfirmBinding binding;
    private String title;
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is 78% of the screen width, truncated; for example, 1080 px gives 842 px.
            // The height is 140 dp converted to pixels.
            int dialogWidth = (int) (displayMetrics.widthPixels * 0.78);
            dialog.getWindow().setLayout(dialogWidth, UIUtils.dip2px(140));
        }
    }

    /**
     * The texts go in through setArguments, which the fragment framework keeps across recreation,
     * unlike the listener fields; initViews reads them back under the same keys.
     */
    public static ConfirmDialog getConfirmDialog(String title,String cancel,String confirm) {
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("cancel",cancel);
        args.putString("confirm",confirm);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DialogConfirmBinding.inflate(inflater,container,false);
        initViews();
        return binding.getRoot();
    }
    /**
     * Needs the arguments bundle, so instances are expected to come from getConfirmDialog.
     */
    private void initViews() {
        title = getArguments().getString("title");
        cancel = getArguments().getString("cancel");
        confirm = getArguments().getString("confirm");
        binding.tvTitle.setText(title);
        binding.tvCancel.setText(cancel);
        binding.tvConfirm.setText(confirm);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener simply closes the dialog; when a listener is set, it runs before
                // dismiss.
                if (cancelListener!=null){
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener!=null){
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
