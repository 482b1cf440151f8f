/*
 * Renders income records as rows of title, signed amount and creation time, with LoadMoreModule
 * letting the list page in more.
 */
package com.zalvora.doctor.ui.mine.adapter;

import android.graphics.Color;

import com.zalvora.doctor.R;
import com.zalvora.doctor.ui.mine.entity.IncomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> implements LoadMoreModule {

    public IncomeAdapter(List<IncomeBean> data) {
        super(R.layout.item_list_income, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeBean item) {
        // A positive amount shows as plus the value in amber. Zero or a negative amount shows as
        // minus its absolute value in green, so -5 renders as -5 and 0 renders as -0.
        holder.setText(R.id.tv_income_type, item.getTitle())
                .setText(R.id.tv_amount, item.getMoney() > 0 ? "+" + item.getMoney() : "-" + Math.abs(item.getMoney()))
                .setText(R.id.tv_income_time, item.getCreateTime())
                .setTextColor(R.id.tv_amount, Color.parseColor(item.getMoney() > 0 ? "#FFB000" : "#009736"));
    }
}
