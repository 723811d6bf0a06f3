/*
 * Fills each VIP customer-service row from a GoodInfo, setting an amount text, an instructions
 * text and a coupon icon. The row is built in several passes that run in order: the base amount, a
 * switch on type, voucher-type and use-condition switches that run only for type 1, and a final
 * voucher-type 2 with use-condition 1 check. A later pass writes over what an earlier one set, so
 * the order of these blocks decides what the row shows.
 */
package app.view.vip;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.torvenix.pellanix.basecommons.bean.GoodInfo;
import com.torvenix.btgame.R;

import app.game.binding.VipCustomerServiceItemBinding;

import org.jetbrains.annotations.NotNull;

public final class VipCustomerServiceAdapter extends BaseQuickAdapter<GoodInfo, BaseDataBindingHolder<VipCustomerServiceItemBinding>> {
    public VipCustomerServiceAdapter()
    {
        // The adapter starts with no list (null data), so rows appear only once items are given to
        // it later.
        super(R.layout.adapter_new_vip_customer_service, null);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<VipCustomerServiceItemBinding> holder, @NotNull GoodInfo item) {
        // The binding may be null, so every write below first checks both the binding and the
        // target view, and skips the write when either is missing.
        VipCustomerServiceItemBinding dataBinding = holder.getDataBinding();
        TextView amountView = null;
        TextView textView;
        if (dataBinding != null) {
            textView = dataBinding.amountText;
        } else {
            textView = null;
        }

        if (textView != null) {
            // The face amount string is only the starting value; the voucher-type 2 and 3 branches
            // and the final check can replace it.
            textView.setText(item.getFaceAmountStr());
        }

        // Type 2 ends the switch with no break, which is harmless because it is the last case; a
        // type other than 1 or 2 leaves the icon and instructions untouched here.
        switch(item.getType()) {
            case 1:
                if (dataBinding != null) {
                    ImageView iconView = dataBinding.couponIcon;
                    if (iconView != null) {
                        iconView.setImageResource(R.drawable.coupon_icon);
                    }
                }
                break;
            case 2:
                if (dataBinding != null) {
                    ImageView iconView = dataBinding.couponIcon;
                    if (iconView != null) {
                        iconView.setImageResource(R.drawable.card_coupon);
                    }
                }

                if (dataBinding != null) {
                    textView = dataBinding.instructionsText;
                } else {
                    textView = null;
                }

                if (textView != null) {
                    String name = item.getName();
                    Context context = this.getContext();
                    textView.setText(name + context.getString(R.string.bamenbi_x1));
                }
        }

        // Runs only for type 1: voucher type 1 shows the cash-coupon string, 2 swaps the texts to
        // requirement amount and name, and 3 shows the name, the instructions and the
        // initial-charge icon.
        if (item.getType() == 1) {
            switch(item.getVoucherType()) {
                case 1:
                    if (dataBinding != null) {
                        textView = dataBinding.instructionsText;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        Context context = this.getContext();
                        textView.setText(context.getString(R.string.cash_coupon_x1));
                    }
                    break;
                case 2:
                    if (dataBinding != null) {
                        textView = dataBinding.instructionsText;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        textView.setText(item.getRequirementAmountStr());
                    }

                    if (dataBinding != null) {
                        textView = dataBinding.amountText;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        textView.setText(item.getName());
                    }

                    if (dataBinding != null) {
                        ImageView iconView = dataBinding.couponIcon;
                        if (iconView != null) {
                            iconView.setImageResource(R.drawable.coupon_icon);
                        }
                    }
                    break;
                case 3:
                    if (dataBinding != null) {
                        textView = dataBinding.amountText;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        textView.setText(item.getName());
                    }

                    if (dataBinding != null) {
                        textView = dataBinding.instructionsText;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        textView.setText(item.getInstructions());
                    }

                    if (dataBinding != null) {
                        ImageView iconView = dataBinding.couponIcon;
                        if (iconView != null) {
                            iconView.setImageResource(R.drawable.initial_charge);
                        }
                    }
            }

            // Runs after the voucher switch and overwrites the instructions text, so with voucher
            // type 3 and use condition 0 the row ends with the unconditional-use string, not
            // getInstructions().
            switch(item.getUseCondition()) {
                case 0:
                    if (dataBinding != null) {
                        textView = dataBinding.instructionsText;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        Context context = this.getContext();
                        textView.setText(context.getString(R.string.unconditional_use));
                    }
                    break;
                case 1:
                    if (dataBinding != null) {
                        textView = dataBinding.instructionsText;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        textView.setText(item.getName());
                    }
            }
        }

        // This check does not test type; for type 1, voucher type 2 and use condition 1 the amount
        // text goes from face amount to name to requirement amount, and the instructions from
        // requirement amount to name.
        if (item.getVoucherType() == 2 && item.getUseCondition() == 1) {
            if (dataBinding != null) {
                ImageView iconView = dataBinding.couponIcon;
                if (iconView != null) {
                    iconView.setImageResource(R.drawable.coupon_icon);
                }
            }

            if (dataBinding != null) {
                amountView = dataBinding.amountText;
            }

            if (amountView != null) {
                amountView.setText(item.getRequirementAmountStr());
            }
        }

    }
}
