/*
 * Gives typed access to six views of activity_new_game_starting: an image, a title text, two
 * relative layouts, a refresh layout and a recycler view. The inflateView and bindView overloads
 * that take no component substitute DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding and cast the result
 * to this type. Each view field is final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NewGameStartingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * firstLayout and secondLayout share a type, so only the constructor argument order tells them
     * apart.
     */
    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments must follow this exact order; swapping the two RelativeLayout parameters would
     * compile and bind the wrong views.
     */
    public NewGameStartingBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, RelativeLayout firstLayout
        , RelativeLayout secondLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static NewGameStartingBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component and keeps the caller's parent and attach choice.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view instead of inflating; use it when the view was already inflated from
     * activity_new_game_starting.
     */
    public static NewGameStartingBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameStartingBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the library's binding to this type; the layout id decides which binding class is
        // built.
        return (NewGameStartingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_starting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewGameStartingBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameStartingBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the returned view has no parent and the caller must
        // attach it.
        return (NewGameStartingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_starting, null, false, bindingComponent);
    }

    @Deprecated
    public static NewGameStartingBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (NewGameStartingBinding)bind(bindingComponent, view, R.layout.activity_new_game_starting);
    }
}
