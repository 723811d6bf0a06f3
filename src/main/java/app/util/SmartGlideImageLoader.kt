/*
 * Supplies images to an XPopup image viewer in one of two display modes chosen at construction. In
 * the default mode each page is a PhotoView whose pan and zoom are mirrored onto the snapshot. In
 * big-image mode each page is a SubsamplingScaleImageView that tiles large files. loadSnapshot
 * fills the snapshot first; loadImage then copies that snapshot into the new page as a placeholder
 * and starts a Glide file download, and FileLoadTarget replaces the placeholder when the file
 * arrives. Both download targets compare the image size with the screen to choose between a direct
 * Glide load and a downscaled, rotated bitmap.
 */
package app.util

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.util.ImageDownloadTarget
import com.lxj.xpopup.util.SSIVListener
import com.lxj.xpopup.util.XPopupUtils
import java.io.File

/**
 * 图片长按事件已经处理
 *
 *
 * 根据图片的尺寸及 ImageView 的尺寸来展示图片
 *
 *
 * 如果图片深宽比大于imageView,适应宽度显示（保证图片的宽度和imageview的宽度一致），否则适应高度显示
 */

class SmartGlideImageLoader : XPopupImageLoader {
    /**
     * Drawable resource shown when a download fails; it stays 0 unless a constructor supplies it.
     */
    private var errImg = 0

    /**
     * When true, loadImage builds a SubsamplingScaleImageView and loadSnapshot downloads the file
     * before decoding it; otherwise a PhotoView and a plain Glide load are used.
     */
    private var mBigImage = false

    constructor()
    constructor(errImgRes: Int) {
        this.errImg = errImgRes
    }
    constructor(
        bigImage: Boolean,
        errImgRes: Int
    ) : this(errImgRes) {
        this.mBigImage = bigImage
    }
    private fun buildBigImageView(
        popupView: ImageViewerPopupView,
        progressBar: ProgressBar,
        realPosition: Int
    ): SubsamplingScaleImageView {

        val imageView =
            SubsamplingScaleImageView(popupView.context)
        // Subsampling views express their zoom limits in dpi, so these two calls fix the zoom
        // range for every big-image page.
        imageView.setMinimumDpi(1)
        imageView.setMaximumDpi(320)
        imageView.setDoubleTapZoomDuration(250)
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        imageView.setOnStateChangedListener(StateChangeListener())
        // A single tap closes the whole viewer, not just this page.
        imageView.setOnClickListener(View.OnClickListener { popupView.dismiss() })
        if (popupView.longPressListener != null) {
            imageView.setOnLongClickListener(View.OnLongClickListener {
                popupView.longPressListener.onLongPressed(popupView, realPosition)
                // Returning false reports the long press as not consumed.
                false
            })
        }
        return imageView
    }

