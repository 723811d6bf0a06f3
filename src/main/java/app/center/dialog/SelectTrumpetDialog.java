package app.center.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DialogSelectTrumpetBinding;
import com.game.helper.appcenter.ui.adapter.SelectTrumpetAdapter;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectTrumpetDialog extends Dialog implements OnItemClickListener {
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    public DialogSelectTrumpetBinding binding;
    @Nullable
    public ChildUsersBean childBean;
    @NotNull
    public List<ChildUsersBean> childUsersList;
    @Nullable
    public SelectTrumpetAdapter mAdapter;
    @NotNull
    public Function1<? super ChildUsersBean, Unit> trumpetInfo;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final SelectTrumpetDialog newInstance(@NotNull Context context, boolean canceled, @NotNull List<ChildUsersBean> childUsersList, @NotNull Function1<? super ChildUsersBean, Unit> trumpetInfo) {
            return new SelectTrumpetDialog(context, canceled, childUsersList, trumpetInfo);
        }
    }

    @NotNull
    public final List<ChildUsersBean> getChildUsersList() {
        return this.childUsersList;
    }

    public final void setChildUsersList(@NotNull List<ChildUsersBean> list) {
        this.childUsersList = list;
    }

    public SelectTrumpetDialog(Context context, boolean canceled, List childUsersList, Function1 trumpetInfo, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, canceled, childUsersList, trumpetInfo);
    }

    public SelectTrumpetDialog(Context context, boolean canceledOnTouchOutside, List<ChildUsersBean> childUsersList2, Function1<? super ChildUsersBean, Unit> trumpetInfo2) {
        super(context);
        this.childUsersList = childUsersList2;
        this.trumpetInfo = trumpetInfo2;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int i = 0;
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        DialogSelectTrumpetBinding dialogSelectTrumpetBinding = (DialogSelectTrumpetBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_trumpet, null, false);
        this.binding = dialogSelectTrumpetBinding;
        if (!(dialogSelectTrumpetBinding == null || dialogSelectTrumpetBinding.getRoot() == null)) {
            i = 1;
        }
        if (i != 0) {
            DialogSelectTrumpetBinding dialogSelectTrumpetBinding2 = this.binding;
            setContentView(dialogSelectTrumpetBinding2.getRoot());
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (window != null) {
            window.setWindowAnimations(R.style.IOSAnimStyle);
        }
        initView();
    }

    @Nullable
    public final DialogSelectTrumpetBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@Nullable DialogSelectTrumpetBinding dialogSelectTrumpetBinding) {
        this.binding = dialogSelectTrumpetBinding;
    }

    @Nullable
    public final SelectTrumpetAdapter getMAdapter() {
        return this.mAdapter;
    }

    public final void setMAdapter(@Nullable SelectTrumpetAdapter selectTrumpetAdapter) {
        this.mAdapter = selectTrumpetAdapter;
    }

    @Nullable
    public final ChildUsersBean getChildBean() {
        return this.childBean;
    }

    public final void setChildBean(@Nullable ChildUsersBean childUsersBean) {
        this.childBean = childUsersBean;
    }

    private final void initView() {
        this.mAdapter = new SelectTrumpetAdapter(this.childUsersList);
        SelectTrumpetAdapter selectTrumpetAdapter = this.mAdapter;
        if (selectTrumpetAdapter != null) {
            selectTrumpetAdapter.addChildClickViewIds(R.id.tv_copy);
        }
        DialogSelectTrumpetBinding dialogSelectTrumpetBinding = this.binding;
        RecyclerView recyclerView = dialogSelectTrumpetBinding != null ? dialogSelectTrumpetBinding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        DialogSelectTrumpetBinding dialogSelectTrumpetBinding2 = this.binding;
        RecyclerView recyclerView2 = dialogSelectTrumpetBinding2 != null ? dialogSelectTrumpetBinding2.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.mAdapter);
        }
        SelectTrumpetAdapter selectTrumpetAdapter2 = this.mAdapter;
        if (selectTrumpetAdapter2 != null) {
            selectTrumpetAdapter2.setOnItemClickListener(this);
        }
        DialogSelectTrumpetBinding dialogSelectTrumpetBinding3 = this.binding;
        if (dialogSelectTrumpetBinding3 != null) {
            TextView textView = dialogSelectTrumpetBinding3.titleView;
            if (textView != null) {
                Function1<View, Unit> dismissClick = it -> {
                    dismiss();
                    return Unit.INSTANCE;
                };
                ViewClickUtils.setOnClick(textView, dismissClick);
            }
        }
        DialogSelectTrumpetBinding dialogSelectTrumpetBinding4 = this.binding;
        if (dialogSelectTrumpetBinding4 != null) {
            TextView messageView = dialogSelectTrumpetBinding4.messageView;
            if (messageView != null) {
                // hands the selected account to the caller, then closes
                Function1<View, Unit> confirmClick = it -> {
                    ChildUsersBean bean = getChildBean();
                    if (bean != null) {
                        trumpetInfo.invoke(bean);
                        dismiss();
                    }
                    return Unit.INSTANCE;
                };
                ViewClickUtils.setOnClick(messageView, confirmClick);
            }
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // clear every flag, then flag only the tapped item
        SelectTrumpetAdapter selectTrumpetAdapter = this.mAdapter;
        Iterable list = selectTrumpetAdapter != null ? selectTrumpetAdapter.getData() : null;
        if (list != null) {
            for (Object element : list) {
                ((ChildUsersBean) element).setFlag(false);
            }
        }
        SelectTrumpetAdapter selectTrumpetAdapter2 = this.mAdapter;
        List data = selectTrumpetAdapter2 != null ? selectTrumpetAdapter2.getData() : null;
        this.childBean = data != null ? (ChildUsersBean) data.get(position) : null;
        SelectTrumpetAdapter selectTrumpetAdapter4 = this.mAdapter;
        List data2 = selectTrumpetAdapter4 != null ? selectTrumpetAdapter4.getData() : null;
        ChildUsersBean bean2 = data2 != null ? (ChildUsersBean) data2.get(position) : null;
        if (bean2 != null) {
            bean2.setFlag(true);
        }
        RecyclerView.Adapter baseQuickAdapter = this.mAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }
}
