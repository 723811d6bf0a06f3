package app.util;

import android.content.Context;

import com.torvenix.pellanix.basecommons.R;

import app.dialog.DialogHelper;
import app.download.okhttp.UserInfoCache;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\"\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0012\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\u00040\b\u00a8\u0006\n"},
        d2 = {"Lcom/torvenix/pellanix/basecommons/utils/RealNameUtils;", "", "()V", "clickRealName", "", "context", "Landroid/content/Context;", "realNameStatus", "Lkotlin/Function1;", "", "baseCommons_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class RealNameUtils {

    @NotNull
    public static final RealNameUtils instance = new RealNameUtils();

    public final void clickRealName(@NotNull Context context, @NotNull Function1<? super Integer, Unit> realNameStatus) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(realNameStatus, "realNameStatus");

        // 状态为1或2时直接回调，否则弹出实名认证提示
        Integer realNameState = UserInfoCache.CachedIdentifiers.getRealNameState();
        if (realNameState != null && realNameState == 1) {
            realNameStatus.invoke(realNameState);
            return;
        }
        if (realNameState != null && realNameState == 2) {
            realNameStatus.invoke(realNameState);
            return;
        }
        DialogHelper.instance
                .buildTwoButtons(context,
                        context.getString(R.string.real_name_tips),
                        context.getString(R.string.real_name_introduction),
                        context.getString(R.string.__picker_cancel),
                        context.getString(R.string.real_name_authentication),
                        new RealNameDialogListener(realNameStatus)).show();

    }

}
