// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): ImageViewerPopupView, a full-screen black pager of images (loaded by the app's
// XPopupImageLoader) with a "n/total" counter; a tap on an image closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    /**
     * This stub stores the listener but never calls it. XPopup's image viewer calls it when an
     * image is long-pressed.
     */
    public OnImageViewerLongPressListener longPressListener;
    protected final List<Object> urls = new ArrayList<>();
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected ImageView srcView;
    protected int position;
    private TextView mCounter;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    /** The thumbnail that matches the image now shown. */
    public void updateSrcView(ImageView srcView) {
        // Here the view is only stored. XPopup's viewer uses it as the thumbnail the image shrinks
        // back into on dismiss, and this stub has no open or close transition from srcView.
        this.srcView = srcView;
    }

    @Override
    protected void onCreate() {
        setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new ImagePagerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCounter = new TextView(getContext());
        mCounter.setTextColor(Color.WHITE);
        mCounter.setTextSize(16);
        LayoutParams counterParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        addView(mCounter, counterParams);
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        pager.setCurrentItem(position, false);
        showCounter();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                position = i;
                showCounter();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, i);
                }
            }
        });
    }

    private void showCounter() {
        mCounter.setText((position + 1) + "/" + urls.size());
        mCounter.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int index) {
            FrameLayout page = new FrameLayout(container.getContext());
            PhotoView snapshot = new PhotoView(container.getContext());
            snapshot.setTag(index);
            ProgressBar progressBar = new ProgressBar(container.getContext());
            progressBar.setVisibility(GONE);
            Object url = urls.get(index);
            if (imageLoader != null) {
                if (index == position && srcView != null) {
                    imageLoader.loadSnapshot(url, snapshot, srcView);
                }
                View image = imageLoader.loadImage(index, url, ImageViewerPopupView.this, snapshot, progressBar);
                if (image != null) {
                    if (image.getParent() instanceof ViewGroup) {
                        ((ViewGroup) image.getParent()).removeView(image);
                    }
                    page.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                }
            }
            page.addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int index, Object object) {
            container.removeView((View) object);
        }
    }
}
