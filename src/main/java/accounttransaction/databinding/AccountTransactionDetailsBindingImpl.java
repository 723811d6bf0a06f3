/*
 * Fills the details page from TransactionDetailViewModel by watching two observables, the view
 * data from getViewObservable and its bargain label. It also forwards the view model to the three
 * included heads. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views they
 * select. Lifecycle owner, invalidation and pending checks are passed on to the heads, so the
 * heads rebind in the same pass.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.accounttransaction.bean.TransactionDetailsBean;
import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;

import app.trade.config.BindingVariables;

/**
 * Binding of activity_account_transaction_details (交易详情). The viewModel's detail view data
 * (TransactionDetailViewModel.viewObservable) fills the game header, the status, price, time,
 * account and server texts and the description, shows the action row (cancel, edit price,
 * bargaining, bargain messages, customer service) while the listing can be cancelled, and the
 * submit button when the listing can be sold again; the three heads get the same view model.
 */
public class AccountTransactionDetailsBindingImpl extends AccountTransactionDetailsBinding {
    /**
     * Holds 27 slots: the root at 0, the 23 id-mapped views at 1 to 23, and the three included
     * heads at 24 to 26.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    /**
     * Maps each view id to its slot in the bindings array that the constructor unpacks.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The heads are included in content_layout (slot 3) and land in slots 24, 25 and 26.
        sIncludes.setIncludes(3, new String[]{"purchase_success_head", "successful_sale_head", "transaction_closed_head"},
                new int[]{24, 25, 26},
                new int[]{R.layout.purchase_success_head, R.layout.successful_sale_head, R.layout.transaction_closed_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.card_image, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.tip_text, 8);
        sViewsWithIds.put(R.id.hint_text, 9);
        sViewsWithIds.put(R.id.name_text, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.seller_text, 12);
        sViewsWithIds.put(R.id.buyer_text, 13);
        sViewsWithIds.put(R.id.remark_text, 14);
        sViewsWithIds.put(R.id.pattern_list, 15);
        sViewsWithIds.put(R.id.footer_layout, 16);
        sViewsWithIds.put(R.id.state_text, 17);
        sViewsWithIds.put(R.id.number_text, 18);
        sViewsWithIds.put(R.id.date_text, 19);
        sViewsWithIds.put(R.id.order_text, 20);
        sViewsWithIds.put(R.id.amount_text, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.submit_button, 23);
    }

    /** 0x1 the detail view data, 0x2 its bargain label, 0x4 viewModel, 0x8 invalidateAll. */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills all 27 slots, including the head bindings,
     * before the other constructor reads them.
     */
    public AccountTransactionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public AccountTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables tracked locally, the view data and the bargain label,
        // which is why onFieldChange accepts only ids 0 and 1.
        super(bindingComponent, root, 2
                , (BamenActionBar) bindings[1]
                , (AppCompatButton) bindings[23]
                , (AppCompatTextView) bindings[6]
                , (BmRoundCardImageView) bindings[5]
                , (LinearLayoutCompat) bindings[4]
                , (LinearLayoutCompat) bindings[3]
                , (LinearLayoutCompat) bindings[16]
                , (AppCompatTextView) bindings[7]
                , (BaseDetailBinding) bindings[24]
                , (NestedScrollView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (SuccessfulSaleHeadBinding) bindings[25]
                , (PatternListView) bindings[15]
                , (TransactionClosedHeadBinding) bindings[26]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[14]
                , (View) bindings[22]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first executeBindings fills every view and
        // hands the view model to the heads.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone falls inside each of the 0xd, 0xf and 0xc
            // masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // Each head is invalidated too, so its own bindings rerun when executeBindingsOn reaches
        // it.
        infoBlock.invalidateAll();
        detailBlock.invalidateAll();
        imageBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no bits set, so the heads decide the answer.
        return infoBlock.hasPendingBindings() || detailBlock.hasPendingBindings() || imageBlock.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The heads get the same owner, so their lifecycle-aware observation follows this
        // binding's owner.
        infoBlock.setLifecycleOwner(lifecycleOwner);
        detailBlock.setLifecycleOwner(lifecycleOwner);
        imageBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((TransactionDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The 0x4 bit makes the next pass re-register the observers and give the new view model to
        // the heads.
        notifyPropertyChanged(BindingVariables.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The fieldId is not checked, so any property change on the view data marks the whole
        // detail block dirty.
        if (localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Field 0 sets 0x1 and field 1 sets 0x2. For example, a bargain-label change sets 0x2,
            // and because 0x2 & 0xd is 0, the next pass refreshes only numberText.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the bits are taken and cleared under the lock, a change that arrives during
        // binding sets fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailViewModel vm = this.viewModel;
        accounttransaction.detail.TransactionDetailViewModel detail = vm == null ? null : vm.getViewObservable();
        // Registrations are renewed on each pass, so when the view model or its view data is
        // replaced, the listener moves to the new object.
        updateRegistration(0, detail);
        ObservableField<String> bargainLabel = detail == null ? null : detail.getBargainLabel();
        updateRegistration(1, bargainLabel);

        // 0xd covers the view data, viewModel and full-rebind bits. With no view data this block
        // is skipped and the views keep what they last showed.
        if ((dirtyFlags & 0xdL) != 0 && detail != null) {
            TransactionDetailsBean bean = detail.getDetailsBean();
            TextViewBindingAdapter.setText(nameText, bean == null ? null : bean.getGameName());
            TextViewBindingAdapter.setText(titleText, detail.getTradeTitle());
            titleText.setVisibility(detail.getTradeTitleVisibility());
            cardImage.setVisibility(detail.getIconVisibility());
            cardImage.getIconImageView().setImageDrawable(detail.getStatusIcon());
            TextViewBindingAdapter.setText(statusText, detail.getStatusText());
            TextViewBindingAdapter.setText(tipText, detail.getStatusHint());
            TextViewBindingAdapter.setText(hintText, detail.getPriceText());
            TextViewBindingAdapter.setText(timeText, detail.getTimeText());
            TextViewBindingAdapter.setText(sellerText, detail.getAccountInfo());
            TextViewBindingAdapter.setText(buyerText, detail.getServerInfo());
            buyerText.setVisibility(detail.getServerVisibility());
            TextViewBindingAdapter.setText(remarkText, detail.getProductDesc());
            remarkText.setVisibility(detail.getDescVisibility());
            TextViewBindingAdapter.setText(orderText, detail.getStatusLabel());
            // The action row goes with a listing that can still be cancelled (it has a status
            // label) and is shown in full; the reason head shows once there is a reason.
            boolean actionable = !android.text.TextUtils.isEmpty(detail.getStatusLabel())
                    && detail.getDetailVisibility() == View.VISIBLE;
            footerLayout.setVisibility(actionable ? View.VISIBLE : View.GONE);
            detailBlock.getRoot().setVisibility(detail.getDetailVisibility());
            imageBlock.getRoot().setVisibility(android.text.TextUtils.isEmpty(detail.getReasonText()) ? View.GONE : View.VISIBLE);
            submitButton.setVisibility(detail.getButtonVisibility());
        }
        // 0xf adds the bargain-label bit. numberText is set to null when there is no label object.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(numberText, bargainLabel == null ? null : bargainLabel.get());
        }
        // 0xc is set only by a new view model or a full invalidation, so data changes alone don't
        // push the view model to the heads again.
        if ((dirtyFlags & 0xcL) != 0) {
            infoBlock.setViewModel(vm);
            detailBlock.setSaleInfo(vm);
            imageBlock.setViewModel(vm);
        }
        // Runs the heads' pending bindings right after they receive the view model, within the
        // same pass.
        executeBindingsOn(infoBlock);
        executeBindingsOn(detailBlock);
        executeBindingsOn(imageBlock);
    }
}
