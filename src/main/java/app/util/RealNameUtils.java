/*
 * Checks whether the user must be asked for real-name authentication. A cached state of 1 or 2 is
 * passed straight to the callback, while any other value, including null, shows a two-button
 * dialog whose listener reports back instead.
 */
package app.util;

import android.content.Context;

import com.torvenix.pellanix.basecommons.R;

import app.dialog.DialogHelper;
import app.download.okhttp.UserInfoCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RealNameUtils {

    @NotNull
    public static final RealNameUtils instance = new RealNameUtils();

    public final void clickRealName(@NotNull Context context, @NotNull Function1<? super Integer, Unit> realNameStatus) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(realNameStatus, "realNameStatus");

        // 状态为1或2时直接回调，否则弹出实名认证提示
        Integer realNameState = UserInfoCache.CachedIdentifiers.getRealNameState();
        // The null check is needed because comparing a null Integer with 1 would unbox it and
        // throw a NullPointerException.
        if (realNameState != null && realNameState == 1) {
            realNameStatus.invoke(realNameState);
            return;
        }
        if (realNameState != null && realNameState == 2) {
            realNameStatus.invoke(realNameState);
            return;
        }
        // In the dialog case the callback is not called here. RealNameDialogListener calls it
        // later with 0 when a button is clicked.
        DialogHelper.instance
                .showAltButtons(context,
                        context.getString(R.string.real_name_tips),
                        context.getString(R.string.real_name_introduction),
                        context.getString(R.string.cancel),
                        context.getString(R.string.real_name_authentication),
                        new RealNameDialogListener(realNameStatus)).show();

    }

}
