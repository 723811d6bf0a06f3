/*
 * Holds typed references to the seven views of the activity_game_free layout and offers static
 * ways to get them, either from a view that already exists or by inflating the layout. Each
 * factory ends in one of two library calls: ViewDataBinding.bind wraps an existing view, and
 * ViewDataBinding.inflateInternal inflates a new one. Both receive the activity_game_free layout
 * id, and the result is cast to this type. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, so the public
 * shortcuts and the explicit-component forms behave the same.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.btgame.R;

public abstract class ActivityGameFreeBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearActivityGame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvActivityRules;
    @NonNull
    public final TextView tvDetermine;
    @NonNull
    public final TextView tvRechargeableCard;

    /**
     * The super call must run before the final fields are set, and each field is assigned exactly
     * once. The int is handed to the base class as the number of observed fields, and a concrete
     * subclass decides it. Views arrive in parameter order, so whoever calls this constructor must
     * pass them in this exact order.
     */
    public ActivityGameFreeBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, FrameLayout frameLayout2, LinearLayout linearLayout, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.frameLayout = frameLayout2;
        this.linearActivityGame = linearLayout;
        this.recyclerView = recyclerView2;
        this.tvActivityRules = textView;
        this.tvDetermine = textView2;
        this.tvRechargeableCard = textView3;
    }

    /**
     * Wraps a view that was already inflated from activity_game_free. The library reads the layout
     * tag on that view to choose which concrete binding it returns.
     */
    public static ActivityGameFreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameFreeBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only if the view's tag belongs to activity_game_free, so a view from
        // another layout cannot come back as this type.
        return (ActivityGameFreeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_game_free);
    }

    @NonNull
    public static ActivityGameFreeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameFreeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameFreeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attach set to false, the inflated root stays detached and gets no
        // parent layout params.
        return (ActivityGameFreeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_free, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityGameFreeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityGameFreeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_free, viewGroup, z, obj);
    }
}
