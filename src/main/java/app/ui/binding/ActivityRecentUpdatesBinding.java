package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds the views of R.layout.activity_recent_updates, the update history: the action bar and the
 * list of versions.
 */
public abstract class ActivityRecentUpdatesBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityRecentUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BamenActionBar actionBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }
}
