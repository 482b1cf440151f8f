/*
 * Tag editor: shows the user's saved tags above a grid of all tags. In edit mode, tags can be
 * added, removed and dragged into a new order. The full tag list arrives in the Intent and is
 * sorted so saved tags come first. Both grids share TagBean objects and their select flag. The
 * first tap on the edit button turns edit mode on; the second saves myTagList, posts
 * TagSelectEvent so the home screen rebuilds its tabs, and closes.
 */
package com.zalvora.doctor.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityTagBinding;
import com.zalvora.doctor.event.TagSelectEvent;
import com.zalvora.doctor.ui.home.adapter.TagReAdapter;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class TagActivity extends BaseActivity {

    ActivityTagBinding binding;
    /**
     * All tags, with selected ones first. A tag's select flag says whether it is also in
     * myTagList.
     */
    private List<TagBean> list = new ArrayList<>();
    private TagReAdapter adapter;
    private boolean edit = false;
    private TagReAdapter allAdapter;

    /**
     * Saved tags in display order; this list is written back on save.
     */
    private List<TagBean> myTagList;
    ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Shadows the field, so inside onCreate the field is reached as this.list or
        // TagActivity.this.list.
        List<TagBean> list = (List<TagBean>) getIntent().getSerializableExtra("list");
        myTagList = SharePreferenceUtil.getTagList();
        if (myTagList.size() > 0) {
            List<String> tagNameList = myTagList.stream().map(TagBean::getName).collect(Collectors.toList());
            // Walking backwards and prepending selected tags keeps them in incoming order, while
            // unselected ones are appended in reverse. Incoming [A, B, C, D] with saved B and D
            // gives [B, D, C, A]. Tags match by name. When no tags are saved, the all-tags grid
            // stays empty.
            for (int i = list.size() - 1; i >= 0; i--) {
                TagBean tagBean = list.get(i);
                if (tagNameList.contains(tagBean.getName())) {
                    tagBean.setSelect(true);
                    this.list.add(0, tagBean);
                } else {
                    tagBean.setSelect(false);
                    this.list.add(tagBean);
                }
            }
        }

        // The two adapters use modes 0 and 2 here and switch to modes 1 and 3 in edit mode.
        adapter = new TagReAdapter(myTagList, 0);
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(TagActivity.this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        binding.rvTagSelect.setLayoutManager(layoutManager);
        binding.rvTagSelect.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode the delete icon does nothing. Removing a saved tag moves its
                // match in the full list to the end and clears its flag. The break is needed
                // because the list is changed inside the for-each.
                if (edit) {
                    for (TagBean tagBean : TagActivity.this.list) {
                        if (tagBean.getName().equals(myTagList.get(position).getName())) {
                            TagActivity.this.list.remove(tagBean);
                            tagBean.setSelect(false);
                            TagActivity.this.list.add(tagBean);
                            break;
                        }
                    }
                    myTagList.remove(position);
                    adapter.notifyDataSetChanged();
                    allAdapter.notifyDataSetChanged();
                }
            }
        });
        moveTag();
        ChipsLayoutManager layoutManager2 = ChipsLayoutManager.newBuilder(TagActivity.this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();

        allAdapter = new TagReAdapter(this.list, 2);
        binding.rvAllTag.setLayoutManager(layoutManager2);
        binding.rvAllTag.setAdapter(allAdapter);
        allAdapter.addChildClickViewIds(R.id.iv_delete);
        allAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (edit) {
                    TagBean tagBean = TagActivity.this.list.get(position);
                    // Only unselected tags can be added. The tag is appended to the saved list and
                    // moved to the front of the full list.
                    if (!tagBean.isSelect()) {
                        tagBean.setSelect(true);
                        myTagList.add(tagBean);
                        TagActivity.this.list.remove(tagBean);
                        TagActivity.this.list.add(0, tagBean);
                        TagActivity.this.adapter.notifyDataSetChanged();
                        allAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edit) {
                    edit = true;
                    // Dragging only becomes possible once the helper is attached here; onMove also
                    // checks edit.
                    itemTouchHelper.attachToRecyclerView(binding.rvTagSelect);
                    binding.tvEdit.setText("完成");
                    binding.tvTagNotice.setText("拖拽可以排序");
                    adapter.setType(1);
                    allAdapter.setType(3);
                } else {
                    // 保存数据
                    SharePreferenceUtil.saveTagList(myTagList);
                    EventBus.getDefault().post(new TagSelectEvent());
                    finish();

                }
            }
        });

        // Closing without tapping done writes nothing to SharePreferenceUtil and posts no event.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run before the edit button is tapped, because that click attaches the helper created
     * here.
     */
    private void moveTag() {
        // Drags are allowed in all four directions. Swipe directions are 0, so onSwiped is not
        // triggered.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                if (edit) {
                    //得到拖动ViewHolder的position
                    int fromPosition = viewHolder.getAdapterPosition();
                    //得到目标ViewHolder的position
                    int toPosition = target.getAdapterPosition();
                    // Positions 0 and 1 can neither move nor be displaced, so they stay where
                    // HomeFragment shows its two fixed pages. Returning false rejects the drop.
                    if (fromPosition > 1 && toPosition > 1) {
                        adapter.move(fromPosition, toPosition);
                        return true;
                    }
                }
                return false;

            }

            View view;

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
