/*
 * Binds the fragment_message_replay_like layout, which combines an included header layout, a
 * RecyclerView and a SmartRefreshLayout, and carries one bindable variable, a ViewClickListener
 * named handler. Static factories inflate the layout or bind an existing tree, always passing
 * R.layout.fragment_message_replay_like to ViewDataBinding. The included header has its own
 * binding, which the constructor registers as a child. setHandler is left abstract, so the
 * concrete subclass decides how a new handler reaches the views. getHandler returns whatever was
 * last stored in the field.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;
import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentReplayLikeBinding extends ViewDataBinding {


    @NonNull
    public final ReplyAndLikeHeadViewBinding includedToolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Written by the subclass's setHandler. It stays null until one is given, and the annotation
     * makes it a property that change notifications can name.
     */
    @Bindable
    public ViewClickListener handler;

    public FragmentReplayLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ReplyAndLikeHeadViewBinding includedToolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        // Registers the header binding as contained in this one, so it is refreshed when this
        // binding executes. It must run after the field is assigned, because it reads
        // this.includedToolbar.
        setContainedBinding(this.includedToolbar);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    @NonNull
    public static FragmentReplayLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the whole tree, including the header layout, with the given component passed on.
        return ViewDataBinding.<FragmentReplayLikeBinding>inflateInternal(inflater, R.layout.fragment_message_replay_like, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReplayLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReplayLikeBinding bind(@NonNull View view) {
        // Binds an existing fragment_message_replay_like view tree, for example a fragment's view,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReplayLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component to the caller's parent and attach arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReplayLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReplayLikeBinding>inflateInternal(inflater, R.layout.fragment_message_replay_like, null, false, component);
    }

    @Deprecated
    public static FragmentReplayLikeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view belongs to fragment_message_replay_like.
        return (FragmentReplayLikeBinding)bind(component, view, R.layout.fragment_message_replay_like);
    }

    /**
     * Abstract, so the concrete subclass stores the listener and marks the binding for rebinding.
     */
    public abstract void setHandler(@Nullable ViewClickListener handler);

    @Nullable
    public ViewClickListener getHandler() {
        return handler;
    }
}
