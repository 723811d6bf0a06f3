/*
 * Binds the transaction detail screen to a BuyerPurchaseDetailVM. setViewModel, reached directly
 * or through setVariable, stores the model and marks bit 0x20. The model's detail view model and
 * that detail's state field are registered as observable slots 1 and 2, whose change callbacks set
 * bits 0x02 and 0x04. executeBindings snapshots and clears the flags, reads display values from
 * the detail and its TransactionDetailsBean, and writes only the groups whose bits changed. It
 * then hands the model to the three included head layouts and runs their bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach those three included bindings.
 */
package accounttransaction.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.accounttransaction.bean.TransactionDetailsBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;

import java.util.List;

import accounttransaction.BR;
import accounttransaction.detail.TransactionDetailViewModel;
import accounttransaction.viewmodel.BuyerPurchaseDetailVM;
import app.util.BindingAdaptersKt;

public class TransactionDetailBinding extends AccountTransactionDetailsBinding  {

    /**
     * 33 slots: 0 is the root, 1 to 21 are tagged views from the layout, 22 to 24 are the included
     * layouts and 25 to 32 are views found by ID only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvStatusLabel;
    @NonNull
    public final AppCompatTextView tvStatusValue;
    @NonNull
    public final LinearLayoutCompat layoutPrice;
    @NonNull
    public final AppCompatTextView tvSellerName;
    @NonNull
    public final AppCompatTextView tvBuyerName;
    @NonNull
    public final AppCompatTextView tvOrderNo;

    /**
     * 0x40 is the full-refresh bit set by invalidateAll. Starting at -1 means every mask in
     * executeBindings matches on the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // The first argument, 2, is the slot of the view that holds the includes, which the
        // constructor stores as layoutPrice. The three layouts fill slots 22, 23 and 24 in the
        // order their names are listed.
        sIncludes.setIncludes(2, new String[]{"transaction_closed_head", "successful_sale_head", "purchase_success_head"},
                new int[]{22, 23, 24},
                new int[]{R.layout.transaction_closed_head, R.layout.successful_sale_head,
                R.layout.purchase_success_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.shop_status, 27);
        sViewsWithIds.put(R.id.linear_game_introduction, 28);
        sViewsWithIds.put(R.id.transaction_banner_rv, 29);
        sViewsWithIds.put(R.id.tv_cancel_transaction, 30);
        sViewsWithIds.put(R.id.tv_edit_selling_price, 31);
        sViewsWithIds.put(R.id.tv_customer_service, 32);
    }

    // Dirty bits: 0x20 view model, 0x02 detail, 0x04 state field.
    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change flagged while views are
        // being written sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyerPurchaseDetailVM buyerPurchaseDetailVM = mBuyerPurchaseDetailVM;
        String icon = null;
        List<AppCornerMarkEntity> appCornerMarks = null;
        String nameSuffix = null;
        String masterName = null;
        // These defaults stay in place when detail is null: text values remain null and every
        // visibility remains 0, which is View.VISIBLE. So with no detail, all the views whose
        // visibility is set below are shown.
        int infoTextVisibility = 0;
        int purchaseSuccessVisibility = 0;
        Spanned statusSpanned = null;
        String infoTextValue = null;
        int statusValueVisibility = 0;
        String date = null;
        String time = null;
        Spanned sellerSpanned = null;
        String gameInfo = null;
        String sellerName = null;
        String orderNo = null;
        String number = null;
        int stateVisibility = 0;
        String statusLabel = null;
        String statusValue = null;
        int submitVisibility = 0;
        int sellerTextVisibility = 0;
        int scrollMargin = 0;
        int headerVisibility = 0;
        String buyerName = null;
        Drawable submitBackground = null;
        int footerVisibility = 0;
        int transactionClosedVisibility = 0;
        String state = null;

        // 0x66 covers a full refresh, a new view model, a changed detail and a changed state
        // field. The detail is re-read in all four cases because the state field is reached
        // through it.
        if ((dirtyFlags & 0x66L) != 0) {
            TransactionDetailViewModel detail = null;
            if (buyerPurchaseDetailVM != null) {
                detail = buyerPurchaseDetailVM.getDetail();
            }
            // Registering on each pass moves the observer from the previous detail to the current
            // one; with a null detail, slot 1 observes nothing.
            updateRegistration(1, detail);

            // 0x62 leaves out the state bit. For example, if only the state field fired,
            // dirtyFlags is 0x04 and 0x04 & 0x62 is 0, so this list of getters is skipped and only
            // the state text is refreshed below.
            if ((dirtyFlags & 0x62L) != 0) {
                TransactionDetailsBean transactionDetailsBean = null;
                if (detail != null) {
                    infoTextVisibility = detail.getInfoTextVisibility();
                    purchaseSuccessVisibility = detail.getPurchaseSuccessVisibility();
                    statusSpanned = detail.getStatusText();
                    infoTextValue = detail.getInfoText();
                    statusValueVisibility = detail.getStatusValueVisibility();
                    date = detail.getDate();
                    time = detail.getTime();
                    sellerSpanned = detail.getSellerText();
                    gameInfo = detail.getGameInfo();
                    sellerName = detail.getSellerName();
                    orderNo = detail.getOrderNo();
                    number = detail.getNumber();
                    stateVisibility = detail.getStateVisibility();
                    statusLabel = detail.getStatusLabel();
                    statusValue = detail.getStatusValue();
                    submitVisibility = detail.getSubmitVisibility();
                    sellerTextVisibility = detail.getSellerTextVisibility();
                    scrollMargin = detail.getScrollMargin();
                    headerVisibility = detail.getHeaderVisibility();
                    buyerName = detail.getBuyerName();
                    submitBackground = detail.getSubmitBackground();
                    footerVisibility = detail.getFooterVisibility();
                    transactionDetailsBean = detail.getTransactionDetailsBean();
                    transactionClosedVisibility = detail.getTransactionClosedVisibility();
                }

                // The bean is only obtained from a non-null detail. If the detail or its bean is
                // null, icon, name suffix, master name and corner marks stay null.
                if (transactionDetailsBean != null) {
                    appCornerMarks = transactionDetailsBean.getAppCornerMarks();
                    nameSuffix = transactionDetailsBean.getNameSuffix();
                    masterName = transactionDetailsBean.getMasterName();
                    icon = transactionDetailsBean.getIcon();
                }
            }

            ObservableField<String> stateField = null;
            if (detail != null) {
                stateField = detail.getState();
            }
            // The state field is observed on its own at slot 2, so a change to it alone (bit 0x04)
            // refreshes the state text without touching the other views.
            updateRegistration(2, stateField);
            if (stateField != null) {
                state = stateField.get();
            }
        }

        // Uses the same mask as the read block, so views are written only with values read in this
        // pass. Values skipped by that block still hold their defaults and would overwrite the
        // views if written.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, submitBackground);
            this.submitButton.setVisibility(submitVisibility);
            TextViewBindingAdapter.setText(this.titleText, nameSuffix);
            BindingAdaptersKt.setRoundCardImage(this.cardImage, icon, appCornerMarks);
            this.headerLayout.setVisibility(headerVisibility);
            this.footerLayout.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.tvStatusLabel, statusLabel);
            TextViewBindingAdapter.setText(this.tvStatusValue, statusValue);
            this.tvStatusValue.setVisibility(statusValueVisibility);
            TextViewBindingAdapter.setText(this.tvSellerName, sellerName);
            TextViewBindingAdapter.setText(this.tvBuyerName, buyerName);
            TextViewBindingAdapter.setText(this.tvOrderNo, orderNo);
            TextViewBindingAdapter.setText(this.statusText, statusSpanned);
            this.purchaseSuccessHead.getRoot().setVisibility(purchaseSuccessVisibility);
            // scrollMargin is passed as the third of four margin arguments; the other three are
            // passed as null.
            BindingAdaptersKt.setMargins(this.scrollView, null, null, Integer.valueOf(scrollMargin), null);
            TextViewBindingAdapter.setText(this.sellerText, sellerSpanned);
            this.sellerText.setVisibility(sellerTextVisibility);
            this.transactionClosedHead.getRoot().setVisibility(transactionClosedVisibility);
            TextViewBindingAdapter.setText(this.infoText, infoTextValue);
            this.infoText.setVisibility(infoTextVisibility);
            // stateText's visibility follows the detail (mask 0x62), while its text follows the
            // state field (mask 0x66 below).
            this.stateText.setVisibility(stateVisibility);
            TextViewBindingAdapter.setText(this.numberText, number);
            TextViewBindingAdapter.setText(this.gameInfoText, gameInfo);
            TextViewBindingAdapter.setText(this.masterNameText, masterName);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        // The model is passed to the included heads only on a full refresh or a new view model; a
        // change to the detail or its state field does not pass it again.
        if ((dirtyFlags & 0x60L) != 0) {
            this.purchaseSuccessHead.setViewModel(buyerPurchaseDetailVM);
            this.successfulSaleHead.setViewModel(buyerPurchaseDetailVM);
            this.transactionClosedHead.setViewModel(buyerPurchaseDetailVM);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            TextViewBindingAdapter.setText(this.stateText, state);
        }
        // Runs after setViewModel on each head, so the nested bindings apply the model given in
        // this pass. The order is closed head, sale head, then purchase success head.
        ViewDataBinding.executeBindingsOn(transactionClosedHead);
        ViewDataBinding.executeBindingsOn(successfulSaleHead);
        ViewDataBinding.executeBindingsOn(purchaseSuccessHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The included bindings are checked after this binding's own flags; pending work in any
        // one of them makes the whole screen report pending.
        if (transactionClosedHead.hasPendingBindings()) {
            return true;
        }
        if (successfulSaleHead.hasPendingBindings()) {
            return true;
        }
        if (purchaseSuccessHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the single bit 0x40 matches every mask in executeBindings,
            // so the next pass rewrites all bound values.
            mDirtyFlags = 64L;
        }
        // Each included binding keeps its own flags, so each is invalidated separately.
        transactionClosedHead.invalidateAll();
        successfulSaleHead.invalidateAll();
        purchaseSuccessHead.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the included bindings so they observe LiveData with the same owner as this
        // binding.
        transactionClosedHead.setLifecycleOwner(lifecycleOwner);
        successfulSaleHead.setLifecycleOwner(lifecycleOwner);
        purchaseSuccessHead.setLifecycleOwner(lifecycleOwner);
    }

    public TransactionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 matches the slot count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the five cases in onFieldChange, numbered 0 to 4.
        super(bindingComponent, root, 5, (BamenActionBar) bindings[25], (AppCompatButton) bindings[20],
                (AppCompatTextView) bindings[5], (BmRoundCardImageView) bindings[3],
                (LinearLayoutCompat) bindings[19], (LinearLayoutCompat) bindings[28],
                (LinearLayoutCompat) bindings[21], (AppCompatTextView) bindings[12], (BaseDetailBinding) bindings[24],
                (NestedScrollView) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[27],
                (SuccessfulSaleHeadBinding) bindings[23], (PatternListView) bindings[29],
                (TransactionClosedHeadBinding) bindings[22], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[32],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[14], (TextView) bindings[11],
                (View) bindings[26]);
        // The tag is cleared on each tagged view from slots 1 to 21 once the superclass has stored
        // it.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.cardImage.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStatusLabel = (AppCompatTextView) bindings[17];
        this.tvStatusLabel.setTag(null);
        this.tvStatusValue = (AppCompatTextView) bindings[18];
        this.tvStatusValue.setTag(null);
        this.layoutPrice = (LinearLayoutCompat) bindings[2];
        this.layoutPrice.setTag(null);
        this.tvSellerName = (AppCompatTextView) bindings[7];
        this.tvSellerName.setTag(null);
        this.tvBuyerName = (AppCompatTextView) bindings[8];
        this.tvBuyerName.setTag(null);
        this.tvOrderNo = (AppCompatTextView) bindings[9];
        this.tvOrderNo.setTag(null);
        this.statusText.setTag(null);
        this.scrollView.setTag(null);
        this.sellerText.setTag(null);
        this.infoText.setTag(null);
        this.stateText.setTag(null);
        this.numberText.setTag(null);
        this.gameInfoText.setTag(null);
        this.masterNameText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BuyerPurchaseDetailVM ViewModel) {
        // The field is written before taking the lock; only the flag update is synchronized.
        this.mBuyerPurchaseDetailVM = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged tells observers of this binding that the viewModel property
        // changed. requestRebind then schedules executeBindings, which sees bit 0x20.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 1 is the detail and
        // 2 is its state field. Each handler ORs in the bit 1 << slot; for example, slot 2 sets
        // 0x04.
        switch (localFieldId) {
            case 0:
                return onChangeMiscInfo((SuccessfulSaleHeadBinding) object, fieldId);
            case 1:
                return onChangeTransactionDetails((TransactionDetailViewModel) object, fieldId);
            case 2:
                return onChangeTitleLive((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeBottomInfo((TransactionClosedHeadBinding) object, fieldId);
            case 4:
                return onChangeStatusLive((BaseDetailBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to BR._all, the whole-object change. Any other field id returns false and sets
     * no bit.
     */
    private boolean onChangeMiscInfo(SuccessfulSaleHeadBinding MiscInfo, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTransactionDetails(TransactionDetailViewModel TransactionDetails, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x04 is in mask 0x66 but not in 0x62, so this change alone rewrites only the state text.
     */
    private boolean onChangeTitleLive(ObservableField<String> TitleLive, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBottomInfo(TransactionClosedHeadBinding BottomInfo, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStatusLive(BaseDetailBinding StatusLive, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((BuyerPurchaseDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
