package com.zalvora.doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvora.doctor.base.BaseFragment;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.FragmentMineBinding;
import com.zalvora.doctor.helper.UserHelper;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.fav.FavActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.entity.CertBean;
import com.zalvora.doctor.ui.mine.entity.IncomeBean;
import com.zalvora.doctor.ui.mine.view.CollectionPopUpWindow;
import com.zalvora.doctor.utils.CheckLogicUtil;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Mine tab: profile header with counters, income, certification status and the entries to the
 * user's own screens. The data is read again on every resume.
 */
public class MineFragment extends BaseFragment {

    FragmentMineBinding binding;
    /**
     * The stored user until getUserInfo answers, so the header and counters show at once.
     */
    private UserBean userBean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        userBean = SharePreferenceUtil.getUserInfo();
        // A refused token (code 6) clears the stored user while home is still opening.
        if (userBean != null) {
            showUserInfo();
        }
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        getTotalIncome();
        getUserCert();
    }

    private void initView() {
        View.OnClickListener follows = v -> MyFollowActivity.start(mContext, MyFollowActivity.TYPE_FOLLOW);
        binding.tvFollowNumber.setOnClickListener(follows);
        binding.tvFollowTag.setOnClickListener(follows);
        View.OnClickListener fans = v -> MyFollowActivity.start(mContext, MyFollowActivity.TYPE_FANS);
        binding.tvFanNumber.setOnClickListener(fans);
        binding.tvFansTag.setOnClickListener(fans);
        // The number is likes and collections together; the popup shows them apart.
        View.OnClickListener collection = v -> new CollectionPopUpWindow(getActivity(), userBean.getAppraiseNum(), userBean.getCollectionNum())
                .showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        binding.tvCollectionNumber.setOnClickListener(collection);
        binding.tvFavTag.setOnClickListener(collection);
        binding.layoutIncome.setOnClickListener(v -> startActivity(new Intent(mContext, MyIncomeActivity.class)));
        binding.layoutMyCollection.setOnClickListener(v -> startActivity(new Intent(mContext, FavActivity.class)));
        binding.layoutMyDoc.setOnClickListener(v -> MyArticleActivity.start(mContext));
        binding.layoutQualification.setOnClickListener(v -> {
            // pageType 0 is the ordinary certification screen; 1 is the onboarding after login.
            Intent intent = new Intent(mContext, UserCertActivity.class);
            intent.putExtra("pageType", 0);
            startActivity(intent);
        });
        binding.layoutSetting.setOnClickListener(v -> startActivity(new Intent(mContext, SettingActivity.class)));
    }

    private void showUserInfo() {
        GlideUtils.loadRoundImageView(userBean.getAvatar(), binding.ivHead);
        binding.tvDoctorName.setText(userBean.getUserName());
        UserHelper.setProfessionText(binding.tvPosition, userBean.getProfession(), userBean.getProfessionColor(), userBean.getProfessionBgColor());
        binding.tvHospital.setText(userBean.getHospitalName());
        binding.tvFanNumber.setText(userBean.getFansNum() + "");
        binding.tvFollowNumber.setText(userBean.getAttentionNum() + "");
        binding.tvCollectionNumber.setText((userBean.getAppraiseNum() + userBean.getCollectionNum()) + "");
    }

    /**
     * The fresh user info is also stored, so screens that read the stored user stay current.
     */
    private void getUserInfo() {
        RetrofitClient.getInstance().getUserInfo()
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        userBean = data;
                        SharePreferenceUtil.saveUserInfo(data);
                        showUserInfo();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    private void getTotalIncome() {
        RetrofitClient.getInstance().getTotalIncome()
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncomeBean>() {
                    @Override
                    public void onSuccess(IncomeBean data) {
                        if (data != null) {
                            if (data.getIncomeMonth() != null) {
                                binding.tvMonthIncome.setText(CheckLogicUtil.parseTwoDouble(data.getIncomeMonth().getTotal()));
                            }
                            binding.tvTotalProfit.setText(CheckLogicUtil.parseTwoDouble(data.getMoney() + ""));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    /**
     * The status is read as the certification screen reads it: an unpassed record's status wins
     * over the passed one's.
     */
    private void getUserCert() {
        RetrofitClient.getInstance().getUserCert()
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CertBean>() {
                    @Override
                    public void onSuccess(CertBean data) {
                        CertBean.CertInfo certInfo = data.getUnPassCert() != null ? data.getUnPassCert() : data.getPassCert();
                        // A user who never submitted has neither record: not certified.
                        switch (certInfo == null ? 0 : certInfo.getStatus()) {
                            case 1:
                                binding.tvCertStatus.setText("审核中");
                                break;
                            case 2:
                                binding.tvCertStatus.setText("已认证");
                                break;
                            case 3:
                                binding.tvCertStatus.setText("认证失败");
                                break;
                            default:
                                binding.tvCertStatus.setText("未认证");
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }
}
