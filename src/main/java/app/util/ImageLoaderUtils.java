/*
 * Front for image loading: most load methods pass their Context or Fragment, image source (URL,
 * resource id, File or Drawable) and ImageView unchanged to the matching NetworkUtils.INSTANCE
 * method, so fetching, shaping and caching are decided there. The @JvmStatic methods are called on
 * the class, the rest on the shared instance; neither holds state. A few methods add a guard here,
 * dropping a null Context or Drawable before delegating. The create methods build shape drawables
 * with DrawableCreator, turning corner radii and stroke widths into pixels first.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.basecommons.R;
import com.noober.background.drawable.DrawableCreator;

import java.io.File;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoaderUtils {
    /**
     * Shared instance for the non-static methods; the class has no fields of its own, so any other
     * instance made through the public constructor behaves the same.
     */
    @NotNull
    public static final ImageLoaderUtils instance = new ImageLoaderUtils();


    /**
     * Nothing is checked here: a null Context, URL or view goes straight on to NetworkUtils.
     */
    @JvmStatic
    public static final void loadUrl(@Nullable Context context, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadUrl(context, url, iv);
    }

    @JvmStatic
    public static final void loadResId(@Nullable Context context, int resId, @Nullable ImageView iv) {
        // A resource id of 0 is not filtered here either; it is handed on like any other id.
        NetworkUtils.INSTANCE.loadResId(context, resId, iv);
    }

    @JvmStatic
    public static final void loadUrlCircle(@Nullable Context context, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadUrlCircle(context, url, iv);
    }

    @JvmStatic
    public static final void loadUrlRounded(@Nullable Context context, @Nullable String url, @Nullable ImageView target) {
        NetworkUtils.INSTANCE.loadUrlRounded(context, url, target);
    }

    /** Loads the url with placeholderResId shown while loading and on failure (none when not positive). */
    @JvmStatic
    public static final void loadUrlWithRadius(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int placeholderResId) {
        // Reaches the same NetworkUtils method as the instance methods loadUrlWithError and
        // loadUrlRadius, so the three are interchangeable despite their names.
        NetworkUtils.INSTANCE.loadUrlWithError(context, url, iv, placeholderResId);
    }

    /** Loads the url with corners of radius, placeholderResId (0: none) shown while loading and on failure. */
    @JvmStatic
    public static final void loadUrlDimens(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int radius, int placeholderResId) {
        // The placeholder id is resolved to a Drawable here, at call time, and only with a Context
        // and a non-zero id; otherwise null is passed. A non-zero id that names no drawable makes
        // ContextCompat.getDrawable throw. This is the id-based form of the instance
        // loadUrlRadiusPlaceholder, while the four-argument instance loadUrlDimens reaches a
        // different NetworkUtils method.
        NetworkUtils.INSTANCE.loadUrlRadiusPlaceholder(context, url, iv, radius,
                context != null && placeholderResId != 0 ? androidx.core.content.ContextCompat.getDrawable(context, placeholderResId) : null);
    }

    @JvmStatic
    public static final void loadUrlPlaceHolder(@Nullable Context context, @Nullable String url, @Nullable ImageView target, int radius) {
        NetworkUtils.INSTANCE.loadUrlPlaceHolder(context, url, target, radius);
    }


    public ImageLoaderUtils() {
    }

    /**
     * With a null Context initialization is skipped without any signal, so nothing here confirms
     * it has run.
     */
    public final void initImageLoader(@Nullable Context context) {
        if (context != null) {
            NetworkUtils.INSTANCE.initImageLoader(context);
        }
    }

    /** loadUrlWithRadius, for callers holding the instance. */
    public final void loadUrlRadius(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int placeholderResId) {
        loadUrlWithRadius(context, url, iv, placeholderResId);
    }

    /**
     * Overloaded with the five-argument loadUrlSize: one int goes to NetworkUtils as ratioVal, two
     * ints as width and height, and Java picks the overload by argument count.
     */
    public final void loadUrlSize(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadUrlSize(context, url, iv, ratioVal);
    }

    /**
     * loadResIdSized and loadResource take the same arguments (context, id, view, int) yet reach
     * different NetworkUtils methods, so callers choose by name, not by signature.
     */
    public final void loadResIdSized(@Nullable Context context, int resId, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadResIdSized(context, resId, iv, ratioVal);
    }

    public final void loadFile(@Nullable Context context, @Nullable File file, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadFile(context, file, iv, ratioVal);
    }


    /**
     * loadUrlSizeFit, loadUrlCenter, loadUrlWithSize and loadUrlScaled take the same arguments as
     * this overload and differ only in the NetworkUtils method they call.
     */
    public final void loadUrlSize(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int width, int height) {
        NetworkUtils.INSTANCE.loadUrlSize(context, url, iv, width, height);
    }

    public final void loadUrlSizeFit(@Nullable Context context, @Nullable String pictureUrl, @Nullable ImageView iv, int width, int height) {
        NetworkUtils.INSTANCE.loadUrlSizeFit(context, pictureUrl, iv, width, height);
    }

    public final void loadUrlDimens(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int radius) {
        NetworkUtils.INSTANCE.loadUrlDimens(context, url, iv, radius);
    }

    /**
     * loadUrlNoHolder, loadUrlWithHolder, loadUrlDefault, loadUrlSimple and loadUrlFade all take
     * just context, URL and view; each reaches its own NetworkUtils method, so they are not
     * interchangeable.
     */
    public final void loadUrlNoHolder(@Nullable Context context, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadUrlNoHolder(context, url, iv);
    }

    public final void loadResIdPlaceholder(@Nullable Context context, int resId, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadResIdPlaceholder(context, resId, iv);
    }

    public final void loadUrlCenter(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int width, int height) {
        NetworkUtils.INSTANCE.loadUrlCenter(context, url, iv, width, height);
    }

    public final void loadUrlDefault(@Nullable Context context, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadUrlDefault(context, url, iv);
    }

    /**
     * A null Drawable returns at once, so nothing is loaded and the view keeps its current
     * content, as in the two methods below; loadDrawableDefault has no guard and passes null on.
     */
    public final void loadDrawable(@Nullable Context context, @Nullable Drawable url, @Nullable ImageView iv) {
        if (url != null) {
            NetworkUtils.INSTANCE.loadDrawable(context, url, iv);
        }
    }

    public final void loadDrawableSize(@Nullable Context context, @Nullable Drawable url, @Nullable ImageView iv, int width, int height) {
        if (url != null) {
            NetworkUtils.INSTANCE.loadDrawableSize(context, url, iv, width, height);
        }
    }

    public final void loadDrawableRadius(@Nullable Context context, @Nullable Drawable url, @Nullable ImageView iv, int ratioVal) {
        if (url != null) {
            NetworkUtils.INSTANCE.loadDrawableRadius(context, url, iv, ratioVal);
        }
    }

    public final void loadDrawableDefault(@Nullable Context context, @Nullable Drawable url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadDrawableDefault(context, url, iv);
    }

    /**
     * loadUrlTransform, loadUrlOutline and loadUrlCorners share one signature and differ only in
     * the NetworkUtils method they reach.
     */
    public final void loadUrlTransform(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadUrlTransform(context, url, iv, ratioVal);
    }

    public final void loadUrlOutline(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadUrlOutline(context, url, iv, ratioVal);
    }

    public final void loadUrlCorners(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadUrlCorners(context, url, iv, ratioVal);
    }

    /**
     * Takes the placeholder as a ready Drawable, possibly null, with no resource lookup.
     */
    public final void loadUrlRadiusPlaceholder(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int radius, @Nullable Drawable placeholder) {
        NetworkUtils.INSTANCE.loadUrlRadiusPlaceholder(context, url, iv, radius, placeholder);
    }

    /**
     * The Fragment methods take a Fragment where the others take a Context and hand it on
     * unchanged, null included.
     */
    public final void loadFragmentUrl(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadFragmentUrl(fragment, url, iv);
    }


    public final void loadFragmentDrawable(@Nullable Fragment fragment, @Nullable Drawable drawable, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadFragmentDrawable(fragment, drawable, iv);
    }

    public final void loadFragmentUrlDefault(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadFragmentUrlDefault(fragment, url, iv);
    }

    /**
     * loadFragmentUrlSize and loadFragmentUrlResized take the same width and height pair but call
     * different NetworkUtils methods.
     */
    public final void loadFragmentUrlSize(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv, int width, int height) {
        NetworkUtils.INSTANCE.loadFragmentUrlSize(fragment, url, iv, width, height);
    }

    public final void loadFragmentUrlResized(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv, int width, int height) {
        NetworkUtils.INSTANCE.loadFragmentUrlResized(fragment, url, iv, width, height);
    }

    public final void loadFragmentUrlSized(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv, int size) {
        NetworkUtils.INSTANCE.loadFragmentUrlSized(fragment, url, iv, size);
    }

    public final void loadFragmentUrlRes(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv, int res) {
        NetworkUtils.INSTANCE.loadFragmentUrlRes(fragment, url, iv, res);
    }

    /**
     * The trailing int reaches NetworkUtils as ratioVal in this and loadFragmentUrlRadius, but as
     * res in loadFragmentUrlRes and as size in loadFragmentUrlSized.
     */
    public final void loadFragmentUrlHolder(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadFragmentUrlHolder(fragment, url, iv, ratioVal);
    }

    public final void loadFragmentUrlRadius(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadFragmentUrlRadius(fragment, url, iv, ratioVal);
    }

    public final void loadFragmentUrlWithLayout(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView iv, @Nullable RelativeLayout rl) {
        // The RelativeLayout is passed alongside the view, null allowed, for NetworkUtils to use.
        NetworkUtils.INSTANCE.loadFragmentUrlWithLayout(fragment, url, iv, rl);
    }

    public final void loadResource(@Nullable Context context, int resId, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadResource(context, resId, iv, ratioVal);
    }

    public final void loadResIdCompat(@Nullable Context context, int resId, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadResIdCompat(context, resId, iv);
    }

    public final void loadResIdPlain(@Nullable Context context, int resId, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadResIdPlain(context, resId, iv);
    }

    public final void loadUrlWithError(@Nullable Context context, @Nullable String pictureUrl, @Nullable ImageView iv, int defaultPrcId) {
        NetworkUtils.INSTANCE.loadUrlWithError(context, pictureUrl, iv, defaultPrcId);
    }

    public final void loadUrlWithRes(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int ratioVal) {
        NetworkUtils.INSTANCE.loadUrlWithRes(context, url, iv, ratioVal);
    }

    public final void loadUrlWithHolder(@Nullable Context context, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadUrlWithHolder(context, url, iv);
    }

    public final void loadUrlWithSize(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int width, int height) {
        NetworkUtils.INSTANCE.loadUrlWithSize(context, url, iv, width, height);
    }

    public final void loadUrlScaled(@Nullable Context context, @Nullable String url, @Nullable ImageView iv, int width, int height) {
        NetworkUtils.INSTANCE.loadUrlScaled(context, url, iv, width, height);
    }

    public final void loadUrlSimple(@Nullable Context context, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadUrlSimple(context, url, iv);
    }

    public final void loadUrlFade(@Nullable Context context, @Nullable String url, @Nullable ImageView iv) {
        NetworkUtils.INSTANCE.loadUrlFade(context, url, iv);
    }

    public final void pauseLoading(@Nullable Context context) {
        // As in initImageLoader, a null Context is ignored rather than passed on.
        if (context != null) {
            NetworkUtils.INSTANCE.pauseLoading(context);
        }
    }

    /**
     * Resolves a dimension without a Context; createCornerDrawable falls back to it when given
     * none.
     */
    public final int getDimensionPixels(int resId) {
        return NetworkUtils.INSTANCE.getDimensionPixels(resId);
    }

    /**
     * 创建一个带有圆角的Drawable
     *
     * @param color  显示的背景色
     * @param radius 圆角
     * @return Drawable
     */
    @Nullable
    public final Drawable createRoundedDrawable(@Nullable Context context, int color, int radius) {
        // The stroke uses the fill color, so the border does not show. The radius is in dp.
        return new DrawableCreator.Builder()
                .setCornersRadius(UIUtil.dip2px(context, radius))
                .setSolidColor(color)
                .setStrokeColor(color)
                .build();
    }

    /**
     * 创建一个圆角的Drawable
     *
     * @param color 显示的背景色
     * @return Drawable
     */

    @NotNull
    public final Drawable createCornerDrawable(@Nullable Context context, int color) {
        // The corner radius is the R.dimen.dp8 dimension, not a caller value.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(context != null ? context.getResources().getDimensionPixelSize(R.dimen.dp8) : getDimensionPixels(R.dimen.dp8))
                .setSolidColor(color)
                .setStrokeColor(color)
                .build();
        // Unlike its two siblings this method is declared non-null, so a null result from build
        // would throw here instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(drawable, "Builder().setCornersRadi\u2026lor)\n            .build()");
        return drawable;
    }

    /**
     * 创建白色背景带描边的Drawable
     *
     * @param context     上下文
     * @param strokeColor 描边的颜色
     * @param radius      圆角
     * @return Drawable
     */
    @Nullable
    public final Drawable createBorderDrawable(@NotNull Context context, int strokeColor, int radius) {
        // A null Context fails here with an exception, before any dp conversion. Both the radius
        // and the 1dp stroke are scaled by density: at density 2.0 a radius of 4 gives about 8 px
        // corners and a 2 px border.
        Intrinsics.checkNotNullParameter(context, "mContext");
        // The fill comes from the color_FFFFFF resource, and only the stroke takes the caller's
        // color. The stroke width is 1dp.
        DrawableCreator.Builder builder = (new DrawableCreator.Builder())
                .setCornersRadius(UIUtil.dip2px(context, radius))
                .setSolidColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                .setStrokeColor(strokeColor)
                .setStrokeWidth(UIUtil.dip2px(context, 1D));
        return builder.build();
    }
}
