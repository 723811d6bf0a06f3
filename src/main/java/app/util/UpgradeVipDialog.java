/*
 * Builds a VIP upgrade prompt through a Builder: the setters collect texts and click listeners,
 * and create() inflates the layout and fills it in. The "vip_center_open_way" config flag picks
 * which of two layout sections is visible, but a multi-level requirement with needNumber above 1
 * forces the first section. When VipDayHandle reports a VIP day, texts from its VipDayBean replace
 * the default recharge and upgrade texts. Each has-flag set by a setter decides whether its view
 * is filled at all. Every listener receives the dialog and BUTTON_NEUTRAL, so callers cannot tell
 * buttons apart by that argument.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.VipDayBean;

import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;

import org.jetbrains.annotations.NotNull;

public final class UpgradeVipDialog extends Dialog {
    public UpgradeVipDialog(@NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return this for chaining. create() reads the fields when it runs, so all setters
     * must be called before it.
     */
    public static final class Builder {
        /**
         * create() loads this value as an image URL into the user icon, not as a heading.
         */
        public String title;
        public String userName;
        /**
         * Set to true by setTitle even for a null or empty value, which then shows the cached
         * user's avatar instead.
         */
        public boolean hasTitle;
        public boolean hasUserName;
        public OnClickListener rechargeListener;
        public Spanned cumulativeRecharge;
        public boolean hasCumulative;
        public String upgradeInstructions;
        public String upgradeName;
        public String upgradeValue;
        public boolean hasInstructions;
        public int needLevel;
        public int needNumber;
        public boolean showMultiLevel;
        public OnClickListener buyCardListener;
        public OnClickListener cancelListener;
        /**
         * 上下文
         */
        public final Context mContext;
        /**
         * create() replaces this with a new VipDayHandle each time, so anything assigned before
         * create() is not used.
         */
        public VipDayHandle vipInfo;

        public Builder(@NotNull Context context) {
            mContext = context;
        }


        public Builder setTitle(String title) {
            this.title = title;
            this.hasTitle = true;
            return this;
        }

        public Builder setUserName(String name) {
            this.userName = name;
            this.hasUserName = true;
            return this;
        }

        public Builder setCancelListener(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setRechargeListener(OnClickListener listener) {
            this.rechargeListener = listener;
            return this;
        }

        /**
         * 购买卡密
         */
        public Builder setBuyCardListener(OnClickListener listener) {
            this.buyCardListener = listener;
            return this;
        }

        /**
         * The value is kept as upgradeValue and later passed to getNeedRecharge when building
         * VIP-day instructions.
         */
        public Builder setCumulativeRecharge(Spanned content, String value) {
            this.cumulativeRecharge = content;
            this.upgradeValue = value;
            this.hasCumulative = true;
            return this;
        }

        /**
         * Builds the default instruction text from upgradeName then value. It does not set
         * upgradeValue, so the VIP-day text uses whatever setCumulativeRecharge stored, or null.
         */
        public Builder setUpgradeInstructions(String upgradeName, String value) {
            String format = mContext.getString(R.string.upgrade_vip_web_view);
            this.upgradeInstructions = String.format(format, upgradeName, value);
            this.upgradeName = upgradeName;
            hasInstructions = true;
            return this;
        }

        /**
         * Fills the format with four arguments: needNumber, name, needNumber again, then value.
         * For needNumber 2, name "V3" and value "100" it passes "2", "V3", "2", "100". This
         * overwrites text from setUpgradeInstructions, so whichever setter runs last wins.
         */
        public Builder setVipRequirement(boolean showMultiLevel, int needLevel, int needNumber, String upgradeName, String value) {
            this.showMultiLevel = showMultiLevel;
            this.needLevel = needLevel;
            this.needNumber = needNumber;
            String format = mContext.getString(R.string.upgrade_vip_need_value);
            this.upgradeInstructions = String.format(format, String.valueOf(needNumber), upgradeName, String.valueOf(needNumber), value);
            this.upgradeName = upgradeName;
            hasInstructions = true;
            return this;
        }

        /**
         * Each call builds a separate dialog and returns it without showing it.
         */
        public UpgradeVipDialog create() {
            vipInfo = new VipDayHandle();
            LayoutInflater inflater = LayoutInflater.from(mContext);

            UpgradeVipDialog dialog = new UpgradeVipDialog(mContext, R.style.BMDialog);
            View layout = inflater.inflate(R.layout.dialog_upgrade_vip, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT));

            ConstraintLayout clStyleOne = layout.findViewById(R.id.cl_style_one);
            ConstraintLayout clStyleTwo = layout.findViewById(R.id.cl_style_two);
            // True selects the second section, and false the first.
            boolean aBoolean = ConfigUtils.getBoolean("vip_center_open_way");
            if (aBoolean) {
                //是新样式
                clStyleOne.setVisibility(View.GONE);
                clStyleTwo.setVisibility(View.VISIBLE);
                TextView tvRechargeIntroductionTwo = layout.findViewById(R.id.tv_recharge_introduction_two);
                if (vipInfo != null && vipInfo.isShowVipDay()) {
                    //如果有充值介绍
                    if (tvRechargeIntroductionTwo != null) {
                        VipDayBean vipDayBean = vipInfo == null ? null : vipInfo.getVipDayBean();
                        tvRechargeIntroductionTwo.setText(vipDayBean == null ? null : vipDayBean.getRechargeMoneyContent());
                    }
                } else {
                    //没有充值介绍
                    if (tvRechargeIntroductionTwo != null) {
                        tvRechargeIntroductionTwo.setText(mContext.getString(R.string.str_recharge_introduction_two));
                    }
                }
            } else {
                //是旧样式
                clStyleOne.setVisibility(View.VISIBLE);
                clStyleTwo.setVisibility(View.GONE);
                TextView tvRechargeIntroduction = layout.findViewById(R.id.tv_recharge_introduction);
                if (vipInfo != null && vipInfo.isShowVipDay()) {
                    //如果有充值介绍
                    if (tvRechargeIntroduction != null) {
                        VipDayBean vipDayBean = vipInfo == null ? null : vipInfo.getVipDayBean();
                        tvRechargeIntroduction.setText(vipDayBean == null ? null : vipDayBean.getRechargeMoneyContent());
                    }
                } else {
                    //没有充值介绍
                    if (tvRechargeIntroduction != null) {
                        tvRechargeIntroduction.setText(mContext.getString(R.string.str_recharge_introduction));
                    }
                }
            }

            //如果有升级多级的话
            if (showMultiLevel && needNumber > 1) {
                //类比之前的样式
                clStyleOne.setVisibility(View.VISIBLE);
                clStyleTwo.setVisibility(View.GONE);

                TextView tvRechargeIntroduction = layout.findViewById(R.id.tv_recharge_introduction);
                if (vipInfo != null && vipInfo.isShowVipDay()) {
                    //如果有充值介绍
                    if (tvRechargeIntroduction != null) {
                        VipDayBean vipDayBean = vipInfo == null ? null : vipInfo.getVipDayBean();
                        tvRechargeIntroduction.setText(vipDayBean == null ? null : vipDayBean.getRechargeMoneyContent());
                    }
                } else {
                    //没有充值介绍
                    if (tvRechargeIntroduction != null) {
                        tvRechargeIntroduction.setText(mContext.getString(R.string.str_recharge_introduction));
                    }
                }
            }


            if (hasTitle) {
                // A non-empty title is loaded with a fallback drawable on error. An empty one
                // loads the cached user's avatar, passing null when no user is cached.
                ImageView ivUserIcon = layout.findViewById(R.id.iv_user_icon);
                if (!TextUtils.isEmpty(title)) {
                    ImageLoaderUtils imageLoaderUtils = ImageLoaderUtils.instance;
                    imageLoaderUtils.loadUrlWithError(mContext, title, ivUserIcon, R.drawable.weidenglu_touxiang);
                } else {
                    SystemUserCache userInfo = UserInfoCache.cachedIdentifiers.getUserInfo();
                    ImageLoaderUtils.loadUrl(mContext, userInfo == null ? null : userInfo.getHeadPortrait(), ivUserIcon);
                }
            }
            if (hasUserName) {
                TextView tvUserName = layout.findViewById(R.id.tv_user_name);
                // An empty or null userName falls back to the cached user's name, or to null when
                // no user is cached.
                if (TextUtils.isEmpty(userName)) {
                    SystemUserCache userInfo = UserInfoCache.cachedIdentifiers.getUserInfo();
                    tvUserName.setText(userInfo == null ? null : userInfo.userName);
                } else {
                    tvUserName.setText(userName);
                }
            }
            if (hasCumulative) {
                TextView tvTag = layout.findViewById(R.id.tv_cumulative_recharge);
                tvTag.setText(cumulativeRecharge);
            }
            if (hasInstructions) {
                TextView tvUpgradeInstructions = layout.findViewById(R.id.tv_upgrade_instructions);
                TextView tvTagName = layout.findViewById(R.id.tv_tag_name);
                // On a VIP day, the tag view shows the bean's tag text and the instructions come
                // from the bean's template.
                if (vipInfo != null && vipInfo.isShowVipDay()) {
                    tvTagName.setVisibility(View.VISIBLE);
                    VipDayBean tagBean = vipInfo == null ? null : vipInfo.getVipDayBean();
                    tvTagName.setText(tagBean == null ? null : tagBean.getTagContent());
                    String instructionsText = null;
                    try {
                        VipDayBean vipDayBean = vipInfo == null ? null : vipInfo.getVipDayBean();
                        // A missing bean or template gives an empty format string, so format
                        // returns "" and the text goes blank instead of falling back.
                        String instructions = vipDayBean == null ? "" :
                                (vipDayBean.getUpgradeVipContent() == null ? "" : vipDayBean.getUpgradeVipContent());
                        // The template takes upgradeName and the recharge amount derived from
                        // upgradeValue. If the template's placeholders do not fit these arguments,
                        // format throws and the setter-built text is used.
                        instructionsText = String.format(instructions, upgradeName, vipInfo == null ? null : vipInfo.getNeedRecharge(upgradeValue));
                    } catch (Exception e) {
                        instructionsText = upgradeInstructions;
                    }
                    tvUpgradeInstructions.setText(instructionsText);
                } else {
                    // With no VIP day, the text from setUpgradeInstructions or setVipRequirement
                    // is shown and the tag is hidden.
                    tvUpgradeInstructions.setText(upgradeInstructions);
                    tvTagName.setVisibility(View.GONE);
                }
            }
            if (buyCardListener != null) {
                TextView tvBuyCard = layout.findViewById(R.id.tv_buy_card);
                // The lambda reads the field when clicked, so clearing the listener after create()
                // turns the click into a no-op.
                tvBuyCard.setOnClickListener(v -> {
                    if (buyCardListener != null) {
                        buyCardListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
            if (rechargeListener != null) {
                TextView tvRecharge = layout.findViewById(R.id.tv_recharge);
                // The recharge listener is bound to the recharge buttons of both sections, so it
                // works whichever section is visible.
                tvRecharge.setOnClickListener(v -> {
                    if (rechargeListener != null) {
                        rechargeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });

                TextView tvRechargeTwo = layout.findViewById(R.id.tv_recharge_two);
                tvRechargeTwo.setOnClickListener(v -> {
                    if (rechargeListener != null) {
                        rechargeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }

            if (cancelListener != null) {
                ImageView ivCancelRecharge = layout.findViewById(R.id.iv_cancel_recharge);
                // Nothing here dismisses the dialog. Closing it is left to the listener.
                ivCancelRecharge.setOnClickListener(v -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }

            // Sets the filled layout as the dialog's content once all views are bound. The caller
            // still has to show the dialog.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
