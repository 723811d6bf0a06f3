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
import h.h.a.b
import h.h.a.u.i_2
import h.h.a.u.n.f_2
import h.y.b.i.d_2
import h.y.b.i.h_2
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
    private var errImg = 0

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
        // A minimum dpi of 1 permits very deep zoom; 320 bounds how far out the image scales.
        imageView.setMinimumDpi(1)
        imageView.setMaximumDpi(320)
        imageView.setDoubleTapZoomDuration(250)
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        imageView.setOnStateChangedListener(StateChangeListener())
        imageView.setOnClickListener(View.OnClickListener { popupView.g() })
        if (popupView.n0 != null) {
            imageView.setOnLongClickListener(View.OnLongClickListener {
                popupView.n0.a(popupView, realPosition)
                // Returning false leaves the long press unconsumed.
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
        // Zoom stays off until FileLoadTarget enables it on success or error.
        photoView.setZoomable(false)
        photoView.setOnMatrixChangeListener {
            if (snapshotView != null) {
                val matrix = Matrix()
                photoView.b(matrix)
                snapshotView.d(matrix)
            }
        }
        photoView.setOnClickListener(View.OnClickListener { popupView.g() })
        if (popupView.n0 != null) {
            photoView.setOnLongClickListener(View.OnLongClickListener {
                popupView.n0.a(popupView, realPosition)
                false
            })
        }
        return photoView
    }

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {

        if (mBigImage) {
            if (srcView != null && srcView.drawable != null) {
                try {
                    // A new drawable from the constant state avoids sharing the source view's
                    // instance; failures are ignored so the load below still runs.
                    snapshot.setImageDrawable(
                        srcView.drawable.constantState?.newDrawable()
                    )
                } catch (ignore: Exception) {
                }
            }
            b.a(snapshot).f().a(uri).b(SnapshotLoadTarget(snapshot))
        } else {
            // 按原始尺寸加载
            b.a(snapshot).a(uri).d(Int.MIN_VALUE).a(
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

        // The PhotoView path hides this in FileLoadTarget; the big-image path hands the bar to the
        // image event listener.
        progressBar.visibility = View.VISIBLE
        val view: View =
            if (mBigImage) buildBigImageView(popupView, progressBar, position) else buildPhotoView(
                popupView,
                snapshot,
                position
            )
        val context = view.context
        if (snapshot.drawable != null) {
            // The snapshot's drawable is reused as a placeholder only when its tag equals this
            // position; the else pairs with the view-type check, not the tag check.
            if (snapshot.getTag() as Int == position) if (view is PhotoView) {
                try {
                    view.setImageDrawable(snapshot.drawable.constantState?.newDrawable())
                } catch (ignore: Exception) {
                }
            } else {
                (view as SubsamplingScaleImageView).setImage(
                    ImageSource.bitmap(
                        h_2.d(
                            snapshot
                        )
                    )
                )
            }
        }

        b.a(view).f().a(uri).b(FileLoadTarget(progressBar, view, this, context))

        return view
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        var file: File? = null
        // Any failure is printed and reported as null instead of thrown.
        file = try {
            b.e(context).f().a(uri).U().get()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return file
    }

    private class SnapshotLoadTarget(private val snapshot: PhotoView) :
        d_2() {
        override fun b(errorDrawable: Drawable?) {
            super.b(errorDrawable)
        }

        override fun a(
            resource: File,
            transition: f_2<in File>?
        ) {

            super.a(resource, transition)
            val degree = h_2.a(resource.absolutePath)
            val screenWidth = h_2.d(snapshot.context)
            val screenHeight = h_2.e(snapshot.context)
            val size: IntArray = h_2.a(resource)
            // The snapshot is held to the bounds themselves, while FileLoadTarget allows twice
            // them.
            if (size[0] <= screenWidth && size[1] <= screenHeight) {
                b.a(snapshot)
                    .a(resource)
                    .a(i_2().a(size[0], size[1]))
                    .a(snapshot)
            } else {
                val bitmap = h_2.a(
                    resource,
                    screenWidth,
                    screenHeight
                )
                val newBitmap = h_2.a(
                    bitmap,
                    degree,
                    size[0] / 2f,
                    size[1] / 2f
                )
                snapshot.setImageBitmap(newBitmap)
            }
        }
    }

    private class FileLoadTarget(
        private val progressBar: ProgressBar,
        private val view: View,
        private val loader: SmartGlideImageLoader,
        private val context: Context
    ) : d_2() {


        override fun b(errorDrawable: Drawable?) {

            super.b(errorDrawable)
            progressBar.visibility = View.GONE
            if (view is PhotoView) {
                view.setImageResource(loader.errImg)
                view.setZoomable(true)
            } else {
                (this.view as SubsamplingScaleImageView).setImage(ImageSource.resource(loader.errImg))
            }
        }

        override fun a(
            resource: File,
            transition: f_2<in File>?
        ) {
            super.a(resource, transition)

            // Images up to twice these bounds load at their own size; e.g. 2000x3000 with bounds
            // 2160x4800 fits. Larger ones are decoded against the bounds and set as a bitmap.
            val maxWidth = h_2.d(context) * 2
            val maxHeight = h_2.e(context) * 2
            val size: IntArray = h_2.a(resource)
            val degree = h_2.a(resource.absolutePath)
            if (view is PhotoView) {
                progressBar.visibility = View.GONE
                view.setZoomable(true)
                if (size[0] <= maxWidth && size[1] <= maxHeight) {
                    b.a(view).a(resource)
                        .a(
                            i_2()
                                .b(loader.errImg)
                                .a(size[0], size[1])
                        )
                        .a(view)
                } else {
                    val bitmap = h_2.a(
                        resource,
                        maxWidth,
                        maxHeight
                    )
                    val newBitmap = h_2.a(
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
                // Images taller than the screen by height/width ratio are aligned to the start;
                // e.g. 1080x5000 gives 4.63, above 2340/1080 ≈ 2.17. The ratio uses the values
                // SnapshotLoadTarget names screenHeight and screenWidth. v passes this choice on
                // to the image event listener.
                v = if (size[1] * 1f / size[0] > h_2.e(context) * 1f / h_2.d(context)) {
                    subsamplingScaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
                    true
                } else {
                    subsamplingScaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                    false
                }
                // Despite the name this is a pixel count; zero means no size was read, and
                // skipping avoids dividing by it.
                val pictureSizeRatio = size[0] * size[1]
                if (pictureSizeRatio != 0) {
                    // Integer division: 200,000 pixels against a product of 2,000,000 gives 10, so
                    // double-tap zoom uses 32 dpi. A picture larger than the product gives 0, and
                    // the default dpi is kept.
                    val screenSizeRatio = h_2.f(context) * h_2.d(context) / pictureSizeRatio
                    if (screenSizeRatio > 0) {
                        subsamplingScaleImageView.let {
                            it.setDoubleTapZoomDpi(320 / screenSizeRatio)
                        }
                    }
                }
                // The library accepts only 0, 90, 180, 270 or its EXIF constant here.
                subsamplingScaleImageView.orientation = degree
                subsamplingScaleImageView.setOnImageEventListener(
                    h.y.b.i.f_2(
                        subsamplingScaleImageView,
                        progressBar,
                        loader.errImg,
                        v,
                        resource
                    )
                )
                var bitmap = h_2.a(
                    resource,
                    h_2.d(context),
                    h_2.e(context)
                )
                // The library requires explicit dimensions when a preview is supplied; a null
                // bounded bitmap just means no preview.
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
