/*
 * Builds a plain Dialog showing the VIP level icon and a congratulation title for the given level.
 * All setup happens in the constructor, so the dialog is ready to show once created.
 * Companion.create only forwards to the constructor.
 */
package usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 会员升级提示: tells the user the VIP level reached (from the upgrade tips) and closes on its
 * button.
 */
public final class BmNewVipDialog extends Dialog {

    @NotNull
    public static final Companion Companion = new Companion();

    /** The level icons, indexed by VIP level 0 to 8. */
    private static final int[] LEVEL_ICONS = {R.drawable.new_vip_0, R.drawable.new_vip_1, R.drawable.new_vip_2,
            R.drawable.new_vip_3, R.drawable.new_vip_4, R.drawable.new_vip_5, R.drawable.new_vip_6,
            R.drawable.new_vip_7, R.drawable.new_vip_8};

    @Nullable
    public final UpgradeTipsBean tips;

    public BmNewVipDialog(@NotNull Context context, int vipLevel, boolean canceledOnTouchOutside, @Nullable UpgradeTipsBean tips) {
        super(context);
        this.tips = tips;
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own drawing shows, without
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_bm_new_vip);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        ImageView ivLevel = findViewById(R.id.iv_vip_level);
        // Levels outside 0 to 8 keep whatever image the layout sets. For example, level 9 leaves
        // the icon unchanged while the title still reads 9.
        if (vipLevel >= 0 && vipLevel < LEVEL_ICONS.length) {
            ivLevel.setImageResource(LEVEL_ICONS[vipLevel]);
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(context.getString(R.string.vip_upgrade_congratulation, vipLevel));
        View confirm = findViewById(R.id.tv_confirm);
        // This is the only close path among the dialog's own views. Back, and a touch outside when
        // that is allowed, also cancel the dialog.
        confirm.setOnClickListener(v -> dismiss());
    }

    public static final class Companion {
        @NotNull
        public BmNewVipDialog create(@NotNull Context context, int vipLevel, boolean canceledOnTouchOutside, @Nullable UpgradeTipsBean tips) {
            return new BmNewVipDialog(context, vipLevel, canceledOnTouchOutside, tips);
        }
    }
}
