/*
 * Keeps the commodity details views in step with a view model through dirty bits. Setting the view
 * model, invalidating, or a change in any of the four observables the model exposes sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose bits are set and registers listeners on the observables it
 * reads. It then pushes text, colour, visibility, enabled state and click listeners onto the
 * submit button, secondary text and badge text. Badge clicks use one callback made in the
 * constructor, while the other two click handlers are reusable holders that point at the current
 * model.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import app.trade.config.BindingVariables;
import accounttransaction.viewmodel.CommodityDetailsViewModel;
import app.core.modules.trade.ui.adapter.ItemClickListener;

public class CommodityDetailsBindingImpl extends CommodityDetailsBinding implements ItemClickListener.Callback2 {

    /**
     * There are no included layouts. The sparse array maps layout view ids to fixed slots 4 to 8
     * of the array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 4);
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.detail_recyclerview, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_anniversary_anti_bean, 8);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created once with source id 1 and attached to the badge on the first full bind. It reads
     * mViewModel at click time, so it keeps working after the view model is replaced.
     */
    @Nullable
    public final android.view.View.OnClickListener actionClickListener;
    public accounttransaction.databinding.CommodityDetailsBindingImpl.SecondClickListener secondClickListener;
    public accounttransaction.databinding.CommodityDetailsBindingImpl.FirstClickListener firstClickListener;

    // 更新标志
    public long mDirtyFlags = -1L;

    public CommodityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: 0 is the root layout, 1 to 3 are the badge text, submit button
        // and secondary text, and 4 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CommodityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four local field slots, one per observable registered in executeBindings: 0
        // button text, 1 flag, 2 amount text, 3 count.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[2]
            , (CoordinatorLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (BamenActionBar) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.badgeText.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        this.actionClickListener = new ItemClickListener(this, 1);
        // Schedules the first full bind, and until it runs hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * The bits of mDirtyFlags are 0x1 button text, 0x2 flag, 0x4 amount text, 0x8 count, 0x10 view
     * model and 0x20 full refresh. Setting only 0x20 is enough because every mask in
     * executeBindings includes it, so every value is re-read and the badge listener is attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit left by the constructor, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CommodityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommodityDetailsViewModel viewModel) {
        // The field is written first and then bit 0x10 is set. notifyPropertyChanged lets
        // observers of this binding see the new model, and requestRebind schedules
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Each handler sets its
        // own dirty bit, and a true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAmountText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        // ObservableField.set notifies with BindingVariables._all. Returning true tells the base class a rebind
        // is needed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        // Only a whole-value change, notified with _all, sets bit 0x2; any other field id is
        // ignored and returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while this method runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGet = null;
        java.lang.Boolean viewModelFlagGet = null;
        boolean viewModelFlagGetViewGONEViewVISIBLE = false;
        boolean viewModelFlagGetViewGONEViewVISIBLEGetRootViewBooleanGetBooleanViewModelFlagGetInt1 = false;
        java.lang.String viewModelAmountTextGet = null;
        int viewModelCountGet = 0;
        int viewModelFlagGetViewGONEViewVISIBLEInt2132017666Int2132017698 = 0;
        CommodityDetailsViewModel viewModel = mViewModel;
        SecondClickListener viewModelSecondClickAndroidViewOnClickListenerSecondClickListener = null;
        FirstClickListener viewModelFirstClickAndroidViewOnClickListenerFirstClickListener = null;

        // The mask 0x3f covers all six request bits, so when none is set nothing is read here.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The mask 0x31 is the button text bit plus the view model and full-refresh bits. For
            // example, a button text change alone (0x1) re-reads and re-sets only the submit
            // button text.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read ViewModel.buttonText
                    ObservableField<java.lang.String> viewModelButtonText = null;
                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getButtonText();
                    }

                    // Moves slot 0's listener to the current observable, or drops it when the
                    // model or its field is null, so changes on a replaced model stop dirtying
                    // this binding.
                    updateRegistration(0, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read ViewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    // With a null model both listener locals stay null, so the submit button and
                    // the secondary text end up with no click listener.
                    if (viewModel != null) {
                        // read ViewModel::secondClick
                        if (secondClickListener == null) {
                            secondClickListener = new SecondClickListener();
                        }
                        // The holders are created once and then reused on every bind; setValue
                        // returns null for a null model.
                        viewModelSecondClickAndroidViewOnClickListenerSecondClickListener = secondClickListener.setValue(viewModel) ;
                        // read ViewModel::firstClick
                        if (firstClickListener == null) {
                            firstClickListener = new FirstClickListener();
                        }
                        viewModelFirstClickAndroidViewOnClickListenerFirstClickListener = firstClickListener.setValue(viewModel) ;
                    }
            }
            // When the flag is true, the submit button is disabled, coloured color_505050, and the
            // secondary and badge texts become INVISIBLE. When the flag is false, or null
            // (safeUnbox turns a null Boolean into false), the button is enabled in white and both
            // texts are shown.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read ViewModel.flag
                    ObservableField<java.lang.Boolean> viewModelFlag = null;
                    if (viewModel != null) {
                        viewModelFlag = viewModel.getFlag();
                    }

                    updateRegistration(1, viewModelFlag);


                    if (viewModelFlag != null) {
                        // read ViewModel.flag.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }


                    // read ViewModel.flag.get()
                    viewModelFlagGetViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelFlagGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelFlagGetViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !ViewModel.flag.get()
                    viewModelFlagGetViewGONEViewVISIBLEGetRootViewBooleanGetBooleanViewModelFlagGetInt1 = !viewModelFlagGetViewGONEViewVISIBLE;
                    // read ViewModel.flag.get() ? @color/color_505050 : @color/white
                    viewModelFlagGetViewGONEViewVISIBLEInt2132017666Int2132017698 = viewModelFlagGetViewGONEViewVISIBLE ? ViewDataBinding.getColorFromResource(submitButton, R.color.color_505050) : ViewDataBinding.getColorFromResource(submitButton, R.color.white);
            }
            // The amount text goes to the badge text.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read ViewModel.amountText
                    ObservableField<java.lang.String> viewModelAmountText = null;
                    if (viewModel != null) {
                        viewModelAmountText = viewModel.getAmountText();
                    }

                    updateRegistration(2, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read ViewModel.amountText.get()
                        viewModelAmountTextGet = viewModelAmountText.get();
                    }
            }
            // The count drives the badge's selected state: it is selected only for counts above 0,
            // so 0 or a negative count deselects it.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read ViewModel.count
                    androidx.databinding.ObservableInt viewModelCount = null;
                    if (viewModel != null) {
                        viewModelCount = viewModel.getCount();
                    }

                    updateRegistration(3, viewModelCount);


                    if (viewModelCount != null) {
                        // read ViewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
        }

        // Runs after all reads. bindButtonState receives the raw flag after the enabled state and
        // colour are set, so anything it changes on the button takes effect over those two.
        if ((dirtyFlags & 0x32L) != 0) {

                this.submitButton.setEnabled(viewModelFlagGetViewGONEViewVISIBLEGetRootViewBooleanGetBooleanViewModelFlagGetInt1);
                this.submitButton.setTextColor(viewModelFlagGetViewGONEViewVISIBLEInt2132017666Int2132017698);
            CommodityDetailsViewModel.bindButtonState(this.submitButton, viewModelFlagGetViewGONEViewVISIBLE);
            this.secondaryText.setVisibility(viewModelFlagGetViewGONEViewVISIBLE ? View.INVISIBLE : View.VISIBLE);
            this.badgeText.setVisibility(viewModelFlagGetViewGONEViewVISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.submitButton.setOnClickListener(viewModelSecondClickAndroidViewOnClickListenerSecondClickListener);
            this.secondaryText.setOnClickListener(viewModelFirstClickAndroidViewOnClickListenerFirstClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.badgeText, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.badgeText.setSelected(viewModelCountGet > 0);
        }
        // Only the full-refresh bit attaches the badge listener. The listener does not depend on
        // the model, so setting a new model does not re-attach it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.badgeText.setOnClickListener(this.actionClickListener);
        }
    }
    /**
     * Holds the current model and forwards submit button clicks to its secondClick. onClick needs
     * value to be non-null, and the holder is only attached when setValue returned it for a
     * non-null model.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        public accounttransaction.viewmodel.CommodityDetailsViewModel value;
        public accounttransaction.databinding.CommodityDetailsBindingImpl.SecondClickListener setValue(accounttransaction.viewmodel.CommodityDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.secondClick(view); 
        }
    }
    /**
     * Uses the same pattern for the secondary text, forwarding clicks to firstClick.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        public accounttransaction.viewmodel.CommodityDetailsViewModel value;
        public accounttransaction.databinding.CommodityDetailsBindingImpl.FirstClickListener setValue(accounttransaction.viewmodel.CommodityDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.firstClick(view); 
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        CommodityDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBadgeClick();
        }
    }
}
