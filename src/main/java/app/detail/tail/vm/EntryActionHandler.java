package app.detail.tail.vm;

import android.content.Context;
import android.view.View;

import app.base.vm.BaseViewModel;
import app.config.AppConfig;
import app.util.PageJumpRouter;

import o.e3.x.l0;

import s.d.a.d_2;

/**
 * Each handler opens a web page whose address is read from AppConfig at click time, using the
 * clicked view's context.
 */
public final class EntryActionHandler extends BaseViewModel {


    public final void showAgeDescription(@d_2 View view) {
        l0.e(view, "view");
        PageJumpRouter router = PageJumpRouter.instance;
        Context context = view.getContext();
        String ageRequireUrl = AppConfig.ageRequireUrl;
        l0.d(ageRequireUrl, "APPLICABLE_AGE_DESCRIPTION");
        // All three handlers pass the same 1 and empty string, so only the URL differs between
        // them.
        router.goWebView(context, ageRequireUrl, 1, "");
    }

    public final void showDiscountGame(@d_2 View view) {
        l0.e(view, "view");
        PageJumpRouter router = PageJumpRouter.instance;
        Context context = view.getContext();
        String discountGameUrl = AppConfig.discountGameUrl;
        l0.d(discountGameUrl, "ZK_DISCOUNTGAME");
        router.goWebView(context, discountGameUrl, 1, "");
    }

    public final void showCloudPhoneAppointment(@d_2 View view) {
        l0.e(view, "view");
        PageJumpRouter router = PageJumpRouter.instance;
        Context context = view.getContext();
        String reservesUrl = AppConfig.reservesUrl;
        l0.d(reservesUrl, "CLOUD_PHONE_APPOINTMENT");
        router.goWebView(context, reservesUrl, 1, "");
    }


}
