/*
 * Hands ViewPager page views the caller has already built; the adapter only attaches and detaches
 * them, and each page view serves as its own key object.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The emoji pages, each a grid of faces.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    private final List<GridView> pages;

    public EmojiPagerAdapter(Context context, List<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The GridView stays in pages after removal, so it can be attached again when the user
        // swipes back.
        container.removeView((View) object);
    }
}
