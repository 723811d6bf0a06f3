package app.homepage.nav;

import android.app.Activity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import org.jetbrains.annotations.NotNull;

import app.core.shared.commons.widget.guide.PageRouter;
import app.core.shared.commons.widget.guide.model.GuideBuilder;

/**
 * 首页
 */
public abstract class HomeTabNavigator<T> extends BaseItemProvider<T> {

    /**
     * The context must be an Activity; any other context makes the cast throw ClassCastException
     * before the guide is shown.
     */
    public final void openHomePage(@NotNull GuideBuilder pageBt) {
        PageRouter.with((Activity) getContext()).setLabel("homepage").addGuidePage(pageBt).show();
    }
}
