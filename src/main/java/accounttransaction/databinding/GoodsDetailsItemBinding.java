/*
 * Binds one goods detail item. An observable event handler feeds the name, suffix, icon, download
 * button listener and a price text that follows an observable Spanned field. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views whose mask matches. Root layout
 * clicks go through an ItemClickListener to onItemClick, which needs both the handler and the view
 * model.
 */
package accounttransaction.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.accounttransaction.bean.GoodsDetailsBean;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.download.view.BmProgressButton;

import java.util.List;

import app.trade.config.BindingVariables;
import app.core.modules.trade.ui.adapter.ItemClickListener;
import accounttransaction.detail.CommodityEventHandler;
import accounttransaction.viewmodel.CommodityDetailsViewModel;

public class GoodsDetailsItemBinding extends CommodityHeadBinding implements ItemClickListener.Callback2 {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings fills its six slots from the tagged views.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public GoodsDetailsClickListener clickListener;
    // dirty flag bits: 1 price field, 2 event handler, 4 view model, 8 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with id 1 and attached to the root layout whenever the
     * full-rebind bit is set; its clicks arrive at onItemClick.
     */
    @androidx.annotation.Nullable
    public final View.OnClickListener callback;

    public GoodsDetailsItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.eventHandler == variableId) {
            setEventHandler((CommodityEventHandler) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((CommodityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the price field and 1 the event handler, matching the
        // updateRegistration calls; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataItem((ObservableField<Spanned>) object, fieldId);
            case 1 :
                return onChangeEventHandler((CommodityEventHandler) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public GoodsDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed. The bindings indexes are positional from mapBindings:
        // slot 0 is the root RelativeLayout, slot 1 the round card image, slot 2 the progress
        // button and slots 3 to 5 text views.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (BmProgressButton) bindings[2]
            , (BmRoundCardImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // Tags are cleared once the views are mapped, and setRootTag ties this binding to root so
        // it can be looked up again from that view.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.downloadButton.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.suffixText.setTag(null);
        setRootTag(root);
        this.callback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommodityEventHandler eventHandler = this.eventHandler;
        Spanned dataItem = null;
        GoodsDetailsBean goodsDetails = null;
        GoodsDetailsClickListener clickListenerGoodsDetailsWrapperClickEventHandler = null;
        String goodsDetailsNameSuffix = null;
        String goodsDetailsIcon = null;
        String goodsDetailsMasterName = null;
        List<AppCornerMarkEntity> goodsDetailsAppCornerMarks = null;

        // 0xb is bits 1, 2 and 8, so the price is re-read when the price field changed, the
        // handler changed, or a full rebind is due. Registering the field as local field 0 makes
        // its later changes call onFieldChange.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableField<Spanned> priceField = null;
            if (eventHandler != null) {
                priceField = eventHandler.getPriceField();
            }
            updateRegistration(0, priceField);
            if (priceField != null) {
                dataItem = priceField.get();
            }
            // 0xa is bits 2 and 8, so a price-only change (flags 1) skips this lookup and leaves
            // the name, suffix, icon and button untouched further down.
            if ((dirtyFlags & 0xaL) != 0) {
                if (eventHandler != null) {
                    goodsDetails = eventHandler.getGoodsDetails();
                    // Reuses the cached listener. With a null handler this line is skipped, and
                    // the button below gets a null listener.
                    clickListenerGoodsDetailsWrapperClickEventHandler = (((clickListener) == (null)) ? (clickListener = new GoodsDetailsClickListener()) : clickListener).setValue(eventHandler);
                }
                if (goodsDetails != null) {
                    goodsDetailsIcon = goodsDetails.getIcon();
                    goodsDetailsAppCornerMarks = goodsDetails.getAppCornerMarks();
                    goodsDetailsMasterName = goodsDetails.getMasterName();
                    goodsDetailsNameSuffix = goodsDetails.getNameSuffix();
                }
            }
        }

        // The root callback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(callback);
        }
        // Bit 4 from setViewModel is in none of these masks, so a new view model alone triggers a
        // pass that updates no views; in this class the view model is read only in onItemClick.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, goodsDetailsMasterName);
            this.downloadButton.setOnClickListener(clickListenerGoodsDetailsWrapperClickEventHandler);
            this.iconImage.setIconImage(goodsDetailsIcon);
            TextViewBindingAdapter.setText(this.suffixText, goodsDetailsNameSuffix);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.priceText, dataItem);
        }
    }

    @Override
    public void setEventHandler(@androidx.annotation.Nullable CommodityEventHandler eventHandler) {
        // Registering the handler as local field 1 makes its whole-object notifications reach
        // onChangeEventHandler, which sets the same bit 2.
        updateRegistration(1, eventHandler);
        this.eventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CommodityDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    private boolean onChangeDataItem(ObservableField<Spanned> DataItem, int fieldId) {
        // Only a whole-object change (BindingVariables._all) marks the price dirty. Other field ids are reported
        // as unhandled.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventHandler(CommodityEventHandler eventHandler, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The position argument is ignored. The click is dropped unless both the handler and the view
     * model are set, and the view model's id is passed along with the clicked view.
     */
    @Override
    public final void onItemClick(int position, View clickedView) {
        CommodityEventHandler eventHandler = this.eventHandler;
        CommodityDetailsViewModel viewModel = this.viewModel;

        if (eventHandler != null && viewModel != null) {
            eventHandler.handleItemClick(clickedView, viewModel.getId());
        }
    }

    public static class GoodsDetailsClickListener implements View.OnClickListener {
        public CommodityEventHandler value;

        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener and
         * clear the listener; onClick forwards to the handler stored last.
         */
        public GoodsDetailsClickListener setValue(CommodityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.handleClick(arg0);
        }
    }
}
