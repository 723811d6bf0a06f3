/*
 * Shows a full-width dialog that displays a rank's image, name and rich-text description taken
 * from a RankInfo. A click on the title opens the rank's jump URL through PageJumpRouter, and the
 * confirm button dismisses the dialog. Both handlers are attached with
 * ViewClickUtils.clickNoRepeat using the same 400L argument.
 */
package usercenter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvenix.pellanix.basecommons.bean.RankInfo;

import app.download.okhttp.CommonUtils;
import app.usercenter.binding.UserRankDialogBinding;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;

import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BmUserRankDialog extends BamenAbsDialog {
    @NotNull
    public final UserRankDialogBinding binding;

    /**
     * When info is null, the image and texts keep their layout defaults, the title gets no click
     * handler, and only the confirm button is wired.
     */
    public BmUserRankDialog(@Nullable final Context context, @Nullable final RankInfo info) {
        super(context);
        UserRankDialogBinding inflate = UserRankDialogBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = inflate;
        setContentView(this.binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Runs after setContentView so the full-width, wrap-height size applies to the window
            // holding the inflated root.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        UserRankDialogBinding userRankDialogBinding = this.binding;
        if (info != null) {
            ImageLoaderUtils.loadUrlRounded(context, info.getOpenImg(), userRankDialogBinding.logoImage);
            userRankDialogBinding.rankText.setText(info.getName());
            // The description goes through CommonUtils.toSpanned, so it is shown as a Spanned and
            // not as a plain string.
            userRankDialogBinding.subtitleText.setText(CommonUtils.INSTANCE.toSpanned(info.getDesc()));
            AppCompatTextView titleText = userRankDialogBinding.titleText;
            ViewClickUtils.clickNoRepeat(titleText, 400L, new Function1<View, Unit>() {
                public Unit invoke(View view) {
                    jumpUrl(view);
                    return Unit.INSTANCE;
                }

                private void jumpUrl(@NotNull View view) {
                    // Uses the context and info captured from the constructor and passes null as
                    // the third argument.
                    PageJumpRouter.jumpByUrl(context, info.getJumpUrl(), null);
                }
            });
        }
        AppCompatButton appCompatButton = userRankDialogBinding.confirmButton;
        ViewClickUtils.clickNoRepeat(appCompatButton, 400L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                dismissDialog(view);
                return Unit.INSTANCE;
            }

            private void dismissDialog(@NotNull View view) {
                BmUserRankDialog.this.dismiss();
            }
        });
    }

    /**
     * Exposes the binding so callers can reach the dialog's views after it is built.
     */
    @NotNull
    public final UserRankDialogBinding getBinding() {
        return this.binding;
    }
}
