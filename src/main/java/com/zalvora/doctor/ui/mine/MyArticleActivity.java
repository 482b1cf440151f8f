package com.zalvora.doctor.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityMyArticleBinding;
import com.zalvora.doctor.ui.article.ArticleListFragment;

/**
 * The user's own articles, listed by an ArticleListFragment of page type 6.
 */
public class MyArticleActivity extends BaseActivity {

    ActivityMyArticleBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyArticleActivity.class));
    }

    @Override
    protected BasePresenter createPresenter() {
        // The embedded ArticleListFragment creates its own presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitleBar("我的文章");
        // Page type 6 reads no id, so 0 is passed.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_article, ArticleListFragment.getFragment(6, 0))
                .commit();
    }
}
