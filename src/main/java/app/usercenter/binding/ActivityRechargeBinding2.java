/*
 * Maps the recharge layout's eight ids into a nine-slot array and passes slots 1 to 8 to the
 * parent. It then exposes four of the parent's views again under the names the screen reads. It is
 * the only binding among these that keeps a variable: setVariable routes the viewModel id to
 * setViewModel, which stores a RechargeViewModel in the parent's field. No expression reads that
 * model, so executeBindings only clears the dirty flag.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.RechargeViewModel;

/**
 * The binding of activity_recharge. The recharge screen reads its views under the names below
 * (the amount field, the next button, the default amount and the customer-service text).
 */
public class ActivityRechargeBinding2 extends ActivityRechargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.et_money, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        // rb_defaut keeps the id name it has in the layout. Slot 7 must stay the RadioButton cast
        // in the constructor.
        sViewsWithIds.put(R.id.rb_defaut, 7);
        sViewsWithIds.put(R.id.tv_service, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final RadioButton rbDefault;
    @NonNull
    public final TextView tvService;

    public ActivityRechargeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids, and the table must cover every index from 1 to 8 that
        // the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityRechargeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (EditText) bindings[2],
                (XRadioGroup) bindings[3], (TextView) bindings[4], (Button) bindings[5],
                (RecyclerView) bindings[6], (RadioButton) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // These four lines copy the parent's input, submitButton, radioButton and messageText into
        // etMoney, btnNext, rbDefault and tvService. Both names of each pair refer to the same
        // view object.
        this.etMoney = input;
        this.btnNext = submitButton;
        this.rbDefault = radioButton;
        this.tvService = messageText;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so the binding reports pending work
        // until the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RechargeViewModel viewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind, because no view
        // reads the model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. A value of another type fails the cast with a
        // ClassCastException, and any other id returns false without storing anything.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((RechargeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
