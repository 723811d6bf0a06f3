package app.upload.apkicon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.TextView
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import java.io.ByteArrayOutputStream

/**
 * Turns an app icon into the bytes that are uploaded (JPEG).
 */
object ImageBytesUtils {

    /** The icon drawn into a bitmap and compressed as JPEG; an empty array for no icon. */
    @JvmStatic
    fun drawableToBytes(drawable: Drawable?): ByteArray {
        if (drawable == null) {
            return ByteArray(0)
        }
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }

    /**
     * A new tag view of a game row: the tag's trimmed name, small and centred, on a fresh copy of
     * the given tag background.
     */
    @JvmStatic
    fun applyTag(backgroundRes: Int, tag: TagsEntity, tv: TextView) {
        val density = tv.resources.displayMetrics.density
        tv.text = tag.name?.trim() ?: ""
        tv.textSize = 10f
        tv.gravity = Gravity.CENTER
        tv.setPadding((4 * density).toInt(), (1 * density).toInt(), (4 * density).toInt(), (1 * density).toInt())
        tv.background = tv.context.getDrawable(backgroundRes)?.mutate()
    }
}
