/*
 * Concrete binding that collects an action bar and fifteen AppCompatTextViews from a layout of
 * order fields and passes them to BaseOrderDetailBinding's constructor, keeping the LinearLayout
 * root in its own field. Most ids come in pairs such as tv_create_time and tv_create_time_value,
 * each in its own slot. mapBindings returns seventeen slots, the root in slot 0 and the mapped
 * views in 1 to 16. No data is bound: invalidateAll, executeBindings and hasPendingBindings only
 * manage a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class OrderDetailBinding extends BaseOrderDetailBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final LinearLayout rootLayout;

	public long mDirtyFlags = -1;

	static {
		sViewsWithIds.put(R.id.bab_actionBar, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_order_amount, 3);
		sViewsWithIds.put(R.id.tv_order_state, 4);
		sViewsWithIds.put(R.id.tv_create_time, 5);
		sViewsWithIds.put(R.id.tv_create_time_value, 6);
		sViewsWithIds.put(R.id.tv_order_number, 7);
		sViewsWithIds.put(R.id.tv_order_number_value, 8);
		sViewsWithIds.put(R.id.tv_bm_coin, 9);
		sViewsWithIds.put(R.id.tv_bm_coin_value, 10);
		sViewsWithIds.put(R.id.tv_bm_coin_card, 11);
		sViewsWithIds.put(R.id.tv_bm_coin_card_value, 12);
		sViewsWithIds.put(R.id.tv_voucher, 13);
		sViewsWithIds.put(R.id.tv_voucher_value, 14);
		sViewsWithIds.put(R.id.tv_actual_payment, 15);
		sViewsWithIds.put(R.id.tv_actual_payment_value, 16);
	}

	public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 17 is the slot count: the highest mapped index, 16, plus one for the root at 0; adding
		// an id with index 17 requires raising it.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the base constructor: slot 1 (action bar), then 15 and 16 (the
		// tv_actual_payment pair), then the bm_coin ids at 9, 11, 12, 10; since this differs from
		// slot order, each cast must be checked against its id.
		super(bindingComponent, root, 0
				, (BamenActionBar) bindings[1]
				, (AppCompatTextView) bindings[15]
				, (AppCompatTextView) bindings[16]
				, (AppCompatTextView) bindings[9]
				, (AppCompatTextView) bindings[11]
				, (AppCompatTextView) bindings[12]
				, (AppCompatTextView) bindings[10]
				, (AppCompatTextView) bindings[5]
				, (AppCompatTextView) bindings[6]
				, (AppCompatTextView) bindings[3]
				, (AppCompatTextView) bindings[7]
				, (AppCompatTextView) bindings[8]
				, (AppCompatTextView) bindings[4]
				, (AppCompatTextView) bindings[2]
				, (AppCompatTextView) bindings[13]
				, (AppCompatTextView) bindings[14]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// The layout declares no variables.
		return true;
	}

	/**
	 * The first rebind runs executeBindings because invalidateAll leaves the flag at 1; afterwards
	 * this returns false until invalidateAll is called again.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
