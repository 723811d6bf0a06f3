/*
 * Implements the commodity details head binding. Setters and observed fields record what changed
 * as bits in mDirtyFlags, and executeBindings later reads the presenter and commodity and writes
 * only the views whose bits are set. Changes come in through setPresenter, setCommodity and
 * onFieldChange. onFieldChange watches the presenter and its two ObservableBoolean flags in local
 * slots 0, 2 and 3, and handles the included head binding as case 1. The included binding receives
 * the presenter and commodity, and its own bindings run at the end of the same pass. Clicks reach
 * the presenter through two reusable listener classes and a callback on the buy button.
 */
package accounttransaction.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.widget.PatternListView;

import app.core.modules.trade.ui.adapter.ItemClickListener;
import accounttransaction.detail.CommodityEventHandler;
import accounttransaction.viewmodel.CommodityDetailsViewModel;
import app.trade.config.BindingVariables;

public class CommodityDetailsHeadBindingImpl extends CommodityDetailsHeadBinding implements ItemClickListener.Callback2 {

    /**
     * 21 is the total number of view slots, the same count that mapBindings receives; the static
     * block records which slot holds the included layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Single buy-button listener, created once in the constructor around this object as its
     * Callback2 with id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Views in slots 0, 1, 2, 14 and 15 carry binding expressions but have no id, so they are
     * reachable only through these fields.
     */
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView14;
    @NonNull
    public final AppCompatTextView mboundView15;
    @NonNull
    public final AppCompatTextView mboundView2;
    /**
     * Cached listener objects: each is allocated on the first pass that has a presenter, then
     * pointed at the current presenter by withPresenter instead of being reallocated.
     */
    public HeadClickListener mPresenterClickHeadAndRootAndroidViewViewOnClickListener;
    public DetailClickListener mPresenterClickDetailAndroidViewViewOnClickListener;
    /**
     * The all-ones start value is replaced by invalidateAll at the end of the constructor with
     * 0x20 alone. That bit is part of every mask executeBindings tests, so the first pass writes
     * every view.
     */
    public long mDirtyFlags = -1L;

    static {
        // The root view, slot 0, contains one include whose binding is stored in slot 19, and the
        // constructor casts that slot to CommodityHeadBinding.
        sIncludes.setIncludes(0, new String[]{"commodity_head_item"}, new int[]{19}, new int[]{R.layout.commodity_head_item});
        sViewsWithIds = new SparseIntArray();
        // A view that has an id but no expressions is located by id and placed in slot 20, which
        // becomes patternList.
        sViewsWithIds.put(R.id.transaction_banner_rv, 20);
    }

