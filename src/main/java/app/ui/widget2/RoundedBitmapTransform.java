/*
 * A Glide transformation that center-crops the image to the requested size, then draws it as a
 * rounded rectangle into a pooled ARGB_8888 bitmap. The corner radius is given in dp and converted
 * to pixels with the system display density. The drawing is done by the nested BitmapHelper
 * through the shared companion instance. transform passes this instance's own radius, while the
 * helper's two-argument path reads the static pixelRadius.
 */
package app.ui.widget2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundedBitmapTransform extends BitmapTransformation {
	
	@org.jetbrains.annotations.NotNull public static final BitmapHelper companion = new BitmapHelper(null);
    /**
     * Overwritten by every constructor, so it holds the radius of the most recently created
     * instance across the whole process.
     */
    public static float pixelRadius;
	private final float radius;
	
	public RoundedBitmapTransform(int dp) {
		super();
		// For example, 8 dp at a density of 2.75 gives a radius of 22.0 px; using the system
		// resources means the default display's density.
		radius = dp * Resources.getSystem().getDisplayMetrics().density;
		RoundedBitmapTransform.pixelRadius = radius;
	}

	public static final float getPixelRadius() {
		return RoundedBitmapTransform.pixelRadius;
	}
	
	@org.jetbrains.annotations.NotNull
	@Override
	protected Bitmap transform(@org.jetbrains.annotations.NotNull BitmapPool pool,
			@org.jetbrains.annotations.NotNull Bitmap toTransform, int outWidth, int outHeight) {
		Intrinsics.checkNotNullParameter(pool, "pool");
		Intrinsics.checkNotNullParameter(toTransform, "toTransform");
		Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
		return companion.createRoundedBitmap(pool, bitmap, radius);
	}

	@org.jetbrains.annotations.NotNull
	public final String getCacheKey() {
		// The key combines the class name and the pixel radius, so transforms with different radii
		// get different keys.
		return RoundedBitmapTransform.class.getName() + String.valueOf(radius);
	}

	@Override
	public void updateDiskCacheKey(@org.jetbrains.annotations.NotNull MessageDigest messageDigest) {
		// No bytes are written into the digest; only the null check runs.
		Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
	}
	
	public static final class BitmapHelper {
		
		public BitmapHelper() {}
		
		/**
		 * Takes the helper explicitly and uses the shared pixelRadius rather than any instance's
		 * radius.
		 */
		public static final Bitmap roundBitmap(BitmapHelper helper, BitmapPool pool, Bitmap bitmap) {
			return helper.createRoundedBitmap(pool, bitmap);
		}
		
		private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source) {
			return createRoundedBitmap(pool, source, RoundedBitmapTransform.getPixelRadius());
		}
		
		private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source, float radius) {
			// A null source yields an empty 0x0 bitmap from the pool instead of throwing.
			if (source == null) {
				Bitmap bitmap = pool.get(0, 0, Bitmap.Config.ARGB_8888);
				Intrinsics.checkNotNullExpressionValue(bitmap, "pool[0, 0, Bitmap.Config.ARGB_8888]");
				return bitmap;
			} else {
				// The output is the same size as the source; since transform center-crops first,
				// this is normally outWidth by outHeight.
				Bitmap roundedBitmap = pool.get(source.getWidth(), source.getHeight(),
						Bitmap.Config.ARGB_8888);
				if (roundedBitmap == null) {
					// Allocates directly when the pool returns nothing.
					roundedBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
				}
				
				Canvas canvas = null;
				if (roundedBitmap != null) {
					canvas = new Canvas(roundedBitmap);
				}
				
				Paint paint = new Paint();
				// The CLAMP shader maps the source one-to-one onto the canvas, so drawRoundRect
				// fills the rectangle with the image and leaves the corners outside the curve
				// undrawn.
				paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
				paint.setAntiAlias(true);
				RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
				if (canvas != null) {
					canvas.drawRoundRect(rect, radius, radius, paint);
				}

				// Returns the drawn bitmap, or an empty 0x0 pooled bitmap if no bitmap could be
				// obtained at all.
				if (roundedBitmap == null) {
					Bitmap bitmap = pool.get(0, 0, Bitmap.Config.ARGB_8888);
					Intrinsics.checkNotNullExpressionValue(bitmap, "pool[0, 0, Bitmap" + ".Config.ARGB_8888]");
					return bitmap;
				} else {
					return roundedBitmap;
				}
			}
		}
		
		// Kotlin default-constructor marker overload
		public BitmapHelper(DefaultConstructorMarker marker) {
			this();
		}
	}
	
}
