/*
 * Shows a doctor's profile screen. The doctor id arrives as an Intent extra, and the doctor's info
 * is fetched through RetrofitClient on an IO thread. On the main thread the result fills the
 * header views and then builds two pages, an article list and an introduction, in a ViewPager kept
 * in step with a tab bar. Tabs and pages exist only after a successful response, so a failed
 * request leaves the header blank and the pager empty. start is the entry point and writes the id
 * under the same "id" key that onCreate reads.
 */
package com.zalvora.doctor.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityDoctorBinding;
import com.zalvora.doctor.helper.UserHelper;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.home.adapter.MyViewPagerAdapter;
import com.zalvora.doctor.ui.home.bean.TabEntity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class DoctorActivity extends BaseActivity {
    /**
     * Order matters: tab i is paired with the fragment added i-th in setData, so titles and
     * fragments must stay in the same sequence.
     */
    private String[] mTitles = {"文章", "个人简介"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ActivityDoctorBinding binding;
    /**
     * Holds 0 when the launching Intent carries no "id" extra.
     */
    private int doctorId;

    public static void start(Context context,int id){
        Intent intent = new Intent(context, DoctorActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFullScreen();
        binding = ActivityDoctorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read before getDoctorInfo runs, because the request and the article tab both use this
        // value.
        doctorId = getIntent().getIntExtra("id",0);
        getDoctorInfo();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Appends to the tab and fragment lists without clearing them, so it relies on running once
     * per activity. The single request issued from onCreate gives exactly that.
     */
    private void setData(UserBean userBean){

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mFragments.add(ArticleListFragment.getFragment(8,doctorId));
        mFragments.add(DoctorDescFragment.getFragment(userBean.getIntroduce()));

        binding.vpDoctor.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.tabDoctor.setTabData(mTabEntities);
        // The two listeners mirror each other: tapping a tab moves the pager, and swiping the
        // pager moves the tab highlight.
        binding.tabDoctor.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpDoctor.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.vpDoctor.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabDoctor.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getDoctorInfo() {
        // Work runs on the IO scheduler and results are delivered on the main thread, which
        // showDoctorInfo needs because it touches views.
        RetrofitClient.getInstance().getDoctorInfo(doctorId)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        showDoctorInfo(userBean);
                    }

                    // Failures are ignored, so the header keeps its layout defaults and no tabs
                    // are created.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    private void showDoctorInfo(UserBean userBean) {
        GlideUtils.loadRoundImageView(userBean.getAvatar(),binding.ivHead);
        binding.tvDoctorName.setText(userBean.getUserName());
        UserHelper.setProfessionText(binding.tvPosition,userBean.getProfession(),userBean.getProfessionColor(),userBean.getProfessionBgColor());
        binding.tvPosition.setText(userBean.getProfession());
        // Joins the two values with a separator, giving text such as "hospital | domain".
        binding.tvHospital.setText(userBean.getHospitalName()+" | "+userBean.getCureDomain());
        binding.tvFanNumber.setText(userBean.getFansNum()+"");
        binding.tvFollowNumber.setText(userBean.getAttentionNum()+"");
        // The parentheses make the two counts combine before the result is turned into text.
        binding.tvCollectionNumber.setText((userBean.getAppraiseNum()+userBean.getCollectionNum())+"");
        // TextUtils.isEmpty treats null as empty. Position and hospital therefore show unless an
        // official flag is present.
        binding.tvPosition.setVisibility(TextUtils.isEmpty(userBean.getIsOfficial()) ? View.VISIBLE : View.GONE);
        binding.tvHospital.setVisibility(TextUtils.isEmpty(userBean.getIsOfficial()) ? View.VISIBLE : View.GONE);
        // Tabs are built last, after the header is filled from the same response.
        setData(userBean);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
