/*
 * Shows a dialog with a four-column grid of default avatar entries and reports the URL of the
 * tapped one. The constructor inflates the layout, makes it the content view and fills the grid.
 * The dialog registers itself as the grid's tap handler. A tap passes the entry's URL to the
 * optional listener and then closes the dialog.
 */
package app.usercenter.headpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo;

import app.main.core.widget.dialog.BaseDialog;

import app.usercenter.adapter.DefaultHeadAdapter;
import app.usercenter.binding.DialogHeadIconSelectorBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeadPickerDialog extends BaseDialog implements OnItemClickListener {

    /**
     * Gets the tapped entry's URL. While it is null, a tap only dismisses the dialog.
     */
    @Nullable
    public Function1<? super String, Unit> listener;

    @NotNull
    public final DialogHeadIconSelectorBinding binding;

    @NotNull
    public final DefaultHeadAdapter adapter;

    /**
     * The binding and adapter must exist before setupGrid runs, because setupGrid reads both. A
     * null headInfo list fails the parameter check before anything is inflated.
     */
    public HeadPickerDialog(@Nullable Context context, @NotNull List<DefaultHeadInfo> headInfo) {
        super(context);
        Intrinsics.checkNotNullParameter(headInfo, "headInfo");
        DialogHeadIconSelectorBinding dialogHeadIconSelectorBindingInflate = DialogHeadIconSelectorBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(dialogHeadIconSelectorBindingInflate, "inflate(LayoutInflater.from(context))");
        this.binding = dialogHeadIconSelectorBindingInflate;
        this.adapter = new DefaultHeadAdapter();
        setContentView(this.binding.getRoot());
        setupGrid(headInfo);
    }

    @NotNull
    public final DialogHeadIconSelectorBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final Function1<String, Unit> getListener() {
        return (Function1<String, Unit>) this.listener;
    }

    /**
     * toMutableList hands the adapter its own copy, so later changes to the caller's list do not
     * show up in the grid. The span count of 4 fixes four avatars per row.
     */
    private final void setupGrid(List<DefaultHeadInfo> headInfos) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        this.adapter.setList(CollectionsKt.toMutableList((Collection) headInfos));
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
    }

    /**
     * setListener accepts only a non-null listener. setListenerNullable below can also clear it
     * back to null.
     */
    public final void setListener(@NotNull Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setListenerNullable(@Nullable Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    /**
     * The URL is read from this dialog's own adapter at the tapped position, not from the adapter
     * argument. The dialog is dismissed whether or not a listener is set.
     */
    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Function1<? super String, Unit> currentListener = this.listener;
        if (currentListener != null) {
            currentListener.invoke(this.adapter.getData().get(position).getUrl());
        }
        dismiss();
    }
}
