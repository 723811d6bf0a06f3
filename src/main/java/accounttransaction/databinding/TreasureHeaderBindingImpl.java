/*
 * Binds a TreasureHeaderModel item to a header layout, filling text, colour, background,
 * visibility and an icon click listener from the model's getters. mDirtyFlags holds three bits:
 * 0x1 when the item is replaced or reports a full change, 0x2 when only its endTime changes, and
 * 0x4 for invalidateAll. executeBindings reads the model only for the bits set. An endTime change
 * rewrites just titleView, while 0x1 or 0x4 refreshes all seven bound views. One ClickHandler is
 * kept in a field and rebound to the current item on each full pass.
 */
package accounttransaction.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import accounttransaction.detail.TreasureHeaderModel;
import app.trade.config.BindingVariables;

import com.torvenix.pellanix.accounttransaction.R;

public class TreasureHeaderBindingImpl extends TakeTreasureHeaderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ll_header_buynum_desc is found by id, in slot 7. Slots 0 to 6 are the views the
        // constructor reads by index, which gives the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_header_buynum_desc, 7);
    }

    /**
     * Created on the first full pass that has an item, then reused.
     */
    public ClickHandler mClickHandler;
    public long mDirtyFlags = -1L;

    public TreasureHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((TreasureHeaderModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the item registered in setItem, so its property changes land in
                // onInfoChanged.
                return onInfoChanged((TreasureHeaderModel) observable, fieldId);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public TreasureHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observed field, the item.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.timeView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String infoQuestionStr = null;
        String infoPeriodNum = null;
        int ivQuestionShow = 0;
        int infoVipShow = 0;
        TreasureHeaderModel info = this.item;
        Spanned TextViewtextFromHtmlInfoEndTime = null;
        boolean infoIsProcessing = false;
        Drawable statusBackground = null;
        int intColorInfoIsProcessingColorFF5343Color323232 = 0;
        Spanned TextViewtextFromHtmlInfoQuestionStr = null;
        ClickHandler infoClickHandler = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means item or invalidate. An endTime change alone (0x2) skips this block, and
            // the defaults it leaves are not written because their views are updated only under
            // 0x5.
            if ((dirtyFlags & 0x5L) != 0) {
                if (info != null) {
                    // read info.periodNum
                    infoPeriodNum = info.getPeriodNum();
                    // read info.isProcessing
                    infoIsProcessing = info.isProcessing();
                    // bind the question click handler to info
                    ClickHandler clickHandler = mClickHandler;
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                        mClickHandler = clickHandler;
                    }
                    // Inside this null check bind always returns the handler. When info is null,
                    // infoClickHandler stays null and iconView's listener is cleared.
                    infoClickHandler = clickHandler.bind(info);
                    // read info.ivQuestionShow
                    ivQuestionShow = info.getIvQuestionShow();
                    // read info.questionStr
                    infoQuestionStr = info.getQuestionStr();
                    // read info.vipShow
                    infoVipShow = info.getVipShow();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (infoIsProcessing) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }


                // With no item, infoIsProcessing stays false, so the bold-line shape and
                // color_323232 are used. A processing item gets the in-progress drawable and
                // color_ff5343.
                statusBackground = getDrawableFromResource(statusView,
                        infoIsProcessing ? R.drawable.ic_header_treasure_in_progress : R.drawable.shape_radius_bold_line);
                intColorInfoIsProcessingColorFF5343Color323232 = getColorFromResource(priceView,
                        infoIsProcessing ? R.color.color_ff5343 : R.color.color_323232);

                TextViewtextFromHtmlInfoQuestionStr = Html.fromHtml(infoQuestionStr);
            }
            // endTime is reread for any of the three bits, including 0x2 alone from onInfoChanged.
            if ((dirtyFlags & 0x7L) != 0) {

                // read Html.fromHtml(info != null ? info.endTime : null)
                TextViewtextFromHtmlInfoEndTime = Html.fromHtml(info != null ? info.getEndTime() : null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, TextViewtextFromHtmlInfoEndTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility comes straight from the model's int. With no item it is 0, which is
            // View.VISIBLE.
            this.iconView.setVisibility(infoVipShow);
            this.iconView.setOnClickListener(infoClickHandler);
            TextViewBindingAdapter.setText(this.nameView, TextViewtextFromHtmlInfoQuestionStr);
            TextViewBindingAdapter.setText(this.priceView, infoPeriodNum);
            this.priceView.setTextColor(intColorInfoIsProcessingColorFF5343Color323232);
            this.timeView.setVisibility(ivQuestionShow);
            ViewBindingAdapter.setBackground(this.statusView, statusBackground);
        }
    }

    @Override
    public void setItem(@Nullable TreasureHeaderModel Item) {
        // Registers the item as local field 0 so its property changes reach onInfoChanged. A null
        // item drops the previous observation.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    private boolean onInfoChanged(TreasureHeaderModel viewModel, int fieldId) {
        // A full change marks 0x1 for a complete refresh, and an endTime change marks only 0x2.
        // Any other property returns false and triggers nothing.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.endTime) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public static class ClickHandler implements View.OnClickListener {
        public TreasureHeaderModel info;

        /**
         * Returns null for a null model, so one call both rebinds and yields a listener that can
         * be cleared.
         */
        public ClickHandler bind(TreasureHeaderModel info) {
            this.info = info;
            return info == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Depends on info being non-null. The handler is attached to a view only after bind
            // was given a non-null item.
            this.info.showQuestionDialog(view);
        }
    }
}
