/*
 * Binds a list of plain strings to item_search_history rows, writing each string into the
 * tv_history text view.
 */
package com.zalvora.doctor.ui.home.adapter;

import com.zalvora.doctor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_history,s);
    }
}
