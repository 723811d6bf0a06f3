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

import o.e3.x.l0;
import o.i0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(
        d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u0007B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005¢\u0006\u0002\u0010\u0006¨\u0006\b"},
        d2 = {"Lcom/torvenix/pellanix/usercenter/dialog/ReceiveAchievementsDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "themeResId", "", "(Landroid/content/Context;I)V", "Builder", "userCenter_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class ReceiveAchievementsDialog extends Dialog {
    public ReceiveAchievementsDialog(@d_2 Context context, int themeResId) {
        super(context, themeResId);
        l0.e(context, "context");
    }

    /**
     * 领取成就的弹窗，包括成就值和暴击率
     **/
    public static final class Builder {
        @d_2
        public final Context context;
        @e_2
        public String achievementValue;
        @e_2
        public String criticalHitRate;
        @e_2
        public DialogInterface.OnClickListener buttonListener;

        public Builder(@d_2 Context mContext) {
            l0.e(mContext, "mContext");
            this.context = mContext;
        }

        @d_2
        public final ReceiveAchievementsDialog.Builder setAchievementValue(@e_2 String str) {
            this.achievementValue = str;
            return this;
        }

        public static final void build$onButtonClick(ReceiveAchievementsDialog.Builder this$0, ReceiveAchievementsDialog dialog, View v) {
            l0.e(this$0, "this$0");
            l0.e(dialog, "$dialog");
            DialogInterface.OnClickListener listener = this$0.buttonListener;
            if (listener != null) {
                // -3: neutral button
                listener.onClick(dialog, -3);
            }
        }
        @d_2
        public final ReceiveAchievementsDialog.Builder setCriticalHitRate(@e_2 String criticalHitRate) {
            this.criticalHitRate = criticalHitRate;
            return this;
        }

        @d_2
        public final ReceiveAchievementsDialog.Builder setButtonListener(@e_2 DialogInterface.OnClickListener click) {
            this.buttonListener = click;
            return this;
        }

        @d_2
        public final ReceiveAchievementsDialog build() {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            ReceiveAchievementsDialog dialog = new ReceiveAchievementsDialog(this.context, R.style.BMDialog);
            View layout = layoutInflater.inflate(R.layout.dialog_receive_achievements, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);

            ((TextView) layout.findViewById(R.id.tv_achievement_value)).setText(achievementValue);
            ((TextView) layout.findViewById(R.id.tv_critical_hit_rate)).setText(criticalHitRate);

            Button button = layout.findViewById(R.id.btn_well);

            if (this.buttonListener != null) {
                button.setOnClickListener(v -> build$onButtonClick(this, dialog, v));
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
