/*
 * Serves prebuilt Views as ViewPager pages, using each View itself as the page's key object. Pages
 * are added to or removed from the container when the pager asks, and setViews, addView and clear
 * notify the pager so it recounts.
 */
package usercenter.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    public List<View> views;

    /**
     * The given list is stored as is, and a later change to it shows up only after another notify.
     */
    public void setViews(List<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null == views ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view is inserted at index 0 of the container and returned as its own key.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Identity works because instantiateItem returns the View itself.
        return view == object;
    }

    public void addView(View view) {

        // The list is created lazily on the first added view.
        if (null == views) {
            views = new ArrayList<>();
        }
        views.add(view);
        notifyDataSetChanged();
    }

    /**
     * Throws if no list has been set or the position is out of range.
     */
    public View getView(int position) {
        return views.get(position);
    }

    /**
     * Notifies even when no list exists, so the pager still recounts to zero.
     */
    public void clear() {
        if (null != views) {
            views.clear();
        }
        notifyDataSetChanged();
    }
}
