package app.image.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picture before it is uploaded: `ImageCompressor.with(context).load(file).get()` gives
 * a JPEG copy in the cache whose longer side is at most [MAX_SIDE] pixels. A file that cannot be
 * decoded as a picture is given back as it is.
 */
class ImageCompressor private constructor(private val context: Context) {

    private var source: File? = null

    fun load(file: File): ImageCompressor {
        source = file
        return this
    }

    fun get(): File {
        val file = source ?: throw IllegalStateException("no file loaded")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file
        val dir = File(context.cacheDir, "compressed").apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}_${file.nameWithoutExtension}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return out
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80

        @JvmStatic
        fun with(context: Context): ImageCompressor = ImageCompressor(context)
    }
}
