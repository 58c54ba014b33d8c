/*
 * Banner carousel built on the ViewPager from the layout binding: setData copies the URLs,
 * rebuilds the dots and sets a new adapter. With more than one image the adapter reports
 * LOOP_MULTIPLE times as many pages and starts in the middle; realPosition maps any adapter
 * position back to an image index, and the scroll-idle listener jumps back to the middle near
 * either end. A self-reposting runnable on the main-thread handler advances one page per
 * AUTO_PLAY_INTERVAL while attached, visible and untouched, and restartAutoPlay is where it gets
 * re-armed.
 */
package cn.taltelor.haoyi.newnative.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.taltelor.haoyi.databinding.ItemBannerImageBinding;
import cn.taltelor.haoyi.databinding.LayoutCycleViewBinding;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播（layout_cycle_view）：一页一张图，多于一张时循环滑动并每 4 秒自动翻页，
 * 手指按住时暂停；底部圆点指示当前页。
 * 每页默认用 item_banner_image 显示图片；setMyView 可换成自己的页面布局，由回调加载图片。
 */
public class CarouselViewPager extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 4000;
    /**
     * 循环滑动时适配器的页数是图片数的这么多倍，从中间开始
     */
    private static final int LOOP_MULTIPLE = 200;
    private static final int INDICATOR_SIZE_DP = 6;
    private static final int INDICATOR_MARGIN_DP = 3;

    private final LayoutCycleViewBinding binding;
    /**
     * Own copy of the caller's list; every index used by the adapter, the dots and the click
     * callback comes from it.
     */
    private final List<String> imageUrls = new ArrayList<>();
    /**
     * One dot per image when there are at least two, in image order; empty otherwise, which makes
     * updateIndicator do nothing.
     */
    private final List<View> indicators = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageCycleViewListener imageCycleViewListener;
    private int myViewLayoutId;
    private MyViewInitListener myViewInitListener;
    private boolean attached;
    /**
     * True between a down and an up or cancel; the runnable keeps rescheduling itself but skips
     * the page step while it is set.
     */
    private boolean touching;

    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting once detached or when one image or none is left;
            // restartAutoPlay starts it again.
            if (!attached || imageUrls.size() <= 1) {
                return;
            }
            if (!touching) {
                ViewPager pager = binding.cycleViewPager;
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public CarouselViewPager(Context context) {
        this(context, null);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutCycleViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.cycleTitle.setVisibility(GONE);
        binding.lableTextView.setVisibility(GONE);
        binding.cycleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        binding.cycleViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 快到适配器两端时悄悄跳回中间的同一张图
                if (state == ViewPager.SCROLL_STATE_IDLE && imageUrls.size() > 1) {
                    ViewPager pager = binding.cycleViewPager;
                    int current = pager.getCurrentItem();
                    int count = imageUrls.size() * LOOP_MULTIPLE;
                    // Example with 3 images (600 pages): position 2, or 597 and above, triggers
                    // the jump; 598 becomes 300 + 598 % 3 = 301, the same image, with no
                    // animation.
                    if (current < imageUrls.size() || current >= count - imageUrls.size()) {
                        pager.setCurrentItem(middleStart() + realPosition(current), false);
                    }
                }
            }
        });
    }

    /**
     * 设置轮播图片地址与点击回调，会重建所有页面并回到第一张
     */
    public void setData(List<String> imageUrls, ImageCycleViewListener listener) {
        this.imageUrls.clear();
        // A null list counts as empty, which leaves an adapter with no pages and hides the dots.
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        this.imageCycleViewListener = listener;
        // Dots are rebuilt before the adapter is set, so the selection that follows can colour
        // them.
        initIndicators();

        binding.cycleViewPager.setAdapter(new CarouselAdapter());
        if (this.imageUrls.size() > 1) {
            // middleStart is a multiple of the image count, so this lands on image 0, matching
            // updateIndicator(0) below.
            binding.cycleViewPager.setCurrentItem(middleStart(), false);
        }
        // Colours the first dot directly, whether or not a page-selected callback fires for the
        // new adapter.
        updateIndicator(0);
        restartAutoPlay();
    }

    /**
     * 用 layoutResId 作为每一页的布局，页面创建后回调 listener 填充内容；在 setData 之前调用
     */
    public void setMyView(int layoutResId, MyViewInitListener listener) {
        this.myViewLayoutId = layoutResId;
        this.myViewInitListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Re-arming on release gives a full interval before the next automatic step
                // instead of stepping just after the finger lifts.
                restartAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Removing the pending runnable means no step runs while detached.
        handler.removeCallbacks(autoPlayRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            restartAutoPlay();
        } else {
            // A hidden window stops the timer; becoming visible again re-arms it through
            // restartAutoPlay.
            handler.removeCallbacks(autoPlayRunnable);
        }
    }

    private void restartAutoPlay() {
        // Removing first keeps a single pending runnable, so repeated calls never make the
        // carousel step twice per interval.
        handler.removeCallbacks(autoPlayRunnable);
        if (attached && imageUrls.size() > 1) {
            handler.postDelayed(autoPlayRunnable, AUTO_PLAY_INTERVAL);
        }
    }

    private int middleStart() {
        int size = imageUrls.size();
        return size * (LOOP_MULTIPLE / 2);
    }

    private int realPosition(int position) {
        int size = imageUrls.size();
        // Avoids division by zero when there are no images.
        return size == 0 ? 0 : position % size;
    }

    /**
     * 一张图时不显示圆点
     */
    private void initIndicators() {
        LinearLayout container = binding.cycleIndicator;
        container.removeAllViews();
        indicators.clear();
        if (imageUrls.size() <= 1) {
            container.setVisibility(GONE);
            return;
        }
        container.setVisibility(VISIBLE);
        float density = getResources().getDisplayMetrics().density;
        // Dp to px: at density 3 a dot is 18 px wide with 9 px on each side.
        int size = (int) (INDICATOR_SIZE_DP * density);
        int margin = (int) (INDICATOR_MARGIN_DP * density);
        for (int i = 0; i < imageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            container.addView(dot, params);
            indicators.add(dot);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicators.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // A new oval drawable for every dot on each selection; the selected dot is opaque
            // white, the others translucent white.
            drawable.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicators.get(i).setBackground(drawable);
        }
    }

    private class CarouselAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int size = imageUrls.size();
            // One image gives one page, so it neither loops nor auto-plays; no images give no
            // pages.
            return size > 1 ? size * LOOP_MULTIPLE : size;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int index = realPosition(position);
            final String url = imageUrls.get(index);
            final View page;
            // The custom layout id is read as each page is created, so setMyView only affects
            // pages instantiated after it.
            if (myViewLayoutId != 0) {
                page = LayoutInflater.from(container.getContext()).inflate(myViewLayoutId, container, false);
                if (myViewInitListener != null) {
                    myViewInitListener.onMyViewInitListener(url, page);
                }
            } else {
                ItemBannerImageBinding itemBinding = ItemBannerImageBinding.inflate(
                        LayoutInflater.from(container.getContext()), container, false);
                itemBinding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtil.display(container.getContext(), itemBinding.image, url);
                page = itemBinding.getRoot();
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageCycleViewListener != null) {
                        // Reports the image index, not the adapter position, e.g. 0 for adapter
                        // page 300 with 3 images.
                        imageCycleViewListener.onImageClick(url, index, v);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
            // keeping stale views.
            return POSITION_NONE;
        }
    }

    /**
     * 点击某一页
     */
    public interface ImageCycleViewListener {
        void onImageClick(String imageURL, int position, View view);
    }

    /**
     * 自定义页面创建后回调，用于加载该页的图片
     */
    public interface MyViewInitListener {
        void onMyViewInitListener(String imageURL, View view);
    }
}
