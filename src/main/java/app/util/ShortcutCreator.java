/*
 * Picks the shortcut icon, then hands it to pin: a Glide-loaded bitmap when an icon URL is given
 * and the load succeeds, otherwise the app's launcher icon. The pin request is made on every path
 * except a launcher that cannot pin or a load cleared before it ends.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import web.view.WebViewActivity;

/**
 * 为网页游戏创建桌面快捷方式：图标取游戏图标（取不到时用应用图标），点击后在应用内打开游戏网页
 */
public final class ShortcutCreator {

    /**
     * Shared instance; the class holds no other state.
     */
    @NotNull
    public static final ShortcutCreator instance = new ShortcutCreator();

    public void createShortcut(@NotNull Activity activity, @NotNull String appId, @NotNull String iconUrl, @NotNull String name, @NotNull String url) {
        // Checked first, so no icon is fetched for a launcher that cannot pin.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            ToastHelper.showToast(activity, "当前桌面不支持添加快捷方式");
            return;
        }
        if (TextUtils.isEmpty(iconUrl)) {
            pin(activity, appId, IconCompat.createWithResource(activity, activity.getApplicationInfo().icon), name, url);
            return;
        }
        Glide.with(activity).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                pin(activity, appId, IconCompat.createWithBitmap(resource), name, url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                pin(activity, appId, IconCompat.createWithResource(activity, activity.getApplicationInfo().icon), name, url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void pin(Activity activity, String appId, IconCompat icon, String name, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Shortcut intents must carry an action, so ACTION_VIEW is set.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        // An empty name falls back to the app's label; the title extra still gets the name as
        // passed.
        String label = TextUtils.isEmpty(name) ? activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString() : name;
        // The id depends only on appId, so each game has one shortcut id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, "web_game_" + appId)
                .setShortLabel(label)
                .setIcon(icon)
                .setIntent(intent)
                .build();
        // No callback is passed, so nothing reports whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(activity, info, null);
    }
}
