package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Base binding of activity_drafts: the title bar, the drafts list, the bar under the title shown in
 * edit mode and the bottom bar with select-all and delete. No variables.
 */
public abstract class ActivityDraftsBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionbar;
    @NonNull
    public final RelativeLayout llBottomBar;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnSelectAll;
    @NonNull
    public final RecyclerView draftsListview;
    @NonNull
    public final View rlStatusBar;

    public ActivityDraftsBinding(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionbar, RelativeLayout llBottomBar, Button btnDelete, Button btnSelectAll,
            RecyclerView draftsListview, View rlStatusBar) {
        super(bindingComponent, root, localFieldCount);
        this.actionbar = actionbar;
        this.llBottomBar = llBottomBar;
        this.btnDelete = btnDelete;
        this.btnSelectAll = btnSelectAll;
        this.draftsListview = draftsListview;
        this.rlStatusBar = rlStatusBar;
    }
}
