/*
 * Holds typed references to the views of the activity_game_exchange_code layout, including a
 * nested binding for an included info layout. It offers static bind and inflate entry points. The
 * nested binding is registered as a contained binding in the constructor. The concrete class
 * forwards rebinding, pending checks and lifecycle changes to it. Component-less overloads
 * delegate with DataBindingUtil.getDefaultComponent(), and explicit ones call ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with the activity_game_exchange_code layout id.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.btgame.R;

public abstract class GameExchangeCodeBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    /**
     * A binding object for the included layout, not a view. Its own fields expose that layout's
     * views.
     */
    @NonNull
    public final GameExchangeCodeInfoBinding includeGameExchangeCodeInfo;
    @NonNull
    public final RelativeLayout relativeExchangeCode;
    @NonNull
    public final RelativeLayout relativeFreeDelivery;
    @NonNull
    public final TextView tvActivityRules;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvDownloadGame;
    @NonNull
    public final TextView tvExchangeCode;
    @NonNull
    public final TextView tvGoMyGift;
    @NonNull
    public final TextView tvInstructions;
    @NonNull
    public final TextView tvRechargeableCard;
    @NonNull
    public final TextView tvRechargeableCardName;

    /**
     * The int is the number of observed fields, and the subclass passes 1 for the included
     * binding. The first RelativeLayout parameter becomes relativeFreeDelivery and the second
     * becomes relativeExchangeCode. The eight TextViews follow field declaration order, from
     * tvActivityRules to tvRechargeableCardName.
     */
    public GameExchangeCodeBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, GameExchangeCodeInfoBinding gameExchangeCodeInfoBinding, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.includeGameExchangeCodeInfo = gameExchangeCodeInfoBinding;
        // Registers the included binding under this one. Its rebinds then run as part of this
        // binding's pass instead of on their own schedule.
        setContainedBinding(this.includeGameExchangeCodeInfo);
        // The assignment order is crossed: relativeLayout2 goes to relativeExchangeCode and
        // relativeLayout to relativeFreeDelivery, so the subclass must pass the free-delivery view
        // first.
        this.relativeExchangeCode = relativeLayout2;
        this.relativeFreeDelivery = relativeLayout;
        this.tvActivityRules = textView;
        this.tvCopy = textView2;
        this.tvDownloadGame = textView3;
        this.tvExchangeCode = textView4;
        this.tvGoMyGift = textView5;
        this.tvInstructions = textView6;
        this.tvRechargeableCard = textView7;
        this.tvRechargeableCardName = textView8;
    }

    @NonNull
    public static GameExchangeCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameExchangeCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root starts detached.
        return (GameExchangeCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_exchange_code, null, false, obj);
    }

    public static GameExchangeCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameExchangeCodeBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only when the view's layout tag belongs to activity_game_exchange_code.
        return (GameExchangeCodeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_game_exchange_code);
    }

    @NonNull
    public static GameExchangeCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z set to true, the root joins viewGroup. With false, viewGroup only supplies layout
        // params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameExchangeCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (GameExchangeCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_exchange_code, viewGroup, z, obj);
    }
}
