package app.center.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import e.l.DataBindingUtil;

import h.j.a.b.a.BaseQuickAdapter;
import h.j.a.b.a.z.OnItemClickListener;

import java.util.List;

import o.Metadata;
import o.Unit;
import o.e3.w.Function1;
import o.e3.x.DefaultConstructorMarker;

import s.d.a.NotNull;
import s.d.a.Nullable;

@Metadata(d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\0 +2\u00020\u00012\u00020\u0002:\u0001+B9\b\u0002\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u0012\u0012\u0010\n\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\f0\u000b\u00a2\u0006\u0002\u0010\rJ\b\u0010#\u001a\u00020\fH\u0002J(\u0010$\u001a\u00020\f2\u000e\u0010%\u001a\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030&2\u0006\u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020*H\u0017R\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001c\u0010\u0014\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R \u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001c\u0010\u001d\u001a\u0004\u0018\u00010\u001eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u001a\u0010\n\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\f0\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006,", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/dialog/SelectTrumpetDialog;", "Landroid/app/Dialog;", "Lcom/chad/library/adapter/base/listener/OnItemClickListener;", "context", "Landroid/content/Context;", "canceledOnTouchOutside", "", "childUsersList", "", "Lcom/torvenix/pellanix/appcenter/data/bean/cashflow/ChildUsersBean;", "trumpetInfo", "Lkotlin/Function1;", "", "(Landroid/content/Context;ZLjava/util/List;Lkotlin/jvm/functions/Function1;)V", "binding", "Lcom/torvenix/pellanix/appcenter/databinding/DialogSelectTrumpetBinding;", "getBinding", "()Lcom/torvenix/pellanix/appcenter/databinding/DialogSelectTrumpetBinding;", "setBinding", "(Lcom/torvenix/pellanix/appcenter/databinding/DialogSelectTrumpetBinding;)V", "childBean", "getChildBean", "()Lcom/torvenix/pellanix/appcenter/data/bean/cashflow/ChildUsersBean;", "setChildBean", "(Lcom/torvenix/pellanix/appcenter/data/bean/cashflow/ChildUsersBean;)V", "getChildUsersList", "()Ljava/util/List;", "setChildUsersList", "(Ljava/util/List;)V", "mAdapter", "Lcom/torvenix/pellanix/appcenter/ui/adapter/SelectTrumpetAdapter;", "getMAdapter", "()Lcom/torvenix/pellanix/appcenter/ui/adapter/SelectTrumpetAdapter;", "setMAdapter", "(Lcom/torvenix/pellanix/appcenter/ui/adapter/SelectTrumpetAdapter;)V", "initView", "onItemClick", "adapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "view", "Landroid/view/View;", "position", "", "Companion", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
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

    public SelectTrumpetDialog(Context context, boolean z, List list, Function1 function1, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, z, list, function1);
    }

    public SelectTrumpetDialog(Context context, boolean canceledOnTouchOutside, List<ChildUsersBean> childUsersList2, Function1<? super ChildUsersBean, Unit> trumpetInfo2) {
        super(context);
        this.childUsersList = childUsersList2;
        this.trumpetInfo = trumpetInfo2;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        requestWindowFeature(1);
        int i = 0;
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = -1;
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
            selectTrumpetAdapter.a(new int[]{R.id.tv_copy});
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
                ViewClickUtils.setOnClick(textView, 0L, dismissClick, 1, null);
            }
        }
        DialogSelectTrumpetBinding dialogSelectTrumpetBinding4 = this.binding;
        if (dialogSelectTrumpetBinding4 != null) {
            TextView textView2 = dialogSelectTrumpetBinding4.messageView;
            if (textView2 != null) {
                // hands the selected account to the caller, then closes
                Function1<View, Unit> confirmClick = it -> {
                    ChildUsersBean bean = getChildBean();
                    if (bean != null) {
                        trumpetInfo.invoke(bean);
                        dismiss();
                    }
                    return Unit.INSTANCE;
                };
                ViewClickUtils.setOnClick(textView2, 0L, confirmClick, 1, null);
            }
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // clear every flag, then flag only the tapped item
        SelectTrumpetAdapter selectTrumpetAdapter = this.mAdapter;
        Iterable list = selectTrumpetAdapter != null ? selectTrumpetAdapter.g() : null;
        if (list != null) {
            for (Object element : list) {
                ((ChildUsersBean) element).setFlag(false);
            }
        }
        SelectTrumpetAdapter selectTrumpetAdapter2 = this.mAdapter;
        List data = selectTrumpetAdapter2 != null ? selectTrumpetAdapter2.g() : null;
        this.childBean = data != null ? (ChildUsersBean) data.get(position) : null;
        SelectTrumpetAdapter selectTrumpetAdapter4 = this.mAdapter;
        List data2 = selectTrumpetAdapter4 != null ? selectTrumpetAdapter4.g() : null;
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
