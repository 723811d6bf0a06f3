/*
 * Shows a dialog that lets the user choose a custom avatar or the default one, sliding in with the
 * BottomAnimStyle animation. It reads the limit days from the cached user info and shows a notice
 * only when the value is not zero. Four click targets are wired: the avatar layout opens the user
 * agreement web page, while the dialog layout, the cancel text and the divider call the
 * onSelectCustom, onSelectDefault and onClose callbacks. None of the handlers dismiss the dialog
 * themselves, so closing it is left to those callbacks.
 */
package usercenter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenix.pellanix.usercenter.R;

import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.usercenter.binding.CustomAvatarDialogBinding;
import app.util.AppInfo;
import app.util.ArouterUtils;
import app.util.ViewClickUtils;

import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomAvatarDialog extends BamenAbsDialog {
    @NotNull
    public final CustomAvatarDialogBinding binding;

    /**
     * The three callbacks are run with no arguments, each from its own view's click.
     */
    public CustomAvatarDialog(@Nullable final Context context, @NotNull final Function0<Unit> onSelectCustom, @NotNull final Function0<Unit> onSelectDefault, @NotNull final Function0<Unit> onClose) {
        super(context);
        CustomAvatarDialogBinding inflate = CustomAvatarDialogBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = inflate;
        setContentView(this.binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both the size and the animation style are applied to the same window after the content
        // view is set.
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setWindowAnimations(R.style.BottomAnimStyle);
        }
        CustomAvatarDialogBinding customAvatarDialogBinding = this.binding;
        // With a null context the whole limit-days block is skipped, so confirmText keeps whatever
        // visibility the layout gives it.
        if (context != null) {
            SystemUserCache userCache = UserInfoCache.Companion.getUserInfo();
            // Missing cached user info counts as a limit of 0, which hides the notice.
            int limitDays = userCache != null ? userCache.getLimitDays() : 0;
            if (limitDays == 0) {
                // The notice takes no space when there is no limit.
                customAvatarDialogBinding.confirmText.setVisibility(View.GONE);
            } else {
                customAvatarDialogBinding.confirmText.setVisibility(View.VISIBLE);
                // The day count fills the string's placeholder, so a limit of 7
                // shows 7 in the text.
                customAvatarDialogBinding.confirmText.setText(context.getString(R.string.auditing_avatar_limit_days, new Object[]{limitDays}));
            }
        }
        RelativeLayout relativeLayout = customAvatarDialogBinding.avatarLayout;
        ViewClickUtils.clickNoRepeat(relativeLayout, 400L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                openAbout(view);
                return Unit.INSTANCE;
            }

            private void openAbout(@NotNull View view) {
                Bundle bundle = new Bundle();
                // The user agreement URL gets "#3" appended and is opened through the
                // "/webModule/WebViewActivity" route, with the "url" and "title" bundle keys.
                bundle.putString("url", AppInfo.getUserAgreementUrl(context) + "#3");
                // With a null context the title is null.
                bundle.putString("title", context != null ? context.getString(R.string.about_user) : null);
                ArouterUtils.navigator.navigateWithBundle(bundle, "/webModule/WebViewActivity");
            }
        });
        LinearLayout linearLayout = customAvatarDialogBinding.dialogLayout;
        ViewClickUtils.clickNoRepeat(linearLayout, 400L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                selectCustom(view);
                return Unit.INSTANCE;
            }

            private void selectCustom(@NotNull View view) {
                // Only the caller's callback runs; the dialog stays open unless that callback
                // closes it.
                onSelectCustom.invoke();
            }
        });
        TextView textView = customAvatarDialogBinding.cancelText;
        ViewClickUtils.clickNoRepeat(textView, 400L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                selectDefault(view);
                return Unit.INSTANCE;
            }

            private void selectDefault(@NotNull View view) {
                onSelectDefault.invoke();
            }
        });
        View view = customAvatarDialogBinding.divider;
        ViewClickUtils.clickNoRepeat(view, 400L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                close(view);
                return Unit.INSTANCE;
            }

            private void close(@NotNull View view) {
                // The divider view doubles as the close control here.
                onClose.invoke();
            }
        });
    }

    /**
     * Gives callers access to the inflated views, for example to change texts after construction.
     */
    @NotNull
    public final CustomAvatarDialogBinding getBinding() {
        return this.binding;
    }
}
