/*
 * Shows the articles of one subject. It reads the subject passed in by start and loads its big
 * image as a header. It then fills the layout_article container with an ArticleListFragment of
 * page type 3, keyed by the subject's id. The back arrow only finishes the activity.
 */
package com.zalvora.doctor.ui.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityAtricleCategoryBinding;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.ui.home.bean.SubjectBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryActivity extends BaseActivity {
    private SubjectBean subjectBean;
    ActivityAtricleCategoryBinding binding;
    private List<ArticleBean> list=new ArrayList<>();
    private int curPage=1;

    /**
     * The subject travels as a Serializable under the key "subject", which onCreate reads back and
     * then uses without a null check.
     */
    public static void start(Context context,SubjectBean subjectBean){
        Intent intent=new Intent(context, ArticleCategoryActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("subject",subjectBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter here, because the embedded list fragment creates its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFullScreen();
        binding=ActivityAtricleCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        subjectBean= (SubjectBean) getIntent().getSerializableExtra("subject");
        GlideUtils.loadImageView(subjectBean.getBigImage(),binding.ivCategory);
        binding.ivCategory.setBackgroundColor(Color.parseColor(UIUtils.getImageBackgroundColor(3)));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The subject id is a string parsed to int here, so a non-numeric id throws
        // NumberFormatException while the screen opens. Type 3 keeps pull-to-refresh enabled in
        // the fragment and gives it the two-column staggered grid, since only types 0 to 2 disable
        // refresh and only type 5 uses a linear list.
        fragmentTransaction.replace(R.id.layout_article, ArticleListFragment.getFragment(3,Integer.parseInt(subjectBean.getId())));
        fragmentTransaction.commit();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
