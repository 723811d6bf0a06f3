/*
 * Binds a layout whose root is a RelativeLayout and fills the twelve views declared by
 * ActivityAppReportBinding. These are an action bar, a divider, the game's icon, name, size and
 * download count, a contact text, a reason label, a list, two edit fields and a customer-service
 * row. The first constructor walks the root into a thirteen-slot array keyed by viewsWithIds. The
 * second casts each slot, hands the views to the parent, keeps the root, attaches the binding to
 * it and marks it dirty. No values flow from data into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class ReportBinding extends ActivityAppReportBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 is the root; the highest slot, 12, is why
        // mapBindings is asked for 13 slots.
        viewsWithIds.put(R.id.actionBar, 1);
        viewsWithIds.put(R.id.view_line, 2);
        viewsWithIds.put(R.id.report_game_icon, 3);
        viewsWithIds.put(R.id.report_game_name, 4);
        viewsWithIds.put(R.id.report_game_size, 5);
        viewsWithIds.put(R.id.report_game_downloads, 6);
        viewsWithIds.put(R.id.tv_contact_email, 7);
        viewsWithIds.put(R.id.tv_reason_for_reporting, 8);
        viewsWithIds.put(R.id.report_recyclerView, 9);
        viewsWithIds.put(R.id.et_report_phone, 10);
        viewsWithIds.put(R.id.report_et, 11);
        viewsWithIds.put(R.id.report_customer_service, 12);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    // dirty flag
    public  long dirtyFlags = -1;

    public ReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * This constructor will setup path to store the views and set them.
     * This will not store all views on binding class but only the views defined in xml.
     */
    public ReportBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Views are passed in the parent's parameter order. For example, report_et maps to 11, so
        // bindings[11] is cast to AppCompatEditText and passed fourth, after the edit field in
        // slot 10 and the row in slot 12.
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Only clears the flag under the instance lock; there are no expressions to evaluate.
        synchronized (this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
