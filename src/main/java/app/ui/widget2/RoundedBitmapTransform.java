package app.ui.widget2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import h.h.a.q.r.d.g0;
import h.h.a.q.r.d.h_2;

import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import o.e3.x.w_2;

public final class RoundedBitmapTransform extends h_2 {
	
	@org.jetbrains.annotations.NotNull public static final BitmapHelper companion = new BitmapHelper(null);
    public static float pixelRadius;
	
	public RoundedBitmapTransform(int dp) {
		super();
		RoundedBitmapTransform.pixelRadius = dp * Resources.getSystem().getDisplayMetrics().density;
	}

	public static final float getPixelRadius() {
		return RoundedBitmapTransform.pixelRadius;
	}
	
	@org.jetbrains.annotations.NotNull
	@Override
	public Bitmap a(@org.jetbrains.annotations.NotNull h.h.a.q.p.a0.e_2 pool,
			@org.jetbrains.annotations.NotNull Bitmap toTransform, int outWidth, int outHeight) {
		Intrinsics.checkNotNullParameter(pool, "pool");
		Intrinsics.checkNotNullParameter(toTransform, "toTransform");
		Bitmap bitmap = g0.a(pool, toTransform, outWidth, outHeight);
		return BitmapHelper.roundBitmap(companion, pool, bitmap);
	}

	@org.jetbrains.annotations.NotNull
	public final String getCacheKey() {
		return RoundedBitmapTransform.class.getName() + o.f3.d_2.A(RoundedBitmapTransform.pixelRadius);
	}

	@Override
	public void a(@org.jetbrains.annotations.NotNull MessageDigest messageDigest) {
		Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
	}
	
	public static final class BitmapHelper {
		
		public BitmapHelper() {}
		
		public static final Bitmap roundBitmap(BitmapHelper helper, h.h.a.q.p.a0.e_2 pool, Bitmap bitmap) {
			return helper.createRoundedBitmap(pool, bitmap);
		}
		
		private Bitmap createRoundedBitmap(h.h.a.q.p.a0.e_2 pool, Bitmap source) {
			if (source == null) {
				Bitmap bitmap = pool.a(0, 0, Bitmap.Config.ARGB_8888);
				Intrinsics.checkNotNullExpressionValue(bitmap, "pool[0, 0, Bitmap.Config.ARGB_8888]");
				return bitmap;
			} else {
				Bitmap roundedBitmap = pool.a(source.getWidth(), source.getHeight(),
						Bitmap.Config.ARGB_8888);
				if (roundedBitmap == null) {
					roundedBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
				}
				
				Canvas canvas = null;
				if (roundedBitmap != null) {
					canvas = new Canvas(roundedBitmap);
				}
				
				Paint paint = new Paint();
				paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
				paint.setAntiAlias(true);
				RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
				if (canvas != null) {
					canvas.drawRoundRect(rect, RoundedBitmapTransform.getPixelRadius(), RoundedBitmapTransform.getPixelRadius(), paint);
				}

				if (roundedBitmap == null) {
					Bitmap bitmap = pool.a(0, 0, Bitmap.Config.ARGB_8888);
					Intrinsics.checkNotNullExpressionValue(bitmap, "pool[0, 0, Bitmap" + ".Config.ARGB_8888]");
					return bitmap;
				} else {
					return roundedBitmap;
				}
			}
		}
		
		// Kotlin default-constructor marker overload
		public BitmapHelper(w_2 marker) {
			this();
		}
	}
	
}
