/*
 * Binds a BuyNowViewModel to a purchase layout, where nine LiveData values from the view model
 * drive the text and visibility of the price, game name, introduction, welfare and pay views.
 * mDirtyFlags is one bit set shared by every method. Bits 0x1 to 0x100 stand for local fields 0 to
 * 8, each tied to one LiveData during executeBindings. Bit 0x200 marks a new view model and 0x400
 * a full refresh. Change callbacks and setViewModel only set bits and request a rebind;
 * executeBindings later takes and clears the bits, rereads just the matching LiveData and writes
 * the values to views.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accounttransaction.viewmodel.BuyNowViewModel;
import app.trade.config.BindingVariables;
import app.core.modules.trade.ui.adapter.ItemClickListener;
import app.util.BindingAdaptersKt;

import com.torvenix.pellanix.accounttransaction.R;

public class TransactionDetailBindingImpl extends ActivityBuyNowBinding implements ItemClickListener.Callback2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 10 to 27 of the 28-slot array from mapBindings. Slots 0 to 9 hold
        // the container and the views the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 10);
        sViewsWithIds.put(R.id.trumpet_head, 11);
        sViewsWithIds.put(R.id.transaction_img, 12);
        sViewsWithIds.put(R.id.super_value_head, 13);
        sViewsWithIds.put(R.id.game_icon, 14);
        sViewsWithIds.put(R.id.game_name, 15);
        sViewsWithIds.put(R.id.game_label, 16);
        sViewsWithIds.put(R.id.game_server_label, 17);
        sViewsWithIds.put(R.id.game_server, 18);
        sViewsWithIds.put(R.id.game_recharge_amount_label, 19);
        sViewsWithIds.put(R.id.game_recharge_amount, 20);
        sViewsWithIds.put(R.id.text, 21);
        sViewsWithIds.put(R.id.pay_recycleView, 22);
        sViewsWithIds.put(R.id.rl_anniversary_activity, 23);
        sViewsWithIds.put(R.id.linear_adv, 24);
        sViewsWithIds.put(R.id.iv_anniversary_bg, 25);
        sViewsWithIds.put(R.id.iv_anniversary_two_bg, 26);
        sViewsWithIds.put(R.id.tv_anniversary_trans_bean, 27);
    }

    @NonNull
    public final LinearLayout container;
    /**
     * Assigned once in the constructor to an ItemClickListener built with this binding and id 1.
     * executeBindings attaches it to buyButton.
     */
    @Nullable
    public final View.OnClickListener mCallback;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public TransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the root, nine views read by index and eighteen views mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding unchanged and
        // returns false. A value of another type fails the cast with ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((BuyNowViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // A local field id is the slot passed to updateLiveDataRegistration in executeBindings.
        // Field 0 is allPrice, 1 tvIntroduction, 2 tvPayWelfare, and so on up to 8 for
        // tvPayWelfareVisible. Each case sets bit 1 << id, whatever its handler is called.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData<CharSequence>) observable, fieldId);
            case 1:
                return onSubtitleChanged((MutableLiveData<CharSequence>) observable, fieldId);
            case 2:
                return onBalanceChanged((MutableLiveData<CharSequence>) observable, fieldId);
            case 3:
                return onLoadingChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 4:
                return onEnabledChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 5:
                return onAmountChanged((MutableLiveData<CharSequence>) observable, fieldId);
            case 6:
                return onStatusChanged((MutableLiveData<CharSequence>) observable, fieldId);
            case 7:
                return onVisibleChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 8:
                return onHintChanged((MutableLiveData<CharSequence>) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 alone refreshes every view, since every mask in executeBindings includes
            // it. It is also the only bit that attaches the buy button listener.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * A change in the observed LiveData arrives as BindingVariables._all. The handler then marks
     * bit 0x1 and returns true so a rebind is scheduled. Any other field id is ignored and returns
     * false.
     */
    private boolean onTitleChanged(MutableLiveData<CharSequence> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MutableLiveData<CharSequence> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBalanceChanged(MutableLiveData<CharSequence> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onAmountChanged(MutableLiveData<CharSequence> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(MutableLiveData<CharSequence> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(MutableLiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(MutableLiveData<CharSequence> viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads isUseBaMenBi, taking false when there is no view model, and passes the opposite value
     * with the clicked view to isUseBmb. For example, a current true sends false. With no view
     * model nothing is called.
     */
    @Override
    public final void onItemClick(int position, View callbackArg0) {
        BuyNowViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        boolean viewModelUseBaMenBi = false;
        // viewModel != null ? viewModel.useBaMenBi : false
        viewModelUseBaMenBi = viewModelJavaLangObjectNull ? viewModel.isUseBaMenBi() : false;
        // toggles the current useBaMenBi state
        boolean viewModelUseBaMenBiUseBaMenBi = !viewModelUseBaMenBi;

        if (viewModelJavaLangObjectNull) {
            viewModel.isUseBmb(callbackArg0, viewModelUseBaMenBiUseBaMenBi);
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BuyNowViewModel viewModel = this.viewModel;
        CharSequence AllPriceAllPriceGet = null;
        CharSequence IntroductionDataGet = null;
        CharSequence TvPayWelCharSequence = null;
        boolean BuyPageVisableDataGetAndroidXDatabindingObservableBooleanNull = false;
        boolean PayLayoutDataGetAndroidXDatabindingObservableBooleanNull = false;
        CharSequence PayPricePayPriceGet = null;
        CharSequence GameNameDataGet = null;
        boolean BuyButtonDataGetAndroidXDatabindingObservableBooleanNull = false;
        boolean PayWelVisableDataGet = false;

        // 0x7ff covers all eleven bits. Each inner mask combines one field bit with 0x200 and
        // 0x400. For example, a tvIntroduction change (0x2) matches only 0x602 and rereads just
        // that value, while setViewModel (0x200) matches all nine.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                LiveData AllPriceData = null;
                if (viewModel != null) {
                    // read viewModel.allPrice
                    AllPriceData = viewModel.getAllPrice();
                }
                // Registering on every matching pass keeps field 0 tied to the current view
                // model's LiveData. A null view model passes null, which drops the earlier
                // observation.
                updateLiveDataRegistration(0, AllPriceData);
                if (AllPriceData != null) {
                    // read viewModel.allPrice.getValue()
                    AllPriceAllPriceGet = (CharSequence) AllPriceData.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData IntroductionData = null;
                if (viewModel != null) {
                    // read viewModel.tvIntroduction
                    IntroductionData = viewModel.getTvIntroduction();
                }
                updateLiveDataRegistration(1, IntroductionData);
                if (IntroductionData != null) {
                    // read viewModel.tvIntroduction.getValue()
                    IntroductionDataGet = (CharSequence) IntroductionData.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData TvPayWelData = null;
                if (viewModel != null) {
                    // read viewModel.tvPayWelfare
                    TvPayWelData = viewModel.getTvPayWelfare();
                }
                updateLiveDataRegistration(2, TvPayWelData);
                if (TvPayWelData != null) {
                    // read viewModel.tvPayWelfare.getValue()
                    TvPayWelCharSequence = (CharSequence) TvPayWelData.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData buyPageVisableData = null;
                if (viewModel != null) {
                    // read viewModel.buyPageVisible
                    buyPageVisableData = viewModel.getBuyPageVisible();
                }
                updateLiveDataRegistration(3, buyPageVisableData);
                Boolean BuyPageVisableDataGet = null;
                if (buyPageVisableData != null) {
                    // read viewModel.buyPageVisible.getValue()
                    BuyPageVisableDataGet = (Boolean) buyPageVisableData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing value makes this true.
                // The negated value is what setGone later receives for introText.
                BuyPageVisableDataGetAndroidXDatabindingObservableBooleanNull = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(BuyPageVisableDataGet));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData payLayoutData = null;
                if (viewModel != null) {
                    // read viewModel.payLayout
                    payLayoutData = viewModel.getPayLayout();
                }
                updateLiveDataRegistration(4, payLayoutData);
                Boolean PayLayoutDataGet = null;
                if (payLayoutData != null) {
                    // read viewModel.payLayout.getValue()
                    PayLayoutDataGet = (Boolean) payLayoutData.getValue();
                }
                // Same inversion as buyPageVisible: payLayout receives true when payLayout's value
                // is false or absent.
                PayLayoutDataGetAndroidXDatabindingObservableBooleanNull = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(PayLayoutDataGet));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData PayPriceData = null;
                if (viewModel != null) {
                    // read viewModel.payPrice
                    PayPriceData = viewModel.getPayPrice();
                }
                updateLiveDataRegistration(5, PayPriceData);
                if (PayPriceData != null) {
                    // read viewModel.payPrice.getValue()
                    PayPricePayPriceGet = (CharSequence) PayPriceData.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData GameNameData = null;
                if (viewModel != null) {
                    // read viewModel.tvGameName
                    GameNameData = viewModel.getTvGameName();
                }
                updateLiveDataRegistration(6, GameNameData);
                if (GameNameData != null) {
                    // read viewModel.tvGameName.getValue()
                    GameNameDataGet = (CharSequence) GameNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData buyButtonData = null;
                if (viewModel != null) {
                    // read viewModel.btnBuy
                    buyButtonData = viewModel.getBtnBuy();
                }
                updateLiveDataRegistration(7, buyButtonData);
                Boolean BuyButtonDataGet = null;
                if (buyButtonData != null) {
                    // read viewModel.btnBuy.getValue()
                    BuyButtonDataGet = (Boolean) buyButtonData.getValue();
                }
                // btnBmbPay is driven by the negation of btnBuy, so a missing value also passes
                // true.
                BuyButtonDataGetAndroidXDatabindingObservableBooleanNull = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(BuyButtonDataGet));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData PayWelVisableData = null;
                if (viewModel != null) {
                    // read viewModel.tvPayWelfareVisible
                    PayWelVisableData = viewModel.getTvPayWelfareVisible();
                }
                // Field 8 is registered here, and its value stays false when the LiveData is
                // absent.
                updateLiveDataRegistration(8, PayWelVisableData);
                if (PayWelVisableData != null) {
                    // read viewModel.tvPayWelfareVisible.getValue()
                    PayWelVisableDataGet = ViewDataBinding.safeUnbox((Boolean) PayWelVisableData.getValue());
                }
            }
        }
        // Each view is written only when its field bit, 0x200 or 0x400 is set. Locals left at null
        // or false because the view model or LiveData is missing are written as they are.
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.payPriceText, PayPricePayPriceGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            BindingAdaptersKt.setGone(this.payLayout, PayLayoutDataGetAndroidXDatabindingObservableBooleanNull);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only 0x400 attaches the listener. It is set on the pass after construction or
            // invalidateAll, not when setViewModel alone marks 0x200.
            BindingAdaptersKt.setClickEvent(this.buyButton,mCallback,null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            BindingAdaptersKt.setGone(this.btnBmbPay, BuyButtonDataGetAndroidXDatabindingObservableBooleanNull);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.allPriceText, AllPriceAllPriceGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.payWelfareText, TvPayWelCharSequence);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Negated here rather than above: a true tvPayWelfareVisible passes false, and a
            // missing value passes true.
            BindingAdaptersKt.setGone(this.payWelfareVisibleText, !PayWelVisableDataGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.gameNameText, GameNameDataGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.introText, IntroductionDataGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // introText is written twice from different sources: its text under bit 0x2 and
            // setGone from the negated buyPageVisible under bit 0x8.
            BindingAdaptersKt.setGone(this.introText, BuyPageVisableDataGetAndroidXDatabindingObservableBooleanNull);
        }
    }

    @Override
    public void setViewModel(@Nullable BuyNowViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next executeBindings reads this view
        // model. Bit 0x200 then makes all nine LiveData be fetched and registered again from it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, which matches the nine cases in onFieldChange.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[9]
                , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
        );
        // Tags are cleared on the views that executeBindings writes to and on the root container.
        this.payPriceText.setTag(null);
        this.payLayout.setTag(null);
        this.buyButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.btnBmbPay.setTag(null);
        this.allPriceText.setTag(null);
        this.payWelfareText.setTag(null);
        this.payWelfareVisibleText.setTag(null);
        this.gameNameText.setTag(null);
        this.introText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }
}
