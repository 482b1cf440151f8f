/*
 * Shows an encyclopedia entry for the title passed in the intent's "title" extra. A SearchModel
 * ViewModel loads the entry and publishes it through getCyclopedia(). When a non-null entry
 * arrives, the name, alias and rounded image are filled in. Content blocks are then inflated into
 * layoutContent: first the description with its title hidden, then one titled block per detail
 * item. A loading dialog is shown before the request and is dismissed both on each entry update
 * and on the separate loadComplete signal.
 */
package com.zalvora.doctor.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityCyclopediaBinding;
import com.zalvora.doctor.ui.home.bean.CyclopediaBean;
import com.zalvora.doctor.ui.home.view.SearchModel;
import com.zalvora.doctor.utils.GlideUtils;

import java.util.List;

public class CyclopediaActivity extends BaseActivity {
    ActivityCyclopediaBinding binding;
    SearchModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCyclopediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showFullScreen();
        // Scoped to this activity, so the model survives configuration changes of the same
        // activity.
        vm = new ViewModelProvider(this).get(SearchModel.class);
        // Shown before loading starts. Either observer below dismisses it, so a load that delivers
        // no entry still clears it if loadComplete fires.
        showLoading();
        vm.loadCyclopedia(getIntent().getStringExtra("title"));
        vm.getCyclopedia().observe(this, new Observer<CyclopediaBean>() {
            @Override
            public void onChanged(CyclopediaBean bean) {
                Log.i(TAG, "onChanged: ");
                dismissLoadingDialog();
                // A null entry leaves the screen empty apart from dismissing the dialog.
                if (bean != null) {
                    binding.tvName.setText(bean.getName());
                    binding.tvAlice.setText(bean.getAliasName());
                    GlideUtils.loadRoundRectImageView(bean.getImage(), binding.ivPic, 12);
                    // Reuses the detail block layout for the description and hides its title.
                    // Views are appended without clearing layoutContent, so every non-null update
                    // adds another full set.
                    LinearLayout parent = (LinearLayout) getLayoutInflater().inflate(R.layout.view_cyclopedia_content, null);
                    TextView tvTitle = parent.findViewById(R.id.tv_title);
                    tvTitle.setVisibility(View.GONE);
                    TextView tvDesc = parent.findViewById(R.id.tv_desc);
                    tvDesc.setText(bean.getDescrible());
                    binding.layoutContent.addView(parent);
                    showContent(bean.getCyclopediaDetailVOList());
                }
            }
        });
        vm.loadComplete.observe(this, loading -> {
            dismissLoadingDialog();
        });
        binding.ivBack.setOnClickListener(view -> finish());
    }

    /**
     * Adds one block per detail item in list order, with the title above the content.
     */
    private void showContent(List<CyclopediaBean.CyclopediaDetailVOListBean> list) {
        for (CyclopediaBean.CyclopediaDetailVOListBean bean : list) {
            LinearLayout parent = (LinearLayout) getLayoutInflater().inflate(R.layout.view_cyclopedia_content, null);
            TextView tvTitle = parent.findViewById(R.id.tv_title);
            tvTitle.setText(bean.getTitle());
            TextView tvDesc = parent.findViewById(R.id.tv_desc);
            tvDesc.setText(bean.getContent());
            binding.layoutContent.addView(parent);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
