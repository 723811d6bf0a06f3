/*
 * Full-screen dialog for a returning user, built from a BmRecurringUserEntity: it shows a title, a
 * day-count message and a four-column grid of rewards, with a button to the coupon page and a
 * close icon. The constructor only stores its three arguments. All view work waits for onCreate,
 * which sets the bound root as content, sizes the window and then runs setupViews. Every
 * dismissal, whether from the coupon button, the close icon or a touch outside, goes through
 * dismiss and so reaches the dismiss listener, which calls the caller's onDismiss callback.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity;
import com.torvenix.pellanix.basecommons.bean.RewardEntity;
import com.torvenix.btgame.R;

import app.download.okhttp.CommonUtils;
import ui.widget.BaseBindingDialog;
import app.util.ArouterUtils;
import app.game.binding.RecurringUserDialogBinding;
import app.view.widget.GridSpacingItemDecoration;
import app.welfare.reward.RecurringRewardAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

public final class NewRecurringUserDialog extends BaseBindingDialog<RecurringUserDialogBinding> {
    @NotNull
    public final Context context;
    @NotNull
    public final BmRecurringUserEntity recurringUser;
    /**
     * Stays null until setupViews runs in onCreate, so nothing may use it before the dialog is
     * first shown.
     */
    @Nullable
    public RecurringRewardAdapter adapter;
    /**
     * Called once per dismissal through the dismiss listener, including the dismissal that follows
     * coupon navigation.
     */
    @NotNull
    public final Function0<Unit> onDismiss;

    /**
     * No views are touched here; getBinding is first read in onCreate.
     */
    public NewRecurringUserDialog(@NotNull Context mContext, @NotNull BmRecurringUserEntity mRecurringUser, @NotNull Function0<Unit> dismiss) {
        super(mContext);
        this.context = mContext;
        this.recurringUser = mRecurringUser;
        this.onDismiss = dismiss;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.dialog_new_recurring_user;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set only when both the binding and its root exist.
        ViewDataBinding binding = this.getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                this.setContentView(root);
            }
        }
        Window window = this.getWindow();
        if (window != null) {
            // The window fills the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // A touch outside dismisses the dialog, and that still runs onDismiss through the listener
        // registered in setupViews.
        this.setCanceledOnTouchOutside(true);
        this.setupViews();
    }

    @SuppressLint("CheckResult")
    private final void setupViews() {
        // The adapter is given the entity's reward list at construction; the list is passed again
        // below only when it is non-empty.
        this.adapter = new RecurringRewardAdapter(this.recurringUser.getReward());
        // The span count of 4 must match the first argument of the GridSpacingItemDecoration
        // below, or the spacing is computed for the wrong column count.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);
        RecurringUserDialogBinding binding = this.getBinding();
        TextView titleText;
        if (binding != null) {
            titleText = binding.titleText;
        } else {
            titleText = null;
        }

        if (titleText != null) {
            titleText.setText(this.recurringUser.getTitle());
        }

        // Each view is reached by re-reading getBinding and null-checking it, so a missing binding
        // skips that step rather than throwing.
        binding = this.getBinding();
        TextView contentText;
        if (binding != null) {
            contentText = binding.contentText;
        } else {
            contentText = null;
        }

        if (contentText != null) {
            // The recurring_content resource is formatted with the day count as a string (7 days
            // becomes "7"), and the result goes through toSpanned so markup in the resource is
            // rendered.
            contentText.setText(CommonUtils.INSTANCE.toSpanned(this.getContext().getString(R.string.recurring_content, String.valueOf(this.recurringUser.getDays()))));
        }

        binding = this.getBinding();
        RecyclerView recyclerView;
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        binding = this.getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                // The first argument repeats the grid's span count of 4; the remaining arguments
                // are passed unchanged to the decoration.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 5, true));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(false);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            // With nested scrolling off, the grid does not take part in nested scrolling with its
            // parent.
            recyclerView.setNestedScrollingEnabled(false);
        }

        binding = this.getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        // The list is replaced only when it is non-null and non-empty: with 3 rewards setList gets
        // all 3, and with 0 or null the adapter keeps its constructor data.
        if (this.recurringUser.getReward() != null) {
            List<RewardEntity> reward = this.recurringUser.getReward();
            int rewardCount;
            if (reward != null) {
                rewardCount = reward.size();
            } else {
                rewardCount = 0;
            }

            if (rewardCount > 0) {
                RecurringRewardAdapter rewardAdapter = this.adapter;
                if (rewardAdapter != null) {
                    rewardAdapter.setList(this.recurringUser.getReward());
                }
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            Button goVoucherButton = binding.goVoucherButton;
            if (goVoucherButton != null) {
                // Clicks are throttled so that repeated taps open the coupon page only once
                RxView.clicks(goVoucherButton).throttleFirst(2L, TimeUnit.SECONDS).subscribe(it -> openCouponPackage(this, it));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            ImageView closeIcon = binding.closeIcon;
            if (closeIcon != null) {
                closeIcon.setOnClickListener(it -> onCloseClick(this, it));
            }
        }

        // One listener covers every path that dismisses the dialog, so onDismiss runs no matter
        // which control closed it.
        this.setOnDismissListener(it -> onDialogDismissed(this, it));
    }

    /**
     * The route is requested first and the dialog is dismissed second, so onDismiss runs after
     * navigation has started; the click object is ignored.
     */
    public static final void openCouponPackage(NewRecurringUserDialog dialog, Object it) {
        ArouterUtils.navigator.navigateTo("/userCenter/CouponPackageActivity");
        dialog.dismiss();
    }

    public static final void onDialogDismissed(NewRecurringUserDialog dialog, DialogInterface it) {
        dialog.onDismiss.invoke();
    }

    /**
     * Dismisses only; the callback runs through the dismiss listener.
     */
    public static final void onCloseClick(NewRecurringUserDialog dialog, View it) {
        dialog.dismiss();
    }
}
