/*
 * Reads and writes on/off switches kept in the private "pref_setting" file. Each public setter or
 * getter names one key and delegates to writeBoolean or readBoolean. Those helpers open the file
 * afresh on every call and carry the default used when the key has never been written. Writes
 * commit synchronously, so a read straight after a write sees the new value.
 */
package app.download.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.ContextHolder;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsPrefs {

    @NotNull
    public static final String prefFile = "pref_setting";

    /**
     * Separate from appDownloadWifiKey: the two flags are stored under different keys and default
     * differently, false here and true for the other.
     */
    @NotNull
    public static final String downloadWifiKey = "download_iswifi";

    @NotNull
    public static final String appDownloadWifiKey = "bm_app_download_wifi";

    @NotNull
    public static final String pushSwitchKey = "bm_app_push_switch";

    @NotNull
    public static final String billSwitchKey = "bm_app_bill_switch";

    @NotNull
    public static final String messageDisplayKey = "bm_message_display_switch";

    @NotNull
    public static final SettingsPrefs INSTANCE = new SettingsPrefs();

    private SettingsPrefs() {
    }


    @JvmStatic
    public static final void setDownloadWifi(@NotNull Context context, boolean enable) {
        Intrinsics.checkNotNullParameter(context, "context");
        INSTANCE.writeBoolean(context, prefFile, downloadWifiKey, enable);
    }


    @JvmStatic
    public static final boolean isDownloadWifi(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults to false when nothing has been stored.
        return INSTANCE.readBoolean(context, prefFile, downloadWifiKey, false);
    }


    @JvmStatic
    public static final void setMessageDisplay(@NotNull Context context, boolean enable) {
        Intrinsics.checkNotNullParameter(context, "context");
        INSTANCE.writeBoolean(context, prefFile, messageDisplayKey, enable);
    }

    @JvmStatic
    public static final boolean isMessageDisplay(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults to true until setMessageDisplay stores a value.
        return INSTANCE.readBoolean(context, prefFile, messageDisplayKey, true);
    }

    @JvmStatic
    public static final void setPushEnabled(@NotNull Context context, boolean enable) {
        Intrinsics.checkNotNullParameter(context, "context");
        INSTANCE.writeBoolean(context, prefFile, pushSwitchKey, enable);
    }

    @JvmStatic
    public static final boolean isPushEnabled(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults to true when nothing has been stored.
        return INSTANCE.readBoolean(context, prefFile, pushSwitchKey, true);
    }

    @JvmStatic
    public static final void setBillEnabled(@NotNull Context context, boolean enable) {
        Intrinsics.checkNotNullParameter(context, "context");
        INSTANCE.writeBoolean(context, prefFile, billSwitchKey, enable);
    }

    @JvmStatic
    public static final boolean isBillEnabled(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults to false when nothing has been stored.
        return INSTANCE.readBoolean(context, prefFile, billSwitchKey, false);
    }

    /**
     * Instance methods, reached through INSTANCE, unlike the static setters above.
     */
    public final void setAppDownloadWifi(@NotNull Context context, boolean enable) {
        Intrinsics.checkNotNullParameter(context, "context");
        writeBoolean(context, prefFile, appDownloadWifiKey, enable);
    }

    public final boolean isAppDownloadWifi(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return readBoolean(context, prefFile, appDownloadWifiKey, true);
    }

    /**
     * prefFile and key come from the caller, so the helper serves any preference file; a value
     * stored under the key with a non-boolean type makes getBoolean throw ClassCastException.
     */
    public final boolean readBoolean(@NotNull Context context, @Nullable String prefFile,
                                     @Nullable String key, boolean defult) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences pref = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        return pref.getBoolean(key, defult);
    }

    public final void writeBoolean(@NotNull Context context, @Nullable String prefFile,
                                   @Nullable String key, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor
                = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Reads the same key and default as isDownloadWifi, taking its context from
     * ContextHolder.getAppContext so no caller context is needed.
     */
    public static final boolean isDownloadWifiDefault() {
        return INSTANCE.readBoolean(
                ContextHolder.getAppContext(),
                prefFile,
                downloadWifiKey,
                false);
    }

    @JvmStatic
    public static void noop() {
    }
}