    public CommodityDetailsHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 21-entry array using the include and id
        // tables; the array positions decide which cast below receives which view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public CommodityDetailsHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 sizes the observed-field table; slots 0 to 3 match the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (CommodityHeadBinding) bindings[19]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (LinearLayoutCompat) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[4]
                , (PatternListView) bindings[20]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageButton) bindings[18]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
        );
        mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clearing the tags removes the markers the runtime used while mapping views, so each
        // view's tag is free again.
        mboundView0.setTag(null);
        mboundView1 = (AppCompatTextView) bindings[1];
        mboundView1.setTag(null);
        mboundView14 = (AppCompatTextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (AppCompatTextView) bindings[15];
        mboundView15.setTag(null);
        mboundView2 = (AppCompatTextView) bindings[2];
        mboundView2.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        originalPriceText.setTag(null);
        container.setTag(null);
        badgeText.setTag(null);
        statusText.setTag(null);
        nameText.setTag(null);
        sellerText.setTag(null);
        phoneText.setTag(null);
        buyButton.setTag(null);
        timeText.setTag(null);
        remarkText.setTag(null);
        detailText.setTag(null);
        // Records this binding on the root view, so a later lookup or bind on the same view finds
        // it instead of creating another.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Dispatches a variable by its id. It returns false for ids this layout does not declare,
        // and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            setPresenter((CommodityEventHandler) value);
        } else if (BindingVariables.commodity == variableId) {
            setCommodity((CommodityDetailsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CommodityEventHandler Presenter) {
        // Moves observation in slot 0 from the previous presenter to the new one; passing null
        // just stops observing.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        // The update happens under the instance lock because executeBindings reads and clears the
        // same field under that lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setCommodity(@Nullable CommodityDetailsViewModel Commodity) {
        // Unlike the presenter, the commodity is not registered for observation; only another call
        // to this setter sets 0x10 and pushes the commodity into the included head binding.
        this.mCommodity = Commodity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.commodity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // The base class calls this when an object in an observed slot reports a change. Returning
        // true makes the base request a rebind; returning false, including for an unknown slot,
        // changes nothing.
        switch (localFieldID) {
            case 0 :
                return onChangePresenter((CommodityEventHandler) object, fieldID);
            case 1 :
                return onChangeCommodityHead((CommodityHeadBinding) object, fieldID);
            case 2 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldID);
            case 3 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldID);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear are done together under the lock, so a change that arrives while
            // views are being written sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Locals start as null, false or 0, and a null presenter leaves them that way. In that
        // case texts are cleared, 0 visibilities leave views VISIBLE (View.VISIBLE is 0), click
        // listeners are removed and the status shows information_audited.
        CommodityEventHandler presenter = mPresenter;
        int firstFlagPresenterContainerVisibility1 = 0;
        boolean isEmptyPresenterRemark = false;
        boolean presenterSold = false;
        String stringValueOfFirstFlagPresenterUSe = null;
        Spanned presenterTitle = null;
        boolean firstFlag = false;
        android.text.Spanned presenterPatternPrice = null;
        android.text.Spanned presenterSubtitle = null;
        boolean secondFlag = false;
        java.lang.String presenterGetPayPrice = null;
        int presenterPriceTextVisibility = 0;
        HeadClickListener PresenterClickHeadAndRootAndroidViewViewOnClickListener = null;
        CommodityDetailsViewModel commodity = mCommodity;
        DetailClickListener PresenterClickDetailAndroidViewViewOnClickListener = null;
        int presenterOriginalPriceTextVisibility = 0;
        ObservableBoolean presenterSecondFlag = null;
        java.lang.String presenterGetPlatformTradePrice = null;
        java.lang.String presenterPriceValueText = null;
        java.lang.String presenterContact = null;
        java.lang.String presenterRemark = null;
        java.lang.String presenterDetailText = null;
        java.lang.String presenterBadge = null;
        java.lang.String presenterLabel = null;
        java.lang.String presenterGetBuyText = null;
        ObservableBoolean presenterFirstFlag = null;
        // 0x2d is 0x20|0x8|0x4|0x1: a presenter change, a change to either flag, or a full
        // invalidation. Example: after setPresenter alone the flags are 0x1, so this block and the
        // three below run, but the 0x30 and 0x20 tests fail and the commodity, buy listener and
        // paint flags stay untouched.
        if ((dirtyFlags & 0x2dL) != 0) {

            // 0x21 means the presenter itself changed or everything was invalidated. A flag toggle
            // alone (0x4 or 0x8) skips every text and listener read here.
            if (((dirtyFlags & 0x21L) != 0)) {
                if (presenter != null) {
                    // read presenter.getContainerVisibility()
                    firstFlagPresenterContainerVisibility1 = presenter.getContainerVisibility();
                    // read presenter.getPriceValueText()
                    presenterPriceValueText = presenter.getPriceValueText();
                    // read presenter.getPayPrice()
                    presenterGetPayPrice = presenter.getPayPrice();
                    // read presenter.getPlatformTradePrice()
                    presenterGetPlatformTradePrice = presenter.getPlatformTradePrice();
                    {
                        if (mPresenterClickHeadAndRootAndroidViewViewOnClickListener == null) {
                            mPresenterClickHeadAndRootAndroidViewViewOnClickListener = new HeadClickListener();
                        }
                        PresenterClickHeadAndRootAndroidViewViewOnClickListener = mPresenterClickHeadAndRootAndroidViewViewOnClickListener.withPresenter(presenter);
                    }
                    {
                        if (mPresenterClickDetailAndroidViewViewOnClickListener == null) {
                            mPresenterClickDetailAndroidViewViewOnClickListener = new DetailClickListener();
                        }
                        PresenterClickDetailAndroidViewViewOnClickListener = mPresenterClickDetailAndroidViewViewOnClickListener.withPresenter(presenter);
                    }
                    // read presenter.getTitle()
                    presenterTitle = presenter.getTitle();
                    // read presenter.getRemark()
                    presenterRemark = presenter.getRemark();
                    // read presenter.isSold()
                    presenterSold = presenter.isSold();
                    // read presenter.getLabel()
                    presenterLabel = presenter.getLabel();
                    // read presenter.getPatternPrice()
                    presenterPatternPrice = presenter.getPatternPrice();
                    // read presenter.getPriceTextVisibility()
                    presenterPriceTextVisibility = presenter.getPriceTextVisibility();
                    // read presenter.getSubtitle()
                    presenterSubtitle = presenter.getSubtitle();
                    // read presenter.getDetailText()
                    presenterDetailText = presenter.getDetailText();
                    // read presenter.getBadge()
                    presenterBadge = presenter.getBadge();
                    // read presenter.getBuyText()
                    presenterGetBuyText = presenter.getBuyText();
                    // read presenter.getOriginalPriceTextVisibility()
                    presenterOriginalPriceTextVisibility = presenter.getOriginalPriceTextVisibility();
                    // read presenter.getContact()
                    presenterContact = presenter.getContact();
                }


                // read presenter.isSold() ? @string/has_sold : @string/information_audited
                stringValueOfFirstFlagPresenterUSe = (((presenterSold) ? (statusText.getResources().getString(R.string.has_sold)) : (statusText.getResources().getString(R.string.information_audited))));

                if ((dirtyFlags & 0x21L) != 0) {
                    if (presenterSold) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read TextUtils.isEmpty(presenter.getRemark())
                isEmptyPresenterRemark = TextUtils.isEmpty(presenterRemark);
            }

            // 0x25: the first flag is read again when it toggled (0x4), when the presenter changed
            // (it may now return a different ObservableBoolean), or on a full invalidation.
            if ((dirtyFlags & 0x25L) != 0) {
                if (presenter != null) {
                    // read presenter.getFirstFlag()
                    presenterFirstFlag = presenter.getFirstFlag();
                }
                // Re-registering slot 2 moves observation to whichever ObservableBoolean the
                // presenter now returns. With a null presenter or a null flag the slot is
                // unregistered and firstFlag stays false.
                updateRegistration(2, presenterFirstFlag);


                if (presenterFirstFlag != null) {
                    // read presenter.getFirstFlag().get()
                    firstFlag = presenterFirstFlag.get();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (presenter != null) {
                    // read presenter.getSecondFlag()
                    presenterSecondFlag = presenter.getSecondFlag();
                }
                // Same handling as slot 2, for the second flag, which drives phoneText.
                updateRegistration(3, presenterSecondFlag);


                if (presenterSecondFlag != null) {
                    // read presenter.getSecondFlag().get()
                    secondFlag = presenterSecondFlag.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // Passes the presenter to the included binding; that binding's views are refreshed by
            // executeBindingsOn at the end of this method.
            commodityHeadItem.setEventHandler(presenter);
            TextViewBindingAdapter.setText(this.mboundView1, presenterLabel);
            TextViewBindingAdapter.setText(this.mboundView14, presenterPriceValueText);
            TextViewBindingAdapter.setText(this.mboundView15, presenterGetPlatformTradePrice);
            // The value from getPriceTextVisibility goes to setVisibility unchecked, so it has to
            // be one of the View visibility constants.
            this.mboundView15.setVisibility(presenterPriceTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, presenterGetBuyText);
            TextViewBindingAdapter.setText(this.titleText, presenterTitle);
            TextViewBindingAdapter.setText(this.subtitleText, presenterSubtitle);
            TextViewBindingAdapter.setText(this.priceText, presenterGetPayPrice);
            TextViewBindingAdapter.setText(this.originalPriceText, presenterPatternPrice);
            this.originalPriceText.setVisibility(presenterOriginalPriceTextVisibility);
            this.container.setVisibility(firstFlagPresenterContainerVisibility1);
            TextViewBindingAdapter.setText(this.badgeText, presenterBadge);
            // When isSold is true the status shows has_sold; when it is false, including for a
            // null presenter, it shows information_audited. Both strings come from statusText's
            // resources.
            TextViewBindingAdapter.setText(this.statusText, stringValueOfFirstFlagPresenterUSe);
            TextViewBindingAdapter.setText(this.nameText, presenterContact);
            // A click on sellerText calls presenter.clickHead and a click on phoneText calls
            // presenter.clickDetail, through the cached listener objects.
            this.sellerText.setOnClickListener(PresenterClickHeadAndRootAndroidViewViewOnClickListener);
            this.phoneText.setOnClickListener(PresenterClickDetailAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.timeText, presenterGetPayPrice);
            TextViewBindingAdapter.setText(this.remarkText, presenterRemark);
            // remarkText is hidden when the remark is null or empty, because TextUtils.isEmpty
            // treats both the same way.
            this.remarkText.setVisibility(isEmptyPresenterRemark ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.detailText, presenterDetailText);
        }
        if (((dirtyFlags & 0x30L)) != 0) {
            // 0x30: the commodity variable changed or everything was invalidated; a presenter
            // change alone does not send the commodity again.
            commodityHeadItem.setViewModel(commodity);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A true first flag hides sellerText; false, a null flag or a null presenter shows it.
            this.sellerText.setVisibility(firstFlag ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.phoneText.setVisibility(secondFlag ? View.GONE : View.VISIBLE);
        }
        // Only the full-invalidation bit opens this block, so the buy listener and the paint
        // change are applied after construction or invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buyButton.setOnClickListener(this.mCallback1);
            // ORs bit 16 into the current paint flags and keeps every other bit already set.
            this.detailText.setPaintFlags(this.detailText.getPaintFlags() | 16);
        }
        // Runs the included binding's pending work now, after its variables were set above, so
        // parent and child update in the same pass.
        ViewDataBinding.executeBindingsOn(commodityHeadItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x20 alone is enough because every mask in executeBindings
            // contains it.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its views are rewritten when
        // executeBindingsOn runs.
        commodityHeadItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any of this binding's own bits is set or the included
            // binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commodityHeadItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so both use the same lifecycle.
        commodityHeadItem.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangePresenter(CommodityEventHandler Presenter, int fieldId) {
        // Only a whole-object notification (the _all id) marks the presenter dirty. A notification
        // for a single property returns false and causes no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 when the included binding reports a whole-object change; that makes
     * hasPendingBindings true and schedules a pass.
     */
    private boolean onChangeCommodityHead(CommodityHeadBinding CommodityHead, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which in executeBindings refreshes only sellerText's visibility, because the 0x21
     * and 0x30 tests fail for that bit.
     */
    private boolean onChangeFirstFlag(ObservableBoolean FirstFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which refreshes only phoneText's visibility.
     */
    private boolean onChangeSecondFlag(ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Calls clickBuy with the commodity's info only when both presenter and commodity are set;
     * otherwise the click is dropped. position is not used.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // presenter , commodity
        CommodityDetailsViewModel commodity = mCommodity;
        CommodityEventHandler presenter = mPresenter;
        boolean commodityNotNull = commodity != null;
        if (presenter != null && commodityNotNull) {
            presenter.clickBuy(v, commodity.getCommodityInfo());
        }
    }

    // Listener Stub Implementations
    public static class HeadClickListener implements View.OnClickListener {
        public CommodityEventHandler presenter;

        /**
         * Points the shared listener at a presenter and returns the listener itself, or returns
         * null when the presenter is null so that no listener is installed.
         */
        public HeadClickListener withPresenter(CommodityEventHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Requires a non-null presenter. withPresenter returns an instance only after setting
            // one, and the presenter stays set until the public field is reassigned.
            this.presenter.clickHead(arg0);
        }
    }
    public static class DetailClickListener implements View.OnClickListener {
        public CommodityEventHandler presenter;

        /**
         * Same contract as HeadClickListener.withPresenter; onClick forwards to clickDetail
         * instead of clickHead.
         */
        public DetailClickListener withPresenter(CommodityEventHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.clickDetail(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): commodityHeadItem
        flag 2 (0x4L): presenter.getFirstFlag()
        flag 3 (0x8L): presenter.getSecondFlag()
        flag 4 (0x10L): commodity
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): presenter.isSold() ? @string/has_sold : @string/information_audited
        flag 7 (0x80L): presenter.isSold() ? @string/has_sold : @string/information_audited
    flag mapping end*/
}
