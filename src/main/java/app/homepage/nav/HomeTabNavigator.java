package app.homepage.nav;

import android.app.Activity;

import com.torvenix.pellanix.basecommons.ui.router.PageRouter;
import com.torvenix.pellanix.basecommons.ui.router.tab.BottomTab;

import org.jetbrains.annotations.NotNull;

/**
 * 首页
 */
public abstract class HomeTabNavigator<T> extends h.j.a.b.a.c0.a<T> {

    /**
     * The context must be an Activity; any other context makes the cast throw ClassCastException
     * before navigation starts.
     */
    public final void openHomePage(@NotNull BottomTab pageBt) {
        PageRouter.with((Activity) getContext()).page("homepage").tab(pageBt).navigate();
    }
}
