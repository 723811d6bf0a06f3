/*
 * Full-screen, non-cancelable dialog for new-user welfare. The constructor sets the content view,
 * sizes the window, blocks cancelling and runs setupViews. setupViews wires two horizontal reward
 * lists that share one CouponRewardAdapter, labels the confirm button by login state, attaches
 * click handlers and writes the claim markers: a marker file, the "exclusiv_for_new_users"
 * preference and an analytics event. onCreate then asks welfareCallback for reward info under an
 * activity code. bindWelfare is public and is not called inside this class, so whoever receives
 * the reward data must call it to fill the coupon text, reward list and gift section. Each button
 * dismisses, and every dismissal runs onDismiss.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.RewardEntity;
import com.torvenix.pellanix.bean.BmNewUserWelfare;
import com.torvenix.pellanix.bean.GiftBagGoodsBean;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.btgame.R;

import app.download.okhttp.CommonUtils;
import app.download.okhttp.PrefUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.client.core.common.event.CloseNewUserWelfareEvent;
import ui.widget.BaseBindingDialog;
import app.util.ArouterUtils;
import app.util.ImageLoaderUtils;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.game.binding.DialogNewerWelfareBinding;
import app.login.ui.AntiBrushFile;
import app.base2.MainViewModel;
import app.welfare.reward.CouponRewardAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewerWelfareDialog extends BaseBindingDialog<DialogNewerWelfareBinding> {
    @NotNull
    public final Context context;
    /**
     * When null, sendActivityCode sends no request. It is read in onCreate, so it must be set
     * before the dialog is first shown to take effect.
     */
    @Nullable
    public MainViewModel welfareCallback;
    @NotNull
    public final Function0<Unit> onDismiss;
    /**
     * A single instance backs both reward lists, so one setList call updates both.
     */
    @Nullable
    public CouponRewardAdapter adapter;

    /**
     * All view work runs inside the constructor, including the claim-marker writes at the end of
     * setupViews.
     */
    public NewerWelfareDialog(@NotNull Context mContext, @Nullable MainViewModel welfareCallback, @NotNull Function0<Unit> dismiss) {
        super(mContext);
        this.context = mContext;
        this.welfareCallback = welfareCallback;
        this.onDismiss = dismiss;
        ViewDataBinding binding = this.getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                this.setContentView(root);
            }
        }
        if (this.getWindow() != null) {
            Window window = this.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Neither a touch outside nor the back key closes the dialog; only the gameFree, confirm
        // and close controls dismiss it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setupViews();
    }

    /**
     * Only affects the reward request when called before onCreate, because sendActivityCode reads
     * the field there.
     */
    public final void setWelfareCallback(@Nullable MainViewModel welfareCallback) {
        this.welfareCallback = welfareCallback;
    }

    @Nullable
    public final MainViewModel getWelfareCallback() {
        return this.welfareCallback;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.dialog_newer_welfare;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made on creation, after setupViews has already run in the constructor.
        this.sendActivityCode();
    }

    /**
     * Performs the same three writes that setupViews performs at its end: creates the anti-brush
     * marker file, stores true under "exclusiv_for_new_users" and logs the event with its fixed
     * name and parameter.
     */
    public final void markWelfareClaimed() {
        AntiBrushFile.markerFile.createMarkerFile();
        PrefUtils.INSTANCE.put(this.context, "exclusiv_for_new_users", true);
        TalkingDataBuilder.companion.onEventWithParam(this.context, "新人专享弹窗", "领取成功");
    }

    @SuppressLint("CheckResult")
    private final void setupViews() {
            Button confirmButton = null;
            // Starts with no data; rewards arrive later through bindWelfare.
            this.adapter = new CouponRewardAdapter(null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            DialogNewerWelfareBinding binding = this.getBinding();
            RecyclerView rewardList;
            if (binding != null) {
                rewardList = binding.rewardListOne;
            } else {
                rewardList = null;
            }

            if (rewardList != null) {
                rewardList.setLayoutManager(layoutManager);
            }

            binding = this.getBinding();
            if (binding != null) {
                rewardList = binding.rewardListOne;
            } else {
                rewardList = null;
            }

            if (rewardList != null) {
                rewardList.setAdapter(this.adapter);
            }

            // A LayoutManager can be attached to only one RecyclerView at a time, so the second
            // list needs its own instance.
            layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding = this.getBinding();
            if (binding != null) {
                rewardList = binding.rewardListTwo;
            } else {
                rewardList = null;
            }

            if (rewardList != null) {
                rewardList.setLayoutManager(layoutManager);
            }

            binding = this.getBinding();
            if (binding != null) {
                rewardList = binding.rewardListTwo;
            } else {
                rewardList = null;
            }

            if (rewardList != null) {
                // Both lists share the same adapter, so they show the same reward items.
                rewardList.setAdapter(this.adapter);
            }

            SystemUserCache userInfo = UserInfoCache.Companion.getUserInfo();
            // Counts as logged out when no cached user info exists.
            boolean loggedIn = userInfo != null && userInfo.getLoginStatus();

            // Only the label depends on login state; the confirm button dismisses in both cases.
            if (loggedIn) {
                binding = this.getBinding();
                if (binding != null) {
                    confirmButton = binding.confirmButton;
                }

                if (confirmButton != null) {
                    confirmButton.setText("已领取");
                }
            } else {
                binding = this.getBinding();
                if (binding != null) {
                    confirmButton = binding.confirmButton;
                }

                if (confirmButton != null) {
                    confirmButton.setText("立即领取");
                }
            }

            binding = this.getBinding();
            if (binding != null) {
                Button gameFreeButton = binding.gameFreeButton;
                if (gameFreeButton != null) {
                    // Opens the game-free page, then dismisses.
                    gameFreeButton.setOnClickListener(it -> NewerWelfareDialog.openGameFree(NewerWelfareDialog.this, it));
                }
            }

            binding = this.getBinding();
            if (binding != null) {
                Button button = binding.confirmButton;
                if (button != null) {
                    // The confirm button only dismisses, and onDismiss then runs through the
                    // listener.
                    button.setOnClickListener(it -> NewerWelfareDialog.onCloseClick(NewerWelfareDialog.this, it));
                }
            }

            binding = this.getBinding();
            if (binding != null) {
                ImageView closeIcon = binding.closeIcon;
                if (closeIcon != null) {
                    // The close icon takes the event-posting path, unlike the confirm button.
                    closeIcon.setOnClickListener(it -> NewerWelfareDialog.onEventClick(NewerWelfareDialog.this, it));
                }
            }

            this.setOnDismissListener(it -> NewerWelfareDialog.onDialogDismissed(NewerWelfareDialog.this, it));
            // These writes run every time the dialog is constructed, whichever button is tapped
            // later.
            AntiBrushFile.markerFile.createMarkerFile();
            PrefUtils.INSTANCE.put(this.context, "exclusiv_for_new_users", true);
            TalkingDataBuilder.companion.onEventWithParam(this.context, "新人专享弹窗", "领取成功");
    }

    public static final void onEventClick(NewerWelfareDialog dialog, View it) {
            // Posts a close event on the event bus before dismissing
            EventBus.getDefault().post(new CloseNewUserWelfareEvent());
            // The event is posted before dismiss, so it goes out before onDismiss runs.
            dialog.dismiss();
    }

    public static final void onDialogDismissed(NewerWelfareDialog dialog, DialogInterface it) {
            dialog.onDismiss.invoke();
    }

    public static final void onCloseClick(NewerWelfareDialog dialog, View it) {
            dialog.dismiss();
    }

    /**
     * The route is requested before dismiss, so onDismiss runs after navigation has started.
     */
    public static final void openGameFree(NewerWelfareDialog dialog, View it) {
            ArouterUtils.navigator.navigateTo("/app/GameFreeActivity");
            dialog.dismiss();
    }

    /**
     * Takes the common request parameters, adds activityCode "newUser-Welfare" and hands the map
     * to rewardInfo. A null callback means no request is sent and bindWelfare is never driven from
     * here.
     */
    private final void sendActivityCode() {
        Map<String, String> params = RequestParams.Companion.getCommonParams(this.context);
        params.put("activityCode", "newUser-Welfare");
        MainViewModel callback = this.welfareCallback;
        if (callback != null) {
            callback.rewardInfo(params);
        }
    }

    /**
     * Does nothing at all when ObjectUtils reports the welfare object as empty. Otherwise it
     * updates the coupon text, the reward list and exactly one of the two gift layouts.
     */
    public final void bindWelfare(@NotNull BmNewUserWelfare userWelfare) {
        if (!ObjectUtils.Companion.isEmpty(userWelfare)) {
            DialogNewerWelfareBinding binding = this.getBinding();
            String giftName = null;
            RelativeLayout noGiftLayout = null;
            TextView couponText;
            if (binding != null) {
                couponText = binding.couponText;
            } else {
                couponText = null;
            }

            if (couponText != null) {
                CommonUtils commonUtils = CommonUtils.INSTANCE;
                String couponTitle = this.context.getString(R.string.coupon_title);
                Object[] couponArgs = new Object[]{userWelfare.getCommonContent()};
                // The coupon_title resource is used as a format string with commonContent as its
                // single argument; toSpanned then renders any markup it contains.
                couponTitle = String.format(couponTitle, Arrays.copyOf(couponArgs, couponArgs.length));
                couponText.setText(commonUtils.toSpanned(couponTitle));
            }

            // Rewards are pushed only when the list is non-null and non-empty: 2 rewards replace
            // the shared adapter's data, while an empty list leaves whatever it held before.
            if (userWelfare.getReward() != null) {
                List<RewardEntity> reward = userWelfare.getReward();
                int rewardCount;
                if (reward != null) {
                    rewardCount = reward.size();
                } else {
                    rewardCount = 0;
                }

                if (rewardCount > 0) {
                    CouponRewardAdapter rewardAdapter = this.adapter;
                    if (rewardAdapter != null) {
                        rewardAdapter.setList(userWelfare.getReward());
                    }
                }
            }

            // giftBagLayout and noGiftLayout are always set
            // opposite to each other.
            if (ObjectUtils.Companion.isNotEmpty(userWelfare.getGiftBagGoods())) {
                // A gift bag is present, so the gift layout is shown and the no-gift layout is
                // hidden.
                binding = this.getBinding();
                RelativeLayout giftBagLayout;
                if (binding != null) {
                    giftBagLayout = binding.giftBagLayout;
                } else {
                    giftBagLayout = null;
                }

                if (giftBagLayout != null) {
                    giftBagLayout.setVisibility(View.VISIBLE);
                }

                binding = this.getBinding();
                RelativeLayout hiddenLayout;
                if (binding != null) {
                    hiddenLayout = binding.noGiftLayout;
                } else {
                    hiddenLayout = null;
                }

                if (hiddenLayout != null) {
                    hiddenLayout.setVisibility(View.GONE);
                }

                binding = this.getBinding();
                TextView giftContentText;
                if (binding != null) {
                    giftContentText = binding.giftContentText;
                } else {
                    giftContentText = null;
                }

                if (giftContentText != null) {
                    String giftContent = "· %1$s ·";
                    Object[] giftArgs = new Object[]{userWelfare.getGiftBagContent()};
                    // The content is wrapped in middle dots: a content of "abc" gives "· abc ·",
                    // and a null content formats as "· null ·".
                    giftContent = String.format(giftContent, Arrays.copyOf(giftArgs, giftArgs.length));
                    giftContentText.setText(giftContent);
                }

                Context context = this.context;
                GiftBagGoodsBean giftBagGoods = userWelfare.getGiftBagGoods();
                String giftIconUrl;
                if (giftBagGoods != null) {
                    giftIconUrl = giftBagGoods.getIcon();
                } else {
                    giftIconUrl = null;
                }

                binding = this.getBinding();
                ImageView giftIcon;
                if (binding != null) {
                    giftIcon = binding.giftIcon;
                } else {
                    giftIcon = null;
                }

                // A missing giftBagGoods passes a null URL to the loader, and the image view may
                // also be null.
                ImageLoaderUtils.loadUrlRounded(context, giftIconUrl, giftIcon);
                binding = this.getBinding();
                TextView giftNameText;
                if (binding != null) {
                    giftNameText = binding.giftNameText;
                } else {
                    giftNameText = null;
                }

                if (giftNameText != null) {
                    giftBagGoods = userWelfare.getGiftBagGoods();
                    // giftName is never assigned, so a missing giftBagGoods sets null text, which
                    // a TextView shows as empty.
                    giftNameText.setText(giftBagGoods != null ? giftBagGoods.getName() : giftName);
                }
            } else {
                // No gift bag, so the gift layout is hidden and the no-gift layout is shown.
                binding = this.getBinding();
                RelativeLayout giftBagLayout;
                if (binding != null) {
                    giftBagLayout = binding.giftBagLayout;
                } else {
                    giftBagLayout = null;
                }

                if (giftBagLayout != null) {
                    giftBagLayout.setVisibility(View.GONE);
                }

                binding = this.getBinding();
                if (binding != null) {
                    noGiftLayout = binding.noGiftLayout;
                }

                if (noGiftLayout != null) {
                    noGiftLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
