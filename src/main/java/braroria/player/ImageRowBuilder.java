/*
 * Fills a horizontal row container with remote images, one ImageView per list entry, each loaded
 * by URL through Glide. Each constructor stores the context and the LinearLayout, then calls one
 * of four loaders that match the bean type of its list. Every loader first returns early if
 * isActivityDestroyed reports true. Otherwise it clears the container and adds freshly built views
 * in list order. Only loadTitleImages caps the row, at the first three entries. All views share
 * one layout recipe: wrap-content size, a 2dp left margin, vertical centering, and bounds of at
 * most 54dp wide by 134dp high.
 */
package braroria.player;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVTitleInfos;
import com.torvenix.braroria.bean.GVVideoDetailsBean;
import com.torvenix.braroria.bean.BraroRiaHeadframeBean;
import com.torvenix.braroria.bean.TitleInfos;

import app.util.DensityUtils;
import app.util.ResourceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImageRowBuilder {
    public LinearLayout headframeLayout; // 头像框容器
    /**
     * Used to create each ImageView and to start Glide, and checked by isActivityDestroyed before
     * any view is touched.
     */
    public Context context;

    /**
     *游戏视频大头像的回显
     * @param context 页面的上下文
     * @param headFrame 头像框路径集合
     * @param linearLayout 装有图片的容器
     */
    public ImageRowBuilder(Context context, List<BraroRiaHeadframeBean> headFrame, LinearLayout linearLayout) {
        // All the work happens inside the constructor: when it returns, the container already
        // holds one view per headframe entry and the Glide loads are queued, so nothing further
        // needs to be called on the instance.
        this.context = context;
        this.headframeLayout = linearLayout;
        loadHeadframeImages(headFrame);
    }

    /**
     * Same setup as the headframe constructor, but the list holds TitleInfos and the layout comes
     * before the list in the argument order.
     */
    public ImageRowBuilder(Context context, LinearLayout linearLayout,List<TitleInfos> bmUserTitles) {
        this.context = context;
        this.headframeLayout = linearLayout;
        loadTitleInfoImages(bmUserTitles);
    }

    /**
     * Loads every entry of a GVVideoDetailsBean.TitleInfosBean list through loadDetailTitleImages.
     */
    public ImageRowBuilder(LinearLayout headframeLayout,List<GVVideoDetailsBean.TitleInfosBean> titleInfos,Context context) {
        this.context = context;
        this.headframeLayout = headframeLayout;
        loadDetailTitleImages(titleInfos);
    }

    /**
     * Loads GVTitleInfos through loadTitleImages, which keeps at most three images.
     */
    public ImageRowBuilder(String type, Context context, List<GVTitleInfos> gvTitleInfos, LinearLayout linearLayout) {
        this.context = context;
        this.headframeLayout = linearLayout;
        loadTitleImages(gvTitleInfos);
    }

    /**
     * Ends in the same loadDetailTitleImages call as the three-argument detail constructor; only
     * the parameter list differs.
     */
    public ImageRowBuilder(String type, LinearLayout linearLayout,List<GVVideoDetailsBean.TitleInfosBean> titleInfos,Context context) {
        this.context = context;
        this.headframeLayout = linearLayout;
        loadDetailTitleImages(titleInfos);
    }

    /**
     * Builds the row from GVTitleInfos. For example, a five-entry list yields images for indices
     * 0, 1 and 2, and the i>2 check skips the other two, so the loop walks the whole list but adds
     * nothing after the third entry.
     */
    private void loadTitleImages(List<GVTitleInfos> titleInfos){
        // A null context also counts as destroyed, and then the layout is left exactly as it was,
        // old images included.
        if (isActivityDestroyed(context)) {
            return;
        }
        if(headframeLayout != null){
            // Clearing first means a repeated call on the same layout replaces the row instead of
            // appending to it; with a null or empty list the row ends up empty.
            headframeLayout.removeAllViews();
            if(titleInfos != null && titleInfos.size()>0){
                for (int i = 0; i < titleInfos.size(); i++) {
                    if(i>2){
                        continue;
                    }else{
                        ImageView imageView = new ImageView(context);
                        // The setMaxHeight and setMaxWidth calls below only take effect while
                        // adjustViewBounds is true, so this must stay enabled.
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DensityUtils.dpToPx(context, 2.0), 0, 0, 0); // 左边间距为2dp
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        imageView.setLayoutParams(layoutParams);
                        // This replaces the FIT_START set a few lines up, so CENTER_INSIDE is the
                        // scale type the image is drawn with, matching the centerInside transform
                        // in the Glide options.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // The image may grow to at most 134dp tall and 54dp wide, converted to
                        // pixels for the current screen density; a smaller image keeps its own
                        // size under WRAP_CONTENT.
                        imageView.setMaxHeight(ResourceUtils.DensityUtils.dpToPx(context,134.0F));
                        imageView.setMaxWidth(ResourceUtils.DensityUtils.dpToPx(context,54.0F));
                        // Placeholder and error share one drawable, so a slot shows the same empty
                        // image while loading and after a failed load.
                        RequestOptions requestOptions = new RequestOptions().centerInside()
                                .placeholder(R.drawable.gv_touxian_empty)
                                .error(R.drawable.gv_touxian_empty)
                                .priority(Priority.HIGH);
                        Glide.with(context)
                                .load(titleInfos.get(i).getUrl())
                                .apply(requestOptions)
                                .into(imageView);

                        // The view is added right after its request is queued, so the row's order
                        // follows the list order whichever download finishes first.
                        headframeLayout.addView(imageView);
                    }
                }
            }
        }
    }

    /**
     * Same view recipe as loadTitleImages but with no cap, so every headframe entry gets its own
     * image.
     */
    private void loadHeadframeImages(List<BraroRiaHeadframeBean> headFrame) {
        if (isActivityDestroyed(context)) {
            return;
        }

        if (headframeLayout != null) {
            headframeLayout.removeAllViews();

            if (headFrame != null && headFrame.size() > 0) {
                for (int i = 0; i < headFrame.size(); i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils.dpToPx(context, 2.0), 0, 0, 0); // 左边间距为2dp
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setMaxHeight(ResourceUtils.DensityUtils.dpToPx(context,134.0F));
                    imageView.setMaxWidth(ResourceUtils.DensityUtils.dpToPx(context,54.0F));
                    RequestOptions requestOptions = new RequestOptions().centerInside()
                            .placeholder(R.drawable.gv_touxian_empty)
                            .error(R.drawable.gv_touxian_empty)
                            .priority(Priority.HIGH);
                    Glide.with(context)
                            .load(headFrame.get(i).getUrl())
                            .apply(requestOptions)
                            .into(imageView);

                    headframeLayout.addView(imageView);
                }

            }
        }

    }

    /**
     *游戏视频大头像的回显
     * @param headFrame 头像框路径集合
     */
    private void loadTitleInfoImages(List<TitleInfos> headFrame) {
        if (isActivityDestroyed(context)) {
            return;
        }

        if (headframeLayout != null) {
            headframeLayout.removeAllViews();

            if(headFrame != null && headFrame.size() > 0){

                // Unlike loadTitleImages, every entry is shown; the per-view setup is identical.
                for(int i =0;i<headFrame.size();i++){
                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils.dpToPx(context,2.0), 0, 0, 0); // 左边间距为2dp
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setMaxHeight(ResourceUtils.DensityUtils.dpToPx(context,134.0F));
                    imageView.setMaxWidth(ResourceUtils.DensityUtils.dpToPx(context,54.0F));
                    RequestOptions requestOptions = new RequestOptions().centerInside()
                            .placeholder(R.drawable.gv_touxian_empty)
                            .error(R.drawable.gv_touxian_empty)
                            .priority(Priority.HIGH);
                    Glide.with(context)
                            .load(headFrame.get(i).getUrl())
                            .apply(requestOptions)
                            .into(imageView);

                    headframeLayout.addView(imageView);
                }

            }
        }

    }

    /**
     *游戏视频大头像的回显
     * @param headFrame 头像框路径集合
     */
    private void loadDetailTitleImages(List<GVVideoDetailsBean.TitleInfosBean> headFrame) {
        if (isActivityDestroyed(context)) {
            return;
        }

        if (headframeLayout != null) {
            headframeLayout.removeAllViews();

            if(headFrame != null && headFrame.size() > 0){

                // Every detail title is shown, in list order, with the same per-view setup as the
                // other loaders.
                for(int i =0;i<headFrame.size();i++){
                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils.dpToPx(context,2.0), 0, 0, 0); // 左边间距为2dp
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setMaxHeight(ResourceUtils.DensityUtils.dpToPx(context,134.0F));
                    imageView.setMaxWidth(ResourceUtils.DensityUtils.dpToPx(context,54.0F));
                    RequestOptions requestOptions = new RequestOptions().centerInside()
                            .placeholder(R.drawable.gv_touxian_empty)
                            .error(R.drawable.gv_touxian_empty)
                            .priority(Priority.HIGH);
                    Glide.with(context)
                            .load(headFrame.get(i).getUrl())
                            .apply(requestOptions)
                            .into(imageView);

                    headframeLayout.addView(imageView);
                }
            }
        }
    }

    /**
     * Reports whether the context is unusable for building views. It returns true for null, and
     * true for an Activity only when isDestroyed says so; any other context, such as an
     * Application context, gives false. Glide.with rejects a destroyed Activity, which is why each
     * loader checks this first.
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            // API level 17 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return ((Activity) context).isDestroyed();
            } else {
                // Before API 17 there is no isDestroyed, so an Activity is treated as alive.
                return false;
            }
        } else {
            return false;
        }
    }
}
