/*
 * Search screen: shows saved search history as chips and, for a query, a list of matching articles
 * plus an encyclopedia card. Every search (keyboard search action, history chip, or keyword passed
 * in the Intent) goes through search(). search() records the key in history via
 * SharePreferenceUtil, swaps in a fresh ArticleListFragment and asks the SearchModel ViewModel to
 * load the encyclopedia entry. The ViewModel's LiveData then fills the card and closes the loading
 * dialog; no presenter is used.
 */
package com.zalvora.doctor.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivitySearchBinding;
import com.zalvora.doctor.ui.article.ArticleListFragment;
import com.zalvora.doctor.ui.home.adapter.SearchHistoryAdapter;
import com.zalvora.doctor.ui.home.bean.CyclopediaBean;
import com.zalvora.doctor.ui.home.view.SearchModel;
import com.zalvora.doctor.ui.mine.view.CancelPopUpWindow;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.UIUtils;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    ActivitySearchBinding binding;

    SearchModel vm;

    /**
     * Replaced in initView by the history from SharePreferenceUtil. The newest keys sit at index
     * 0.
     */
    private List<String> searchList = new ArrayList<>();
    private SearchHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The ViewModel is scoped to this activity, so its LiveData is observed with the activity
        // as owner.
        vm = new ViewModelProvider(this).get(SearchModel.class);
        showFullScreen();
        // initView must run before the keyword check below, because search() uses the adapter and
        // searchList that it sets up.
        initView();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the results panel; the history is left as it is.
                SearchActivity.this.binding.nsvSearch.setVisibility(View.GONE);
            }
        });
        binding.ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing waits for confirmation in the popup. On confirm, the list is emptied in
                // place and the empty list is saved.
                new CancelPopUpWindow(mContext, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchList.clear();
                        SharePreferenceUtil.saveSearchKey(searchList);
                        adapter.notifyDataSetChanged();
                    }
                }).showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });
        String keyword = getIntent().getStringExtra("keyword");
        // A keyword passed in the Intent is searched at once. The cursor is then placed after its
        // last character.
        if (!TextUtils.isEmpty(keyword)) {
            binding.etSearch.setText(keyword);
            search(keyword);
            binding.etSearch.setSelection(keyword.length());
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initView() {
        // Results start hidden until search() shows them.
        binding.nsvSearch.setVisibility(View.GONE);
        this.searchList = SharePreferenceUtil.getSearchKey();
        adapter = new SearchHistoryAdapter(searchList);
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(SearchActivity.this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvHistory.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tapped chip is already in history, so search() leaves the order unchanged and
                // only reruns the query.
                search(searchList.get(position));
                binding.etSearch.setText(searchList.get(position));
                UIUtils.hideSystemKeyBoard(mContext, binding.etSearch);
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is handled. Other actions return false and
                // fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
                    }
                    search(binding.etSearch.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
        //设置软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示输入法
        imm.showSoftInput(binding.etSearch, 0);
        binding.etSearch.requestFocus();//获取焦点
    }

    private void search(String key) {
        // New keys go to the front, and a repeated key keeps its place, so history holds each key
        // once. Searching "flu", then "cold", then "flu" leaves [cold, flu].
        if (!searchList.contains(key)) {
            searchList.add(0, key);
            SharePreferenceUtil.saveSearchKey(searchList);
            adapter.notifyDataSetChanged();
        }
        showLoading();
        binding.nsvSearch.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each search replaces the article list with a new fragment of type 7 carrying the key, so
        // earlier results are dropped.
        transaction.replace(R.id.layout_article, ArticleListFragment.getFragment(7, 0, key));
        transaction.commit();
        vm.loadCyclopedia(key);
        // The card updates on each value the ViewModel emits, and the loading dialog closes when
        // loadComplete emits.
        vm.getCyclopedia().observe(this, new Observer<CyclopediaBean>() {
            @Override
            public void onChanged(CyclopediaBean cyclopediaBean) {
                showCyclopedia(cyclopediaBean);
            }
        });
        vm.loadComplete.observe(this, loading -> {
            dismissLoadingDialog();
        });
    }

    private void showCyclopedia(CyclopediaBean cyclopediaBean) {
        // A null entry hides the card. Otherwise the image, description and name are filled in,
        // and the detail link opens CyclopediaActivity with the name as its title.
        if (cyclopediaBean == null) {
            binding.layoutCyclopedia.setVisibility(View.GONE);
        } else {
            binding.layoutCyclopedia.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(cyclopediaBean.getImage(), binding.ivCyclopedia);
            binding.tvCyclopedia.setText(cyclopediaBean.getDescrible());
            binding.tvName.setText(cyclopediaBean.getName());
            binding.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CyclopediaActivity.class);
                    intent.putExtra("title", cyclopediaBean.getName());
                    startActivity(intent);
                }
            });
        }
    }

}
