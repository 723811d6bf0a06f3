/*
 * Two groups of static helpers. The first answers whether a context is still usable, that is, not
 * null and not a finishing or destroyed Activity. It also answers whether the device has a
 * connected, or only a slow, network, with several names for the same checks. The second wraps
 * Glide: each loader first goes through a private with() that returns null for a missing ImageView
 * or an unusable context or fragment, so the whole chain is skipped. Corner radii are in dp,
 * converted through ResourceUtils, and a radius of zero or less loads without rounding.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.base.ContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File

/**
 * 页面/网络是否可用, 以及 ImageLoaderUtils 背后的 Glide 加载 (radius 等圆角以 dp 计).
 */
object NetworkUtils {

    // ---- 页面与网络 ----

    /** context 为空, 或其 Activity 已结束/销毁 */
    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean =
        context == null || (context is Activity && (context.isFinishing || context.isDestroyed))

    @JvmStatic
    fun isInvalid(context: Context?): Boolean = isContextInvalid(context)

    @JvmStatic
    fun isUnavailable(context: Context?): Boolean = isContextInvalid(context)

    @JvmStatic
    fun isActivityInvalid(context: Context?): Boolean = isContextInvalid(context)

    @JvmStatic
    fun isDestroyed(context: Context?): Boolean = isContextInvalid(context)

