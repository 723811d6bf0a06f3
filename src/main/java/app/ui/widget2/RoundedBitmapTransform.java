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

import o.e3.x.l0;
import o.e3.x.w_2;
import o.i0;

@i0(d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J(\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u0003H\u0014J\u0010\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0016R\u0011\u0010\u0005\u001a\u00020\u00068F\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u0015", d2 = {"Lcom/torvenix/pellanix/basecommons/view/GlideRoundTransform;", "Lcom/bumptech/glide/load/resource/bitmap/BitmapTransformation;", "dp", "", "(I)V", "id", "", "getId",
		"()Ljava/lang/String;", "transform", "Landroid/graphics/Bitmap;", "pool", "Lcom/bumptech/glide/load/engine/bitmap_recycle/BitmapPool;", "toTransform", "outWidth", "outHeight", "updateDiskCacheKey", "", "messageDigest", "Ljava/security/MessageDigest;", "Companion", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class RoundedBitmapTransform extends h_2 {
	
	@s.d.a.d_2 public static final BitmapHelper companion = new BitmapHelper(null);
    public static float pixelRadius;
	
	public RoundedBitmapTransform(int dp) {
		super();
		RoundedBitmapTransform.pixelRadius = dp * Resources.getSystem().getDisplayMetrics().density;
	}

	public static final float getPixelRadius() {
		return RoundedBitmapTransform.pixelRadius;
	}
	
	@s.d.a.d_2
	@Override
	public Bitmap a(@s.d.a.d_2 h.h.a.q.p.a0.e_2 pool,
			@s.d.a.d_2 Bitmap toTransform, int outWidth, int outHeight) {
		l0.e(pool, "pool");
		l0.e(toTransform, "toTransform");
		Bitmap bitmap = g0.a(pool, toTransform, outWidth, outHeight);
		return BitmapHelper.roundBitmap(companion, pool, bitmap);
	}

	@s.d.a.d_2
	public final String getCacheKey() {
		return RoundedBitmapTransform.class.getName() + o.f3.d_2.A(RoundedBitmapTransform.pixelRadius);
	}

	@Override
	public void a(@s.d.a.d_2 MessageDigest messageDigest) {
		l0.e(messageDigest, "messageDigest");
	}
	
	public static final class BitmapHelper {
		
		public BitmapHelper() {}
		
		public static final Bitmap roundBitmap(BitmapHelper helper, h.h.a.q.p.a0.e_2 pool, Bitmap bitmap) {
			return helper.createRoundedBitmap(pool, bitmap);
		}
		
		private Bitmap createRoundedBitmap(h.h.a.q.p.a0.e_2 pool, Bitmap source) {
			if (source == null) {
				Bitmap bitmap = pool.a(0, 0, Bitmap.Config.ARGB_8888);
				l0.d(bitmap, "pool[0, 0, Bitmap.Config.ARGB_8888]");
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
					l0.d(bitmap, "pool[0, 0, Bitmap" + ".Config.ARGB_8888]");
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
