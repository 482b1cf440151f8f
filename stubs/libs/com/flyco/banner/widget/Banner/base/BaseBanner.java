// Stand-in for FlycoBanner's BaseBanner (com.flyco.banner.widget.Banner.base.BaseBanner), which is
// not served here. Only the members the app calls: a ViewPager that pages through a list, scrolls on
// its own every few seconds, and reports taps on a page.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    private static final long SCROLL_DELAY = 5000;

    protected Context context;
    protected List<E> list = new ArrayList<>();

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickL onItemClickL;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = list.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, SCROLL_DELAY);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerAdapter());
    }

    /** Creates the view of the page at position. */
    protected abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        this.list = list;
        viewPager.getAdapter().notifyDataSetChanged();
        if (viewPager.getCurrentItem() >= list.size()) {
            viewPager.setCurrentItem(0, false);
        }
        return (T) this;
    }

    public void startScroll() {
        handler.removeCallbacks(scrollTask);
        if (list.size() > 1) {
            handler.postDelayed(scrollTask, SCROLL_DELAY);
        }
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View itemView = onCreateItemView(position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The list may have been replaced: rebuild every page.
            return POSITION_NONE;
        }
    }
}
