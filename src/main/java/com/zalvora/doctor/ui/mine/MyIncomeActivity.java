/*
 * Loads two things from the server when the screen opens: the monthly income summary in the header
 * and the first page of income entries. Entries arrive in pages of twenty. The fields curPage,
 * incomeType, startTime and endTime are shared state that every list request reads. Load-more
 * raises curPage, while confirming the filter resets it to one and copies the chosen filter before
 * asking again. The list callback then either replaces or appends rows depending on curPage.
 */
package com.zalvora.doctor.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityMyIncomeBinding;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.home.bean.ListBean;
import com.zalvora.doctor.ui.mine.adapter.IncomeAdapter;
import com.zalvora.doctor.ui.mine.entity.IncomeBean;
import com.zalvora.doctor.ui.mine.view.IncomeFilterPopUpWindow;
import com.zalvora.doctor.ui.mine.view.NotifyDialog;
import com.zalvora.doctor.utils.CheckLogicUtil;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows this month's income summary and a paged list of income entries that can be narrowed by an
 * income type and a start and end time from the filter popup.
 */
public class MyIncomeActivity extends BaseActivity {

    /**
     * View binding for the layout; it is set in onCreate before any listener or network callback
     * touches a view.
     */
    ActivityMyIncomeBinding binding;
    /**
     * Rows shown by the list. The adapter is built from this list, and each page result is added
     * to it rather than replacing it.
     */
    private List<IncomeBean> incomeDetails = new ArrayList<>();
    private IncomeAdapter incomeAdapter;
    /**
     * Created on the first filter tap and then kept, so the same popup, holding whatever it last
     * held, is shown on every later tap.
     */
    IncomeFilterPopUpWindow popUpWindow;
    /**
     * Page number sent with the next list request, starting at 1. Load-more raises it, confirming
     * the filter resets it to 1, and a failed later page lowers it again.
     */
    int curPage = 1;
    /**
     * Filter values sent with every list request; they stay null until the filter is first
     * confirmed and are passed to the request unchanged.
     */
    Integer incomeType = null;
    String startTime = null;
    String endTime = null;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFullScreen();
        binding = ActivityMyIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initEvent();
        // Both requests start before the adapter below exists. Their results are delivered through
        // the main-thread scheduler, which queues them after onCreate returns, so the adapter is
        // in place when the list callback uses it.
        getIncomeList();
        getTotalIncome();
        incomeAdapter = new IncomeAdapter(incomeDetails);
        binding.rvIncome.setLayoutManager(new LinearLayoutManager(this));
        binding.rvIncome.setAdapter(incomeAdapter);
        // Load-more asks for the next page using the current filter; if that request fails,
        // onFailure steps curPage back.
        incomeAdapter.getLoadMoreModule().setEnableLoadMore(true);
        incomeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                curPage++;
                getIncomeList();
            }
        });
        binding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a dialog from a title, the rule text and two button labels; its confirm
                // button opens the dialer.
                NotifyDialog notifyDialog = NotifyDialog.getNotifyDialog("规则", "1、文章收益以医生和平台实际合同为准。如有疑问，可与客服联系；\n" +
                        "2、推荐商品收益遵循示例优选APP会员分佣逻辑，如有疑问，可与客服联系；", "我知道了", "拨打客服电话", true);
                notifyDialog.setOnUpdateClick(new NotifyDialog.OnDialogEvent() {
                    @Override
                    public void confirm() {
                        //跳转到拨号界面，同时传递电话号码
                        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
                        startActivity(dialIntent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                notifyDialog.show(MyIncomeActivity.this);
            }
        });
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener((v) -> {
            onBackPressed();
        });
        binding.tvFilter.setOnClickListener((v) -> {
            if (popUpWindow == null) {
                popUpWindow = new IncomeFilterPopUpWindow(MyIncomeActivity.this, new IncomeFilterPopUpWindow.OnIncomeFilterConfirm() {
                    @Override
                    public void confirm() {
                        showLoadingDialog();
                        // Going back to page 1 makes the callback clear the old rows before adding
                        // the filtered ones.
                        curPage = 1;
                        // The chosen type and times are copied out of the popup so that later
                        // load-more requests keep using them.
                        incomeType = popUpWindow.incomeType;
                        startTime = popUpWindow.getStartTime();
                        endTime = popUpWindow.getEndTime();
                        getIncomeList();
                    }
                });
            }
            popUpWindow.showAtLocation(binding.getRoot(), Gravity.RIGHT, 0, 0);
        });
    }

    private void getTotalIncome() {
        // dismissLoadingDialog is called from both onSuccess and complete below.
        showLoading();
        RetrofitClient.getInstance().getTotalIncome()
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncomeBean>() {
                    @Override
                    public void onSuccess(IncomeBean data) {
                        dismissLoadingDialog();
                        if (data != null) {
                            // The monthly figures are written only when incomeMonth is present;
                            // otherwise those views keep their earlier text, while the overall
                            // total below is still set.
                            if (data.getIncomeMonth() != null) {
                                binding.ctvTotal.setText("本月预估综合收益 ¥" + CheckLogicUtil.parseTwoDouble(data.getIncomeMonth().getTotal()) + "元");
                                binding.tvArticleIncome.setText("¥" + CheckLogicUtil.parseTwoDouble(data.getIncomeMonth().getArticleMoney()));
                                binding.tvArticleNumber.setText("本月发文收益（" + data.getIncomeMonth().getArticleNum() + "篇）");
                                binding.tvProductIncome.setText("¥" + CheckLogicUtil.parseTwoDouble(data.getIncomeMonth().getGoodsMoney()));
                            }
                            // getMoney() is turned into a string by appending an empty string, so
                            // it can go through the same two-decimal formatting as the other
                            // amounts.
                            binding.tvTotalIncome.setText("¥" + CheckLogicUtil.parseTwoDouble(data.getMoney() + ""));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {

                    }

                    @Override
                    public void complete() {
                        Log.i(TAG, "complete: ");
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests page curPage with 20 rows and the current filter, then merges the result into
     * incomeDetails and updates the load-more state.
     */
    final void getIncomeList() {
        RetrofitClient.getInstance().getIncomeList(20, curPage, incomeType, startTime, endTime)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<IncomeBean>>() {
                    @Override
                    public void onSuccess(ListBean<IncomeBean> data) {
                        dismissLoadingDialog();
                        if (curPage == 1) {
                            incomeDetails.clear();
                        }
                        // A total of zero swaps in the empty layout and adds no rows.
                        if (data.getTotal() == 0) {
                            incomeAdapter.setEmptyView(R.layout.layout_empty_view);
                        } else {
                            incomeDetails.addAll(data.getList());
                            incomeAdapter.getLoadMoreModule().loadMoreComplete();
                            // The end is reached only when the row count equals the total exactly.
                            // With a total of 45, for example, successive pages bring the count to
                            // 20, 40 and then 45, and only that third page stops further
                            // load-more.
                            if (data.getTotal() == incomeDetails.size()) {
                                incomeAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                        // Redraws the whole list after a clear, an append or an empty-view change.
                        incomeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complete() {

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        dismissLoadingDialog();
                        // A failed next page is asked for again on the next load-more.
                        if (curPage > 1) {
                            curPage--;
                            // loadMoreFail puts the footer into its failed state. A failed first
                            // page changes neither curPage nor the rows.
                            incomeAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
