package app.util;

import android.content.Context;
import android.view.View;

import app.home.callback.WindowContent;

import o.e3.x.l0;
import s.d.a.d_2;
import s.d.a.e_2;

/**
 * 主界面持有者
 */
public final class AppHolder {
    @d_2
    public static final AppHolder instance = new AppHolder();
    public AppHolder() {
    }

    /**
     * Static, so the held window is shared by every AppHolder instance.
     */
    @e_2
    public static WindowContent mainApp;

    public final void setMainApp(@d_2 WindowContent mainApp) {
        l0.e(mainApp, "mainApp");
        AppHolder.mainApp = mainApp;
    }

    @e_2
    public final WindowContent getMainApp() {
        return mainApp;
    }

    public final boolean isReady() {
        return mainApp != null && mainApp.isDismissable();
    }

    @e_2
    public final View getMainView() {
        return mainApp != null ? mainApp.getContentView() : null;
    }

    public final void replaceMainApp(@e_2 WindowContent newMainApp) {
        // Accepts null, which clears the holder. isReady and checkContext then return false, and
        // getMainView returns null.
        mainApp = newMainApp;
    }

    public final boolean checkContext(@d_2 Context context) {
        l0.e(context, "context");
        return mainApp != null ? mainApp.canShow(context) : false;
    }
}
