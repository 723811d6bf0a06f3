/*
 * Builds a dialog that shows two caller-supplied strings in an inflated layout, with an optional
 * callback on its single button. The nested Builder collects the values through chained setters.
 * build() then inflates the layout, fills the two text views, wires the button and returns the
 * dialog without showing it. The click handler reaches the listener through a static helper, which
 * passes the dialog and BUTTON_NEUTRAL as the button id.
 */
package usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torvenix.pellanix.usercenter.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReceiveAchievementsDialog extends Dialog {
    public ReceiveAchievementsDialog(@NotNull Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * 领取成就的弹窗，包括成就值和暴击率
     **/
    public static final class Builder {
        @NotNull
        public final Context context;
        @Nullable
        public String achievementValue;
        @Nullable
        public String criticalHitRate;
        @Nullable
        public DialogInterface.OnClickListener buttonListener;

        public Builder(@NotNull Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            this.context = mContext;
        }

        @NotNull
        public final ReceiveAchievementsDialog.Builder setAchievementValue(@Nullable String achievementValue) {
            // Null is allowed, and build() hands it straight to TextView.setText, which leaves the
            // field empty.
            this.achievementValue = achievementValue;
            return this;
        }

        /**
         * Reads buttonListener at click time, not at build time. A later setButtonListener call on
         * the same builder therefore changes what an existing dialog's button does, and setting it
         * to null makes the click do nothing.
         */
        public static final void build$onButtonClick(ReceiveAchievementsDialog.Builder builder, ReceiveAchievementsDialog dialog, View v) {
            Intrinsics.checkNotNullParameter(builder, "this$0");
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            DialogInterface.OnClickListener listener = builder.buttonListener;
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
            }
        }
        @NotNull
        public final ReceiveAchievementsDialog.Builder setCriticalHitRate(@Nullable String criticalHitRate) {
            this.criticalHitRate = criticalHitRate;
            return this;
        }

        @NotNull
        public final ReceiveAchievementsDialog.Builder setButtonListener(@Nullable DialogInterface.OnClickListener click) {
            this.buttonListener = click;
            return this;
        }

        @NotNull
        public final ReceiveAchievementsDialog build() {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            ReceiveAchievementsDialog dialog = new ReceiveAchievementsDialog(this.context, R.style.BMDialog);
            // Inflated with a null parent, so the root's own layout params are dropped; the
            // explicit MATCH_PARENT width by WRAP_CONTENT height below supplies them.
            View layout = layoutInflater.inflate(R.layout.dialog_receive_achievements, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);

            ((TextView) layout.findViewById(R.id.tv_achievement_value)).setText(achievementValue);
            ((TextView) layout.findViewById(R.id.tv_critical_hit_rate)).setText(criticalHitRate);

            Button button = layout.findViewById(R.id.btn_well);

            // If no listener is set at build time, the button gets no click handler, so tapping it
            // runs nothing from this builder.
            if (this.buttonListener != null) {
                button.setOnClickListener(v -> build$onButtonClick(this, dialog, v));
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
