/*
 * Keeps one WindowContent in a static field, shared by every AppHolder object, and answers queries
 * about it: whether it is dismissable, which view it shows and whether it can show for a given
 * Context. Each query gives false or null while nothing is held.
 */
package app.util;

import android.content.Context;
import android.view.View;

import app.home.callback.WindowContent;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 主界面持有者
 */
public final class AppHolder {
    @NotNull
    public static final AppHolder instance = new AppHolder();
    public AppHolder() {
    }

    @Nullable
    public static WindowContent mainApp;

    public final void setMainApp(@NotNull WindowContent mainApp) {
        Intrinsics.checkNotNullParameter(mainApp, "mainApp");
        AppHolder.mainApp = mainApp;
    }

    @Nullable
    public final WindowContent getMainApp() {
        return mainApp;
    }

    public final boolean isReady() {
        return mainApp != null && mainApp.isDismissable();
    }

    @Nullable
    public final View getMainView() {
        return mainApp != null ? mainApp.getContentView() : null;
    }

    /**
     * Unlike setMainApp, which rejects null, this accepts null, so it is the way to clear the
     * holder.
     */
    public final void replaceMainApp(@Nullable WindowContent newMainApp) {
        mainApp = newMainApp;
    }

    public final boolean checkContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return mainApp != null ? mainApp.canShow(context) : false;
    }
}