    private fun buildPhotoView(
        popupView: ImageViewerPopupView,
        snapshotView: PhotoView?,
        realPosition: Int
    ): PhotoView {

        val photoView = PhotoView(popupView.context)
        // Zoom stays off until FileLoadTarget has the downloaded file, and it turns zoom back on
        // after both success and failure.
        photoView.setZoomable(false)
        // Keeps the snapshot aligned with this page by copying the supplementary matrix after
        // every pan or zoom; nothing is copied when there is no snapshot.
        photoView.setOnMatrixChangeListener {
            if (snapshotView != null) {
                val matrix = Matrix()
                photoView.getSuppMatrix(matrix)
                snapshotView.setSuppMatrix(matrix)
            }
        }
        photoView.setOnClickListener(View.OnClickListener { popupView.dismiss() })
        if (popupView.longPressListener != null) {
            photoView.setOnLongClickListener(View.OnLongClickListener {
                popupView.longPressListener.onLongPressed(popupView, realPosition)
                false
            })
        }
        return photoView
    }

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {

        if (mBigImage) {
            // Copies the source thumbnail first so the snapshot shows something while the full
            // file downloads; any exception from the copy is ignored.
            if (srcView != null && srcView.drawable != null) {
                try {
                    snapshot.setImageDrawable(
                        srcView.drawable.constantState?.newDrawable()
                    )
                } catch (ignore: Exception) {
                }
            }
            // Downloads the file rather than a decoded bitmap, so SnapshotLoadTarget can read the
            // size and rotation degree before choosing how to decode it.
            Glide.with(snapshot).downloadOnly().load(uri).into(SnapshotLoadTarget(snapshot))
        } else {
            // 按原始尺寸加载
            Glide.with(snapshot).load(uri).override(Target.SIZE_ORIGINAL).into(
                snapshot
            )
        }
    }

    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: ProgressBar
    ): View {

        // FileLoadTarget hides the progress bar for PhotoView pages and on failure; in big-image
        // mode it is handed on to SSIVListener instead.
        progressBar.visibility = View.VISIBLE
        val view: View =
            if (mBigImage) buildBigImageView(popupView, progressBar, position) else buildPhotoView(
                popupView,
                snapshot,
                position
            )
        val context = view.context
        if (snapshot.drawable != null) {
            // The snapshot is reused as a placeholder only when its tag matches this position. The
            // PhotoView gets a fresh drawable from the same constant state, and the subsampling
            // view gets a bitmap rendered from the snapshot view.
            if (snapshot.getTag() as Int == position) if (view is PhotoView) {
                try {
                    view.setImageDrawable(snapshot.drawable.constantState?.newDrawable())
                } catch (ignore: Exception) {
                }
            } else {
                (view as SubsamplingScaleImageView).setImage(
                    ImageSource.bitmap(
                        XPopupUtils.view2Bitmap(
                            snapshot
                        )
                    )
                )
            }
        }

        // The loader itself is passed in so the target can read errImg, and the target replaces
        // whatever placeholder was set above.
        Glide.with(view).downloadOnly().load(uri).into(FileLoadTarget(progressBar, view, this, context))

        return view
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        var file: File? = null
        file = try {
            // Blocks the calling thread until Glide has the file; any failure is printed and
            // yields null instead of being thrown.
            Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return file
    }

    /**
     * Decodes the downloaded file into the snapshot once it is available.
     */
    private class SnapshotLoadTarget(private val snapshot: PhotoView) :
        ImageDownloadTarget() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        override fun onResourceReady(
            resource: File,
            transition: Transition<in File>?
        ) {

            super.onResourceReady(resource, transition)
            val degree = XPopupUtils.getImageDegree(resource.absolutePath)
            val screenWidth = XPopupUtils.getAppWidth(snapshot.context)
            val screenHeight = XPopupUtils.getScreenHeight(snapshot.context)
            val size: IntArray = XPopupUtils.getImageSize(resource)
            // Images that fit the screen in both dimensions are loaded by Glide at their exact
            // pixel size, for example 800 by 600 on a 1080 by 2340 screen.
            if (size[0] <= screenWidth && size[1] <= screenHeight) {
                Glide.with(snapshot)
                    .load(resource)
                    .apply(RequestOptions().override(size[0], size[1]))
                    .into(snapshot)
            } else {
                // Larger images are decoded scaled to the screen bounds and then rotated by the
                // file's degree about a center taken from the original dimensions, so a 4000 by
                // 3000 photo rotates about 2000, 1500.
                val bitmap = XPopupUtils.getBitmap(
                    resource,
                    screenWidth,
                    screenHeight
                )
                val newBitmap = XPopupUtils.rotate(
                    bitmap,
                    degree,
                    size[0] / 2f,
                    size[1] / 2f
                )
                snapshot.setImageBitmap(newBitmap)
            }
        }
    }

    /**
     * Receives the full download for the page built in loadImage and shows it in whichever view
     * type that page uses.
     */
    private class FileLoadTarget(
        private val progressBar: ProgressBar,
        private val view: View,
        private val loader: SmartGlideImageLoader,
        private val context: Context
    ) : ImageDownloadTarget() {


        override fun onLoadFailed(errorDrawable: Drawable?) {

            super.onLoadFailed(errorDrawable)
            progressBar.visibility = View.GONE
            if (view is PhotoView) {
                // On failure the error resource is shown, and a PhotoView gets zoom back so it
                // behaves like a loaded page.
                view.setImageResource(loader.errImg)
                view.setZoomable(true)
            } else {
                (this.view as SubsamplingScaleImageView).setImage(ImageSource.resource(loader.errImg))
            }
        }

        override fun onResourceReady(
            resource: File,
            transition: Transition<in File>?
        ) {
            super.onResourceReady(resource, transition)

            // PhotoView pages allow images up to twice the screen size before downscaling. On a
            // 1080 by 2340 screen the limits are 2160 by 4680, so a 2000 by 3000 image loads
            // directly, while a 3000 by 5000 one is decoded to fit.
            val maxWidth = XPopupUtils.getAppWidth(context) * 2
            val maxHeight = XPopupUtils.getScreenHeight(context) * 2
            val size: IntArray = XPopupUtils.getImageSize(resource)
            val degree = XPopupUtils.getImageDegree(resource.absolutePath)
            if (view is PhotoView) {
                progressBar.visibility = View.GONE
                view.setZoomable(true)
                if (size[0] <= maxWidth && size[1] <= maxHeight) {
                    Glide.with(view).load(resource)
                        .apply(
                            RequestOptions()
                                .error(loader.errImg)
                                .override(size[0], size[1])
                        )
                        .into(view)
                } else {
                    val bitmap = XPopupUtils.getBitmap(
                        resource,
                        maxWidth,
                        maxHeight
                    )
                    val newBitmap = XPopupUtils.rotate(
                        bitmap,
                        degree,
                        size[0] / 2f,
                        size[1] / 2f
                    )
                    view.setImageBitmap(newBitmap)
                }
            } else {

                val subsamplingScaleImageView =
                    view as SubsamplingScaleImageView
                var v = false
                // Compares height-to-width ratios. A 1000 by 4000 image (ratio 4) on a 1080 by
                // 2340 screen (about 2.17) counts as tall, so it starts at the top edge and true
                // is passed to SSIVListener; wider shapes are centred inside.
                v = if (size[1] * 1f / size[0] > XPopupUtils.getScreenHeight(context) * 1f / XPopupUtils.getAppWidth(context)) {
                    subsamplingScaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
                    true
                } else {
                    subsamplingScaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                    false
                }
                // Holds the image area in pixels, and a zero area skips the double-tap setting so
                // the division below never divides by zero.
                val pictureSizeRatio = size[0] * size[1]
                if (pictureSizeRatio != 0) {
                    // Integer division of screen area by image area: 1080 by 2340 (2,527,200) over
                    // a 1000 by 1000 image gives 2, so double tap zooms to 160 dpi. An image
                    // larger than the screen gives 0, and the dpi is left unchanged.
                    val screenSizeRatio = XPopupUtils.getAppHeight(context) * XPopupUtils.getAppWidth(context) / pictureSizeRatio
                    if (screenSizeRatio > 0) {
                        subsamplingScaleImageView.let {
                            it.setDoubleTapZoomDpi(320 / screenSizeRatio)
                        }
                    }
                }
                // Applies the rotation degree read from the file to the tiled display.
                subsamplingScaleImageView.orientation = degree
                subsamplingScaleImageView.setOnImageEventListener(
                    SSIVListener(
                        subsamplingScaleImageView,
                        progressBar,
                        loader.errImg,
                        v,
                        resource
                    )
                )
                // A screen-sized bitmap is decoded up front as a preview; if decoding returns
                // null, the image is set without one.
                var bitmap = XPopupUtils.getBitmap(
                    resource,
                    XPopupUtils.getAppWidth(context),
                    XPopupUtils.getScreenHeight(context)
                )
                // The URI source carries the dimensions already read, and the cached bitmap serves
                // as the preview while tiles load.
                subsamplingScaleImageView.setImage(
                    ImageSource.uri(Uri.fromFile(resource))
                        .dimensions(size[0], size[1])
                    ,
                    bitmap?.let { ImageSource.cachedBitmap(it) }
                )
            }
        }

    }

    private class StateChangeListener : SubsamplingScaleImageView.DefaultOnStateChangedListener() {
        override fun onCenterChanged(newCenter: PointF, origin: Int) {
            super.onCenterChanged(newCenter, origin)
        }
    }
}
