/*
 * The main screen, with four pages (HomeFragment, EventFragment, MessageFragment, MineFragment) in
 * a ViewPager and a custom bottom bar of four tabs. selectItem, a 1-based tab number, is the
 * shared state. Bottom-bar clicks and pager swipes both set it and call changeBottomStatus, which
 * resizes, raises and recolors the tab icons to mark the selected one. Before any of this, a user
 * whose IsSetPwd is 0 is sent to login. Otherwise the activity registers for logout events and
 * then runs the PushHelper and CosHelper setup calls.
 */
package com.zalvora.doctor.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalvora.doctor.R;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.cos.CosHelper;
import com.zalvora.doctor.databinding.ActivityHomeBinding;
import com.zalvora.doctor.event.LogOutEvent;
import com.zalvora.doctor.helper.PushHelper;
import com.zalvora.doctor.ui.event.EventFragment;
import com.zalvora.doctor.ui.home.adapter.MyViewPagerAdapter;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.message.MessageFragment;
import com.zalvora.doctor.ui.mine.MineFragment;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity {
    private ActivityHomeBinding binding;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int TIME_EXIT = 2000;
    /**
     * Time of the last back press that showed the hint. It is 0 until then.
     */
    private long mBackPressed;
    private ImageView[] images;
    /**
     * Placeholder arrays. onCreate replaces them with the bound views.
     */
    private LinearLayout[] layouts = new LinearLayout[4];
    private TextView[] textViews = new TextView[4];
    /**
     * Icons indexed by tab 0 to 3, with selected and unselected variants in the same order.
     */
    private int[] selectImg = new int[]{R.mipmap.home_doc_select, R.mipmap.home_event_select, R.mipmap.home_msg_select, R.mipmap.home_mine_select};
    private int[] unSelectImg = new int[]{R.mipmap.home_doc_unselect, R.mipmap.home_event_unselect, R.mipmap.home_msg_unselect, R.mipmap.home_mine_unselect};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Sizes and margins in dp, converted by dip2px. The selected icon is 56dp with a -20dp top
     * margin, so it rises above the bar. The other icons use minIV with a 6dp margin.
     */
    private int marginTop = -20;
    private int marginTopMin = 6;
    private int maxIV = 56;
    /**
     * 56 / 1.8 is about 31.1, which is truncated to 31dp.
     */
    private int minIV = (int) (maxIV / 1.8f);
    /**
     * 1-based: tab index i is selected when i + 1 equals this value. It starts on the first tab.
     */
    private int selectItem = 1;

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        // Rounds to the nearest pixel. At density 3.0, 56dp gives 168 + 0.5 = 168.5, cast to
        // 168px. At density 2.75, 31dp gives 85.25 + 0.5 = 85.75, cast to 85px.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        // Clearing the task makes this the only activity, so pressing back from here leaves the
        // app.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user with IsSetPwd of 0 is logged out and sent to login, and none of the setup below runs.
        if (SharePreferenceUtil.getUserInfo().getIsSetPwd() == 0) {
            SharePreferenceUtil.logout();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("pageType", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showFullScreen();
        // The order here fixes the tab index used by selectImg, unSelectImg and the fragment list.
        images = new ImageView[]{binding.iv1, binding.iv2, binding.iv3, binding.iv4};
        layouts = new LinearLayout[]{binding.llBottom1, binding.llBottom2, binding.llBottom3, binding.llBottom4};
        textViews = new TextView[]{binding.tv1, binding.tv2, binding.tv3, binding.tv4};
        initView();
        // Draws the initial selection. It needs the view arrays filled above.
        changeBottomStatus();
        EventBus.getDefault().register(this);
        PushHelper.saveDeviceTokens();
        CosHelper.getInstance().getCosSetting();
    }

    /**
     * Restyles all four tabs from selectItem and tells myLineView which tab is selected. The
     * selected tab is enlarged, raised, and given its select icon, black text and the round
     * background. The others are shrunk, set 6dp down, turned grey and left without a background.
     */
    private void changeBottomStatus() {
        binding.myLineView.setSelectedTab(selectItem);
        for (int i = 0; i < 4; i++) {
            boolean isSelect = ((i + 1) == selectItem);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) images[i].getLayoutParams();
            layoutParams.width = dip2px(isSelect ? maxIV : minIV);
            layoutParams.height = dip2px(isSelect ? maxIV : minIV);
            layoutParams.setMargins(0, dip2px(((i + 1) == selectItem ? marginTop : marginTopMin)), 0, 0);
            images[i].setLayoutParams(layoutParams);
            images[i].setSelected(isSelect);
            images[i].setImageResource(isSelect ? selectImg[i] : unSelectImg[i]);

            textViews[i].setTextColor(isSelect ? Color.BLACK : Color.parseColor("#AAAAAA"));

            images[i].setBackground(isSelect ? getResources().getDrawable(R.drawable.shape_round_home_bg) : null);
        }
    }


    private void initView() {
        for (int i = 0; i < 4; i++) {
            final int finalI = i;
            layouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Converts the 0-based tab index to the 1-based selectItem before restyling
                    // and switching page.
                    selectItem = finalI + 1;
                    changeBottomStatus();
                    binding.vpHome.setCurrentItem(finalI);
                }
            });
        }
        // Fragment order must match the bottom tab order, since tab i switches to page i.
        mFragments.add(new HomeFragment());
        mFragments.add(new EventFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new MineFragment());
        // With four pages, a limit of 4 keeps every other page loaded, so fragments are not
        // destroyed when switching tabs.
        binding.vpHome.setOffscreenPageLimit(4);
        binding.vpHome.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the bottom bar in step when the page changes by swipe.
                selectItem = i + 1;
                changeBottomStatus();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within TIME_EXIT of the last one. Since mBackPressed starts
        // at 0, the first press always shows the hint.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }

    @Subscribe
    public void logOutMsg(LogOutEvent event) {
        // Any logout event posted on the bus opens the login screen with 0.
        LoginActivity.start(this, 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
