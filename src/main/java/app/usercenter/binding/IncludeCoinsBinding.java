/*
 * Holds the four views of a coins card, mapped by id with the card's root in slot 0, and binds
 * nothing to them. Unlike the other bindings here it keeps no dirty flag. invalidateAll does
 * nothing, a rebind is never requested and hasPendingBindings always returns false, so any text on
 * these views must be set by the code that owns the binding.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of include_coins, the earn-beans centre's watch-video card: its reward per view,
 * today's progress and the watch button. The centre's binding fills it.
 */
public class IncludeCoinsBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_watch_reward, 1);
        sViewsWithIds.put(R.id.tv_watch_progress, 2);
        sViewsWithIds.put(R.id.tv_watch_immediately, 3);
    }

    @NonNull
    public final LinearLayout layoutWatchVideo;
    @NonNull
    public final TextView tvWatchReward;
    @NonNull
    public final TextView tvWatchProgress;
    @NonNull
    public final TextView tvWatchImmediately;

    public IncludeCoinsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes argument is null because no nested layout is declared; the count 4 covers
        // the root and the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public IncludeCoinsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root in slot 0 is kept as a field, and unlike the other bindings here its tag is not
        // cleared.
        this.layoutWatchVideo = (LinearLayout) bindings[0];
        this.tvWatchReward = (TextView) bindings[1];
        this.tvWatchProgress = (TextView) bindings[2];
        this.tvWatchImmediately = (TextView) bindings[3];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
