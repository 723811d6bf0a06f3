/*
 * Connects IWantSellViewModel to the sell form, where the submit button is the only bound view and
 * its click goes to the view model's clickSubmit. Setting the view model or invalidating sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then wraps the view model in a reused
 * SubmitClickListener and hands it to BindingAdaptersKt.setClickEvent. The other 22 views are
 * passed to the parent by slot and bound to no data, and no observable is watched.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.ui.widget.LastInputEditText;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import accounttransaction.viewmodel.IWantSellViewModel;
import app.trade.config.BindingVariables;
import app.util.BindingAdaptersKt;

/**
 * Binds the older sell layout (activity_iwant_sell) to IWantSellViewModel: the submit button calls
 * the view model's clickSubmit; the other views are only looked up by id.
 */
public class ActivityIwantSellBinding2 extends ActivityIwantSellBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists slots 2 to 23. The root and the submit button, in slots 0 and 1, are found through
        // binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sell_action_bar, 2);
        sViewsWithIds.put(R.id.sell_radio_first, 3);
        sViewsWithIds.put(R.id.sell_radio_second, 4);
        sViewsWithIds.put(R.id.sell_title_text, 5);
        sViewsWithIds.put(R.id.sell_price_text, 6);
        sViewsWithIds.put(R.id.sell_description_edit, 7);
        sViewsWithIds.put(R.id.sell_price_input, 8);
        sViewsWithIds.put(R.id.sell_detail_input, 9);
        sViewsWithIds.put(R.id.sell_scroll_view, 10);
        sViewsWithIds.put(R.id.sell_hint_text, 11);
        sViewsWithIds.put(R.id.sell_image_container, 12);
        sViewsWithIds.put(R.id.sell_image_picker, 13);
        sViewsWithIds.put(R.id.sell_count_text, 14);
        sViewsWithIds.put(R.id.sell_tag_container, 15);
        sViewsWithIds.put(R.id.sell_label_one, 16);
        sViewsWithIds.put(R.id.sell_label_two, 17);
        sViewsWithIds.put(R.id.sell_label_three, 18);
        sViewsWithIds.put(R.id.sell_label_four, 19);
        sViewsWithIds.put(R.id.sell_label_five, 20);
        sViewsWithIds.put(R.id.sell_phone_edit, 21);
        sViewsWithIds.put(R.id.sell_contact_edit, 22);
        sViewsWithIds.put(R.id.sell_type_group, 23);
    }
    /**
     * Created on the first bind that has a view model and reused after that, with only the view
     * model it holds swapped.
     */
    public SubmitClickListener mViewModelClickSubmitAndroidViewViewOnClickListener;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityIwantSellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, the submit button and the 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ActivityIwantSellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (Button) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[7]
            , (LastInputEditText) bindings[8]
            , (LastInputEditText) bindings[9]
            , (NestedScrollView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (MultiPickResultView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (EditText) bindings[21]
            , (EditText) bindings[22]
            , (RadioGroup) bindings[23]
            );
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full rebind sets the click listener again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((IWantSellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IWantSellViewModel viewModel) {
        // The listener itself changes only when executeBindings runs after this request.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IWantSellViewModel viewModel = mViewModel;
        SubmitClickListener viewModelClickSubmit = null;
        // For example, with a view model set, the listener is created if absent, pointed at that
        // view model and used. With none, viewModelClickSubmit stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mViewModelClickSubmitAndroidViewViewOnClickListener == null) {
                mViewModelClickSubmitAndroidViewViewOnClickListener = new SubmitClickListener();
            }
            viewModelClickSubmit = mViewModelClickSubmitAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // Runs even without a view model, passing null as the listener in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setClickEvent(this.submitButton, viewModelClickSubmit, null);
        }
    }

    /**
     * Forwards clicks to the view model it holds.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public IWantSellViewModel value;

        public SubmitClickListener setValue(IWantSellViewModel value) {
            this.value = value;
            // Returns null for a null view model, so executeBindings passes no listener rather
            // than one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to clickSubmit.
            this.value.clickSubmit(arg0);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