    @JvmStatic
    fun isActivityFinished(context: Context?): Boolean = isContextInvalid(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // Falls back to the application context. If neither context exists, or the service is not
        // a ConnectivityManager, cm is null and the result is false.
        val cm = (context ?: ContextHolder.getAppContext())
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Only an active network that reports connected counts; one still connecting gives false.
        return cm?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkUnavailable(context: Context?): Boolean = !isNetworkAvailable(context)

    /** No network, or one whose downstream bandwidth is below 150 kbps. */
    @JvmStatic
    fun isWeakNetwork(context: Context?): Boolean {
        // Unlike isNetworkAvailable, a missing context or manager is reported as weak (true).
        val cm = (context ?: ContextHolder.getAppContext())
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        if (cm.activeNetworkInfo?.isConnected != true) return true
        // No capabilities for the active network gives false, so a connected network of unknown
        // speed is not treated as weak.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        val kbps = caps.linkDownstreamBandwidthKbps
        // The range is 1 to 149 inclusive: 100 kbps counts as weak, while 150 and 0 do not.
        return kbps in 1 until 150
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    // ---- 图片加载 ----

    private const val DEFAULT_RADIUS = 8

    /**
     * Radii reach Glide's RoundedCorners in pixels through this conversion.
     */
    private fun dp(context: Context, value: Int): Int = ResourceUtils.dpToPx(context, value)

    /**
     * Gate for every loader that takes a Context. It returns null when iv is null or the context
     * is invalid, so a non-null result means context and iv are both non-null, which the !! in
     * each caller relies on.
     */
    private fun with(context: Context?, iv: ImageView?): com.bumptech.glide.RequestManager? =
        if (iv == null || isContextInvalid(context)) null else Glide.with(context!!)

    /**
     * Gate for fragment loaders: the fragment must be attached (context non-null).
     * Glide.with(fragment) ties the request to the fragment's lifecycle, so it pauses and clears
     * with it.
     */
    private fun with(fragment: Fragment?, iv: ImageView?): com.bumptech.glide.RequestManager? =
        if (iv == null || fragment?.context == null) null else Glide.with(fragment)

    /**
     * CenterCrop runs first so the image fills the view's shape, then RoundedCorners clips the
     * corners of that result. A radius of 0 or below returns the builder unchanged.
     */
    private fun RequestBuilder<Drawable>.rounded(context: Context, radius: Int): RequestBuilder<Drawable> =
        if (radius > 0) transform(CenterCrop(), RoundedCorners(dp(context, radius))) else this

    @JvmStatic
    fun initImageLoader(context: Context) {
        // Glide.get builds the Glide singleton now, so the first image load does not pay for
        // setting it up.
        Glide.get(context)
    }

    @JvmStatic
    fun pauseLoading(context: Context) {
        // Stops queued and running requests of this context's RequestManager until resumeRequests
        // is called on it.
        if (!isContextInvalid(context)) Glide.with(context).pauseRequests()
    }

    @JvmStatic
    fun getDimensionPixels(resId: Int): Int =
        ContextHolder.getAppContext()?.resources?.getDimensionPixelSize(resId) ?: 0

    @JvmStatic
    fun loadUrl(context: Context?, url: String?, iv: ImageView?) {
        // No placeholder, transform or size is set; the chain ends at with() when the page is
        // gone.
        with(context, iv)?.load(url)?.into(iv!!)
    }

    /** The object as Java callers name it (NetworkUtils.instance). */
    @JvmField
    val instance: NetworkUtils = this

    /** An address or Uri, with radius (dp), its placeholder and its error image. */
    @JvmStatic
    fun loadImage(context: Context?, model: Any?, radius: Int, placeholder: Int, error: Int, iv: ImageView?) {
        // Glide applies the rounding only to the loaded image, not to the placeholder or error
        // drawables, so those show unrounded.
        with(context, iv)?.load(model)?.placeholder(placeholder)?.error(error)?.rounded(context!!, radius)?.into(iv!!)
    }

    @JvmStatic
    fun loadUrlDefault(context: Context?, url: String?, iv: ImageView?) = loadUrl(context, url, iv)

    @JvmStatic
    fun loadUrlNoHolder(context: Context?, url: String?, iv: ImageView?) = loadUrl(context, url, iv)

    @JvmStatic
    fun loadUrlWithHolder(context: Context?, url: String?, iv: ImageView?) = loadUrl(context, url, iv)

    @JvmStatic
    fun loadUrlSimple(context: Context?, url: String?, iv: ImageView?) = loadUrl(context, url, iv)

    @JvmStatic
    fun loadUrlFade(context: Context?, url: String?, iv: ImageView?) {
        // The cross-fade blends from the placeholder or previous image into the new one.
        with(context, iv)?.load(url)?.transition(DrawableTransitionOptions.withCrossFade())?.into(iv!!)
    }

    @JvmStatic
    fun loadUrlCircle(context: Context?, url: String?, iv: ImageView?) {
        // circleCrop crops to a centered circle; no radius is involved.
        with(context, iv)?.load(url)?.circleCrop()?.into(iv!!)
    }

    @JvmStatic
    fun loadUrlRounded(context: Context?, url: String?, target: ImageView?) =
        loadUrlSize(context, url, target, DEFAULT_RADIUS)

    /** 圆角 ratioVal (dp) */
    @JvmStatic
    fun loadUrlSize(context: Context?, url: String?, iv: ImageView?, ratioVal: Int) {
        // ratioVal 0 loads with neither CenterCrop nor corners, the same as loadUrl.
        with(context, iv)?.load(url)?.rounded(context!!, ratioVal)?.into(iv!!)
    }

    @JvmStatic
    fun loadUrlPlaceHolder(context: Context?, url: String?, target: ImageView?, radius: Int) =
        loadUrlSize(context, url, target, radius)

    @JvmStatic
    fun loadUrlDimens(context: Context?, url: String?, iv: ImageView?, radius: Int) =
        loadUrlSize(context, url, iv, radius)

    @JvmStatic
    fun loadUrlTransform(context: Context?, url: String?, iv: ImageView?, ratioVal: Int) =
        loadUrlSize(context, url, iv, ratioVal)

    @JvmStatic
    fun loadUrlOutline(context: Context?, url: String?, iv: ImageView?, ratioVal: Int) =
        loadUrlSize(context, url, iv, ratioVal)

    @JvmStatic
    fun loadUrlCorners(context: Context?, url: String?, iv: ImageView?, ratioVal: Int) =
        loadUrlSize(context, url, iv, ratioVal)

    @JvmStatic
    fun loadUrlWithRes(context: Context?, url: String?, iv: ImageView?, ratioVal: Int) =
        loadUrlSize(context, url, iv, ratioVal)

    /** 按 width x height 像素加载 */
    @JvmStatic
    fun loadUrlSize(context: Context?, url: String?, iv: ImageView?, width: Int, height: Int) {
        // width and height are pixels, handed to Glide as the request size in place of the view's
        // measured size.
        with(context, iv)?.load(url)?.override(width, height)?.into(iv!!)
    }

    @JvmStatic
    fun loadUrlWithSize(context: Context?, url: String?, iv: ImageView?, width: Int, height: Int) =
        loadUrlSize(context, url, iv, width, height)

    @JvmStatic
    fun loadUrlScaled(context: Context?, url: String?, iv: ImageView?, width: Int, height: Int) =
        loadUrlSize(context, url, iv, width, height)

    @JvmStatic
    fun loadUrlSizeFit(context: Context?, url: String?, iv: ImageView?, width: Int, height: Int) {
        // fitCenter scales the whole image to fit inside width by height, while loadUrlCenter's
        // centerCrop fills it and trims the overflow.
        with(context, iv)?.load(url)?.override(width, height)?.fitCenter()?.into(iv!!)
    }

    @JvmStatic
    fun loadUrlCenter(context: Context?, url: String?, iv: ImageView?, width: Int, height: Int) {
        with(context, iv)?.load(url)?.override(width, height)?.centerCrop()?.into(iv!!)
    }

    /** 圆角 radius(dp)，加载中与加载失败时显示 placeholder */
    @JvmStatic
    fun loadUrlRadiusPlaceholder(context: Context?, url: String?, iv: ImageView?, radius: Int, placeholder: Drawable?) {
        // The same drawable stands in while loading and on failure, and, as in loadImage, the
        // rounding does not apply to it.
        with(context, iv)?.load(url)?.rounded(context!!, radius)?.placeholder(placeholder)?.error(placeholder)?.into(iv!!)
    }

    /** 加载失败或加载中显示 defaultResId */
    @JvmStatic
    fun loadUrlWithError(context: Context?, url: String?, iv: ImageView?, defaultResId: Int) {
        // One resource covers both the loading and failed states.
        with(context, iv)?.load(url)?.placeholder(defaultResId)?.error(defaultResId)?.into(iv!!)
    }

    @JvmStatic
    fun loadResId(context: Context?, resId: Int, iv: ImageView?) {
        // A resource id goes through Glide like a URL, so it gets the same page-gone check and
        // caching.
        with(context, iv)?.load(resId)?.into(iv!!)
    }

    @JvmStatic
    fun loadResIdPlaceholder(context: Context?, resId: Int, iv: ImageView?) = loadResId(context, resId, iv)

    @JvmStatic
    fun loadResIdCompat(context: Context?, resId: Int, iv: ImageView?) = loadResId(context, resId, iv)

    @JvmStatic
    fun loadResIdPlain(context: Context?, resId: Int, iv: ImageView?) = loadResId(context, resId, iv)

    @JvmStatic
    fun loadResIdSized(context: Context?, resId: Int, iv: ImageView?, ratioVal: Int) {
        // ratioVal is in dp, with the same rounding rule as loadUrlSize.
        with(context, iv)?.load(resId)?.rounded(context!!, ratioVal)?.into(iv!!)
    }

    @JvmStatic
    fun loadResource(context: Context?, resId: Int, iv: ImageView?, ratioVal: Int) =
        loadResIdSized(context, resId, iv, ratioVal)

    @JvmStatic
    fun loadFile(context: Context?, file: File?, iv: ImageView?, ratioVal: Int) {
        // A local file gets the same dp rounding, and 0 loads it unchanged.
        with(context, iv)?.load(file)?.rounded(context!!, ratioVal)?.into(iv!!)
    }

    @JvmStatic
    fun loadDrawable(context: Context?, drawable: Drawable?, iv: ImageView?) {
        with(context, iv)?.load(drawable)?.into(iv!!)
    }

    @JvmStatic
    fun loadDrawableDefault(context: Context?, drawable: Drawable?, iv: ImageView?) =
        loadDrawable(context, drawable, iv)

    @JvmStatic
    fun loadDrawableSize(context: Context?, drawable: Drawable?, iv: ImageView?, width: Int, height: Int) {
        // The size is in pixels, as in loadUrlSize.
        with(context, iv)?.load(drawable)?.override(width, height)?.into(iv!!)
    }

    @JvmStatic
    fun loadDrawableRadius(context: Context?, drawable: Drawable?, iv: ImageView?, ratioVal: Int) {
        // Same rounding rule as the URL loaders; a radius of 0 or below leaves the drawable
        // unrounded.
        with(context, iv)?.load(drawable)?.rounded(context!!, ratioVal)?.into(iv!!)
    }

    @JvmStatic
    fun loadFragmentUrl(fragment: Fragment?, url: String?, iv: ImageView?) {
        // Fragment loaders use the fragment gate instead of isContextInvalid, so a detached
        // fragment skips the load.
        with(fragment, iv)?.load(url)?.into(iv!!)
    }

    @JvmStatic
    fun loadFragmentUrlDefault(fragment: Fragment?, url: String?, iv: ImageView?) =
        loadFragmentUrl(fragment, url, iv)

    /** 与 iv 同在 rl 中; 图片只加载进 iv */
    @JvmStatic
    fun loadFragmentUrlWithLayout(fragment: Fragment?, url: String?, iv: ImageView?, rl: RelativeLayout?) =
        loadFragmentUrl(fragment, url, iv)

    @JvmStatic
    fun loadFragmentDrawable(fragment: Fragment?, drawable: Drawable?, iv: ImageView?) {
        with(fragment, iv)?.load(drawable)?.into(iv!!)
    }

    @JvmStatic
    fun loadFragmentUrlSize(fragment: Fragment?, url: String?, iv: ImageView?, width: Int, height: Int) {
        with(fragment, iv)?.load(url)?.override(width, height)?.into(iv!!)
    }

    @JvmStatic
    fun loadFragmentUrlResized(fragment: Fragment?, url: String?, iv: ImageView?, width: Int, height: Int) =
        loadFragmentUrlSize(fragment, url, iv, width, height)

    /**
     * Requests a square: size 100 asks Glide for 100 by 100 px.
     */
    @JvmStatic
    fun loadFragmentUrlSized(fragment: Fragment?, url: String?, iv: ImageView?, size: Int) =
        loadFragmentUrlSize(fragment, url, iv, size, size)

    /** 加载中与失败时显示 res */
    @JvmStatic
    fun loadFragmentUrlRes(fragment: Fragment?, url: String?, iv: ImageView?, res: Int) {
        // One resource covers both the loading and failed states.
        with(fragment, iv)?.load(url)?.placeholder(res)?.error(res)?.into(iv!!)
    }

    @JvmStatic
    fun loadFragmentUrlRadius(fragment: Fragment?, url: String?, iv: ImageView?, ratioVal: Int) {
        // The fragment's context is needed for the dp conversion, so a detached fragment returns
        // before with() is even called.
        val context = fragment?.context ?: return
        with(fragment, iv)?.load(url)?.rounded(context, ratioVal)?.into(iv!!)
    }

    @JvmStatic
    fun loadFragmentUrlHolder(fragment: Fragment?, url: String?, iv: ImageView?, ratioVal: Int) =
        loadFragmentUrlRadius(fragment, url, iv, ratioVal)
}
