package app.ui.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import app.util.ImageLoaderUtils;

import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;

/**
 * The pictures of a comment for a nine-grid view: it makes one image view per picture and loads
 * the picture into it.
 */
public class NineGridAdapter {
    private final Context context;
    private final List<NineGridImageInfo> imageInfo;

    public NineGridAdapter(Context context, List<NineGridImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<NineGridImageInfo> getImageInfo() {
        return imageInfo;
    }

    public ImageView createImageView(int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loadUrl(context, imageInfo.get(position).getImageUrl(), imageView);
        return imageView;
    }

    /** A picture of the grid was tapped; a list that acts on it overrides this. */
    public void onItemClick(Context context, AssNineGridView view, int index, List<NineGridImageInfo> imageInfo) {
    }
}
