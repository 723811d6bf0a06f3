/*
 * Concrete binding for a layout holding a radio group of three buttons (default, score, duration),
 * a SmartRefreshLayout, a RecyclerView, and a LinearLayoutCompat with cancel and batch-remove text
 * views, all passed to FragmentMyCollectBinding's constructor. mapBindings fills a ten-slot array,
 * slot 0 with the RelativeLayout root and slots 1 to 9 with the views mapped in the static block.
 * With no variables and no observed fields, the remaining methods only track a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameSortBinding extends FragmentMyCollectBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final RelativeLayout rootLayout;

	public long mDirtyFlags = -1;

	static {
		// Each id's value is its slot in the array mapBindings returns; the constructor reads the
		// slots by these numbers, so changing one here means changing the matching cast below.
		sViewsWithIds.put(R.id.radio_group, 1);
		sViewsWithIds.put(R.id.radio_default, 2);
		sViewsWithIds.put(R.id.radio_score, 3);
		sViewsWithIds.put(R.id.radio_duration, 4);
		sViewsWithIds.put(R.id.refreshLayout, 5);
		sViewsWithIds.put(R.id.recycler_view, 6);
		sViewsWithIds.put(R.id.linear_edit, 7);
		sViewsWithIds.put(R.id.tv_cancel, 8);
		sViewsWithIds.put(R.id.tv_batch_remove, 9);
	}

	public GameSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	public GameSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order: slot 7
		// (linear_edit) goes first and slot 5 (refreshLayout) comes seventh.
		super(bindingComponent, root, 0
				, (LinearLayoutCompat) bindings[7]
				, (RadioButton) bindings[2]
				, (RadioButton) bindings[4]
				, (RadioGroup) bindings[1]
				, (RadioButton) bindings[3]
				, (RecyclerView) bindings[6]
				, (SmartRefreshLayout) bindings[5]
				, (AppCompatTextView) bindings[9]
				, (AppCompatTextView) bindings[8]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// The layout declares no variables.
		return true;
	}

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
