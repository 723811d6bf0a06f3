/*
 * instantiateItem builds an ImageView per entry, adds it to the pager and returns it as the page
 * key; destroyItem removes that view. Pictures load through ImageLoaderUtils, and taps go to a
 * listener that may be set or replaced at any time.
 */
package app.widget.common.banner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import java.util.List;

import app.util.ImageLoaderUtils;

/**
 * The pages of a cycle banner: one picture an entry; a tap reports the entry's position.
 */
public class CycleImageAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<BmHomeAppInfoEntity> datas;
    private OnItemClickListener onItemClickListener;

    public CycleImageAdapter(Context context, List<BmHomeAppInfoEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the ImageView itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loadUrl(context, datas.get(position).getImgUrl(), imageView);
        // The listener is read at tap time, so one set after the page was built still applies;
        // position is fixed when the page is made.
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is dropped, not reused; returning to the page builds a new one.
        container.removeView((View) object);
    }
}
