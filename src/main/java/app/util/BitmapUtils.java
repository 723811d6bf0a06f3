/*
 * Static Bitmap helpers: lowering JPEG quality until the encoded image fits a size in KB, scaling
 * to a size or by a factor, decoding bytes at a reduced sample size, cutting a thumbnail and
 * drawing a Drawable into a Bitmap. decodeSampledBytes reads the bounds first and lets
 * calculateSampleSize pick a power-of-two sample size from them.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/*
Bitmap相关工具类
 */

public class BitmapUtils {


    /**
     *
     * 图片压缩
     */
    public static Bitmap compressToSize(Bitmap image, int maxSize) {

        // The lossless PNG is only the first size test; if it already fits, it is decoded and
        // returned with no JPEG pass.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 95;
        // Sizes are compared in whole KB, so 103,423 bytes counts as 100 and passes a maxSize of
        // 100. Qualities 95 down to 5 are tried, at most 19 passes, and the quality-5 result is
        // returned even if it is still too big.
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();
            boolean isCompress = image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            Log.e("jdoe",isCompress+"   "+options+"  :  "+baos.toByteArray().length);
            if (options <= 5) {
                break;
            }
            options -= 5;// 每次都减少5
        }
        return BitmapFactory.decodeByteArray(baos.toByteArray(),0,baos.toByteArray().length);
    }

    /**
     * @param bitmap 素材位图
     * @param targetWidth 目标span(宽像素)
     * @param targetHeight 目标span(高像素)
     * @return  指定比例的位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int srcWidth=bitmap.getWidth();
        int srcHeight=bitmap.getHeight();
        // Each axis scales on its own, so the aspect ratio is not kept: 200x100 to 100x100 gives
        // sx 0.5 and sy 1.0.
        float sx = ((float) targetWidth/srcWidth);
        float sy = ((float) targetHeight/srcHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        Bitmap dst=Bitmap.createBitmap(bitmap, 0,0, srcWidth, srcHeight, matrix, true);

        return dst;
    }

    /**
     * 从bytes中读取采样后的bitmap
     * @param bytes
     * @param reqWidth       缩略图的宽
     * @param reqHeight      缩略图的高
     * @return
     */
    public static Bitmap decodeSampledBytes(byte bytes[], int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 加载图片的边界数据，不把完整数据加载到内存
        options.inJustDecodeBounds = true;
        // 获取资源图片的边界数据
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // 计算采样比例
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        // 把数据加载到内存
        options.inJustDecodeBounds = false;
        // Bounds-only decoding is off now, so this decode applies the sample size; the first pass
        // returned no bitmap, only outWidth and outHeight.
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return bitmap;
    }

    /**
     * 采样比例 例如 4 表示 取1/4的采样比例
     * @param options
     * @param reqWidth       缩略图的宽
     * @param reqHeight      缩略图的高
     * @return
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth,
                                          int reqHeight) {
        // 图片的原始高宽
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqHeight) {
            // 对半计算比例
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfWidth / inSampleSize) >= reqWidth
                    && (halfHeight / inSampleSize) >= reqHeight) {
                // Doubling stops once a halved side divided by the size falls below the request,
                // so the result is a power of two, at least 1. Example: 4000x3000 with a 500x500
                // request goes 1, 2, 4 and stops at 4 because 1500 / 4 = 375 < 500; decoding then
                // gives about 1000x750.
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     *
     * @param targetBitmap 目标图片
     * @param scaleFactor 原图片缩放倍数
     * @return 返回缩放之后的图片
     */
    public static Bitmap scaleBitmapByFactor(Bitmap targetBitmap, float scaleFactor) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        return Bitmap.createBitmap(targetBitmap, 0, 0,
                targetBitmap.getWidth(), targetBitmap.getHeight(), matrix, true);
    }


    /**
     * 获取图片的缩略图
     * @param bitmap
     * @return
     */
    public static Bitmap makeThumbnail(Bitmap bitmap) {
        // 缩略图目标宽高
        final int THUMBAIL_W = 146;
        final int THUMBAIL_H = 146;

        float width = bitmap.getWidth(); // 获取位图宽度
        float height = bitmap.getHeight(); // 获取位图高度
        float scaleW = THUMBAIL_W / width;
        float scaleH = THUMBAIL_H / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);

        /* 先设置缩放比例进行缩 */
        bitmap = Bitmap.createBitmap(bitmap, 15, 15,(int) (width - 30),(int) (height-30), matrix, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int w_scale = 1;//定义宽缩放比例
        int h_scale = 1;//定义高缩放比例

        // Integer division lifts the sample size above 1 only for a side of 292 px or more, e.g.
        // 300 / 146 = 2.
        if(bitmap.getWidth()>THUMBAIL_W){
            w_scale=bitmap.getWidth()/THUMBAIL_W;
        }

        if(bitmap.getHeight()>THUMBAIL_H){
            h_scale=bitmap.getHeight()/THUMBAIL_H;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inSampleSize = Math.max(w_scale,h_scale); //获取最大缩放比例

        return BitmapFactory.decodeByteArray(baos.toByteArray(),0, baos.toByteArray().length, options);
    }

    /**
     * 缩略图
     *
     * @param bitmap 图片
     * @param width  缩略图宽度
     * @param height 缩略图高度
     * @return 指定宽高的缩略图
     */
    public static Bitmap scaleBitmapTo(Bitmap bitmap, int width, int height) {
        // Width and height are set separately, so a 200x100 bitmap asked for 50x50 is stretched.
        Bitmap after = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return after;
    }

    /**
     * 根据Drawable对象获取Bitmap对象
     * @param drawable
     * @return Bitmap对象
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so the bitmap is at least 1x1. Opaque
        // drawables get RGB_565, at half the memory of ARGB_8888; the rest keep their alpha.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, as a drawable paints only inside them; this makes it
        // fill the whole bitmap.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
