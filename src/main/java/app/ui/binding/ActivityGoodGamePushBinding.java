/*
 * Declares the views of the good-game push screen and the factories that build its binding. Both
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout id and the default
 * component. bind goes through ViewDataBinding.bind for a view that is already inflated. Each
 * casts the result to this type, and the constructor only stores the three views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds the action bar, game list and notice text of R.layout.activity_good_game_push. A concrete
 * binding (GoodGamePushBinding) passes in the resolved views.
 */
public abstract class ActivityGoodGamePushBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvContent;

    /**
     * localFieldCount goes to ViewDataBinding, which uses it for the number of observable fields
     * the binding can track.
     */
    public ActivityGoodGamePushBinding(Object bindingComponent, View root, int localFieldCount,
        BamenActionBar actionBar, RecyclerView recyclerView, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityGoodGamePushBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_good_game_push, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached.
        return inflate(inflater, null, false);
    }

    public static ActivityGoodGamePushBinding bind(@NonNull View view) {
        return (ActivityGoodGamePushBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
            view, R.layout.activity_good_game_push);
    }
}
