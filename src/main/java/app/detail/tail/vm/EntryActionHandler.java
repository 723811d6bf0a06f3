/*
 * Click handlers for a detail page, each opening a web page whose address is read from global
 * config and using the clicked view's context to start it. All three follow the same path: check
 * the view, read the address, check that it is not null, and hand it to the router with the same
 * extra arguments.
 */
package app.detail.tail.vm;

import android.content.Context;
import android.view.View;

import app.base.vm.BaseViewModel;
import app.core.base.config.AppConfig;
import app.util.PageJumpRouter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EntryActionHandler extends BaseViewModel {


    public final void showAgeDescription(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PageJumpRouter router = PageJumpRouter.INSTANCE;
        Context context = view.getContext();
        String ageRequireUrl = AppConfig.ageRequireUrl;
        // Throws if the configured address is null instead of opening a blank page, and the string
        // names the config entry in the error.
        Intrinsics.checkNotNullExpressionValue(ageRequireUrl, "APPLICABLE_AGE_DESCRIPTION");
        // The trailing 1 and empty string are passed identically by all three handlers.
        router.goWebView(context, ageRequireUrl, 1, "");
    }

    public final void showDiscountGame(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PageJumpRouter router = PageJumpRouter.INSTANCE;
        Context context = view.getContext();
        String discountGameUrl = AppConfig.discountGameUrl;
        Intrinsics.checkNotNullExpressionValue(discountGameUrl, "ZK_DISCOUNTGAME");
        router.goWebView(context, discountGameUrl, 1, "");
    }

    public final void showCloudPhoneAppointment(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PageJumpRouter router = PageJumpRouter.INSTANCE;
        Context context = view.getContext();
        String reservesUrl = AppConfig.reservesUrl;
        Intrinsics.checkNotNullExpressionValue(reservesUrl, "CLOUD_PHONE_APPOINTMENT");
        router.goWebView(context, reservesUrl, 1, "");
    }


}
