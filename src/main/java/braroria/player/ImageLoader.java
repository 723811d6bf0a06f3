/*
 * Wraps Glide so screens can fill an ImageView from a URL, Uri, File or drawable resource with one
 * static call, most methods building their own RequestOptions for placeholder, error image, crop
 * shape, size override, priority and disk caching. Most entry points first call
 * isActivityDestroyed and return without loading when the context is null or a destroyed Activity.
 * Rounded corners go through loadImageTransformed, which turns a dp radius into pixels with dpToPx
 * before handing it to RoundedBitmapTransform. The two circle loaders take a RequestManager from
 * the caller instead of a Context, and loadImageOnly passes the work to ImageLoaderUtils.
 */
package braroria.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvenix.pellanix.braroria.R;

import app.ui.widget2.RoundedBitmapTransform;
import app.util.ImageLoaderUtils;

import java.io.File;

/**
 * 图片加载工具类
 * 提供统一的图片加载接口，封装Glide的使用
 */
public class ImageLoader {

    /**
     * 检查Activity是否已销毁（避免Glide警告）
     */
    public static boolean isActivityDestroyed(Context context) {
        // A null context counts as destroyed, so callers get a silent no-op instead of handing
        // null on to Glide.with.
        if (context == null) {
            return true;
        }
        // Activity.isDestroyed exists only from API 17. On older devices, and for any non-Activity
        // context such as the application context, the method answers false and the load goes
        // ahead.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return ((Activity) context).isDestroyed();
        }
        return false;
    }

    /**
     * 加载普通图片
     *
     * @param context   上下文
     * @param imageView ImageView
     * @param url       图片URL
     * @param holder    占位图资源id，0表示不设置占位图
     */
    public static void loadImage(Context context, ImageView imageView, String url, int holder) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // With holder 0 the request keeps Glide's defaults: no placeholder, no error image and the
        // default disk strategy. Otherwise holder serves as both placeholder and error image, and
        // DiskCacheStrategy.RESOURCE stores the decoded, transformed result on disk rather than
        // the source bytes.
        if (holder == 0) {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(holder)
                    .error(holder)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context   上下文
     * @param imageView ImageView
     * @param url       图片URL
     * @param holder    占位图资源id，0表示不设置占位图
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int holder) {
        // Same call as loadImageDefault: loadImageTransformed with a fixed 10 dp corner radius and
        // holder as placeholder.
        loadImageTransformed(context, imageView, url, holder, 10);
    }

    /**
     * 加载普通图片
     *
     * @param context   上下文
     * @param imageView ImageView
     * @param url       图片URL
     * @param holder    占位图资源id，0表示不设置占位图
     */
    public static void loadImageFit(Context context, ImageView imageView, String url, int holder) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // Both branches cache the transformed result on disk and differ only in whether holder is
        // set as placeholder and error image. No crop or fit transform is set here, so Glide picks
        // one from the ImageView's scale type.
        if (holder == 0) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(holder)
                    .error(holder)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载普通图片（10dp圆角）
     *
     * @param context   上下文
     * @param imageView ImageView
     * @param url       图片URL
     * @param holder    占位图资源id
     */
    public static void loadImageDefault(Context context, ImageView imageView, String url, int holder) {
        loadImageTransformed(context, imageView, url, holder, 10);
    }

    /**
     * 加载简单图片（无圆角）
     *
     * @param context   上下文
     * @param imageView ImageView
     * @param url       图片URL
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // Only a center crop is set, so there is no placeholder or error image and Glide's default
        // caching applies.
        RequestOptions options = new RequestOptions().centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context    上下文
     * @param imageView  ImageView
     * @param url        图片URL
     * @param placeholder 占位图资源id
     * @param radiusDp   圆角半径（dp）
     */
    public static void loadImageTransformed(Context context, ImageView imageView, String url, int placeholder, int radiusDp) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // dontAnimate makes the finished image replace the placeholder at once instead of
        // cross-fading. The radius is converted on each call: 10 dp on a 2.75-density screen gives
        // dpToPx 28 px.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedBitmapTransform(dpToPx(context, radiusDp)));

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 使用错误图加载普通图片
     *
     * @param context      上下文
     * @param view         ImageView
     * @param errorDrawable 错误图资源ID
     * @param urlString    图片URL
     */
    public static void loadImageWithFallback(Context context, ImageView view, int errorDrawable, String urlString) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // Only an error image is set, shown when the URL fails to load. Note that in this method
        // the error id comes before the URL in the parameter list.
        RequestOptions options = new RequestOptions()
                .error(errorDrawable)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .load(urlString)
                .apply(options)
                .into(view);
    }

    /**
     * 将dp转换为px
     */
    public static int dpToPx(Context context, float dp) {
        // density is pixels per dp, 1.0 at mdpi. Adding 0.5 before the int cast rounds positive
        // values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px,
        // where a plain cast would give 27.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Loads a drawable resource through Glide rather than setImageResource, so it is decoded off
     * the main thread and goes through the same caches. holder shows until the resource is ready.
     */
    public static void loadResourceImage(Context context, ImageView imageView, int resId, int holder) {
        if (isActivityDestroyed(context)) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(holder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .load(resId)  // 直接传入资源ID
                .apply(options)
                .into(imageView);
    }

    /**
     * 高优先级图片加载
     */
    public static void loadImageHighPriority(Context context, ImageView imageView, String url) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // Placeholder and error image are both fixed to default_icon. Priority.HIGH lets this
        // request start ahead of normal-priority requests waiting in Glide's queue. The corner
        // value 5 goes to RoundedBitmapTransform directly, whereas loadImageTransformed passes a
        // dpToPx result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH)  // 高优先级
                .transform(new RoundedBitmapTransform(5));

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载GIF或图片（按扩展名判断类型）
     */
    public static void loadGifOrImage(Context context, ImageView imageView, String url, int holder) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // The suffix test is case-sensitive, so a URL ending in ".GIF", or one with a query string
        // after ".gif", takes the second branch. A null url throws NullPointerException here,
        // before Glide is reached. Both branches crop to a circle with holder as placeholder and
        // error image.
        if (url.endsWith(".gif")) {
            // GIF加载
            RequestOptions options = new RequestOptions()
                    .placeholder(holder)
                    .error(holder)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // 普通图片加载
            RequestOptions options = new RequestOptions()
                    .placeholder(holder)
                    .error(holder)
                    .circleCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    public static void loadImageSized(Context context, String img, int maxDimension, ImageView imgView) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // override with one value sets both width and height, so maxDimension 200 requests a 200 x
        // 200 px bitmap that centerCrop fills edge to edge.
        RequestOptions options = new RequestOptions()
                .override(maxDimension)
                .centerCrop()
                .dontAnimate();

        Glide.with(context)
                .load(img)
                .apply(options)
                .into(imgView);
    }

    public static void loadUriWithDrawable(Context context, int maxDimension, Drawable errDrawable, ImageView imgView, Uri uri) {
        // There is no isActivityDestroyed check here, so the caller must not pass a destroyed
        // Activity. The error image arrives as a Drawable rather than a resource id, and the
        // result is a center-cropped square of maxDimension pixels.
        RequestOptions options = new RequestOptions()
                .error(errDrawable)
                .override(maxDimension, maxDimension)
                .centerCrop();

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imgView);
    }

    /**
     * Requests a bitmap bounded by maxWidth x maxHeight at high priority. It sets no placeholder,
     * error image or crop, and it runs no lifecycle check.
     */
    public static void loadUriSized(Context context, int maxWidth, int maxHeight, ImageView imgView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(maxWidth, maxHeight)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imgView);
    }

    /**
     * 加载图片并添加缩略图支持
     * @param context 上下文
     * @param imgUrl 图片URL
     * @param placeholderId 占位图资源ID
     * @param errDrawable 错误图资源ID
     * @param imgView ImageView
     */
    public static void loadImageThumbnail(Context context, String imgUrl, int placeholderId,
                                         int errDrawable, ImageView imgView) {
        if (isActivityDestroyed(context)) {
            return;
        }

        // thumbnail(0.1f) runs a second request for the same URL at a tenth of the target size and
        // shows it until the full image arrives; a 600 x 400 px target gives a 60 x 40 px
        // thumbnail.
        RequestOptions fullOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(errDrawable)
                .centerCrop();

        Glide.with(context)
                .load(imgUrl)
                .apply(fullOptions)
                .thumbnail(0.1f)
                .into(imgView);
    }

    /**
     * 加载Uri并添加缩略图支持
     * @param context 上下文
     * @param imgUri 图片Uri
     * @param placeholderId 占位图资源ID
     * @param errDrawable 错误图资源ID
     * @param imgView ImageView
     */
    public static void loadUriThumbnail(Context context, Uri imgUri, int placeholderId,
                                       int errDrawable, ImageView imgView) {
        if (isActivityDestroyed(context)) {
            return;
        }

        // Uses the same two-request scheme as loadImageThumbnail, with a Uri as the model.
        RequestOptions fullOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(errDrawable)
                .centerCrop();

        Glide.with(context)
                .load(imgUri)
                .apply(fullOptions)
                .thumbnail(0.1f)
                .into(imgView);
    }

    public static void loadImageIdFallback(Context context, ImageView imageView, int imageId, String url) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // imageId serves as both placeholder and error image, so a failing URL leaves that
        // resource in view.
        RequestOptions options = new RequestOptions()
                .placeholder(imageId)
                .error(imageId)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadFileCircle(RequestManager requestManager, int edgeNumber, int holderImgId, int errorImgId, ImageView imageView, File file) {
        // The caller supplies the RequestManager, so the request follows that manager's lifecycle
        // and no destroyed check runs here. The result is a circle edgeNumber pixels across, and
        // thumbnail(0.5f) shows a half-size copy first, such as 60 px for edgeNumber 120.
        RequestOptions options = new RequestOptions()
            .centerCrop()
            .circleCrop()
            .override(edgeNumber, edgeNumber)
            .placeholder(holderImgId)
            .error(errorImgId);
        requestManager.load(file).apply(options).thumbnail(0.5f).into(imageView);
    }

    public static void loadUriCircle(RequestManager requestManager, int edgeNumber, int holderImgId, int errorImgId, ImageView imageView, Uri uri) {
        // Same circle request as loadFileCircle, loading from a Uri instead of a File.
        RequestOptions options = new RequestOptions()
            .centerCrop()
            .circleCrop()
            .override(edgeNumber, edgeNumber)
            .placeholder(holderImgId)
            .error(errorImgId);
        requestManager.load(uri).apply(options).thumbnail(0.5f).into(imageView);
    }

    /**
     * 直接加载图片
     * @param context 上下文
     * @param imageView ImageView
     * @param url 图片URL
     */
    public static void loadImageOnly(Context context, ImageView imageView, String url) {
        if (isActivityDestroyed(context)) {
            return;
        }

        // Once the lifecycle check passes, request options and target handling are left to
        // ImageLoaderUtils.loadUrl.
        ImageLoaderUtils.loadUrl(context, url, imageView);
    }

}
