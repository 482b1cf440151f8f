/*
 * Binds certificate image entries to grid cells. An entry with neither a local path nor a remote
 * URL shows the add-picture placeholder; otherwise the cell loads a rounded thumbnail, and a local
 * path takes precedence over the URL. The delete badge follows the edit flag, and setEdit only
 * changes the field, so cells already on screen change only when they are bound again.
 */
package com.zalvora.doctor.ui.mine.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.zalvora.doctor.MyApplication;
import com.zalvora.doctor.R;
import com.zalvora.doctor.ui.mine.entity.CertImageBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class CertImageAdapter extends BaseQuickAdapter<CertImageBean, BaseViewHolder> {
    /**
     * Applies only to filled cells, because placeholder cells always hide the delete badge.
     */
    private boolean edit = false;

    public CertImageAdapter(List<CertImageBean> data) {
        super(R.layout.item_cert_image, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, CertImageBean item) {
        // An entry is empty only when both path and URL are null. The white background replaces
        // the gray rounded shape that a recycled filled cell may still carry.
        if (item.getPath() == null & item.getUrl() == null) {
            holder.setImageResource(R.id.iv_cert, R.mipmap.ic_add_pic);
            holder.setBackgroundColor(R.id.iv_cert, Color.WHITE);
            holder.setVisible(R.id.iv_delete,false);
        } else {
            holder.setBackgroundResource(R.id.iv_cert, R.drawable.shape_round_rect_gray_f9f9f9);
            if (item.getPath()!=null) {
                // The corner radius is 8dp in pixels. CenterCrop runs before the rounding, so the
                // corners are cut from the cropped image.
                RoundedCorners ro = new RoundedCorners(UIUtils.dip2px(8));
                RequestOptions options = new RequestOptions().transforms(new CenterCrop(),ro);
                Glide.with(MyApplication.getInstance()).load(Uri.fromFile(new File(item.getPath()))).apply(options).into((ImageView) holder.getView(R.id.iv_cert));
            } else {
                GlideUtils.loadRoundRectImageView(item.getUrl(), holder.getView(R.id.iv_cert), 8);
            }
            holder.setVisible(R.id.iv_delete, edit);
        }
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
