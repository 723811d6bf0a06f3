package app.ui.gamelibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;

import h.j.a.b.a.r;
import h.j.a.b.a.z.f_2;
import app.ui.binding.FindGameMoreBinding;
import app.center.adapter.label.GameLabelMoreAdapter;
import app.widget.GridSpacingItemDecoration;
import app.util.ViewClickUtils;

import java.util.List;

import o.i0;
import o.l2;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = {"\u0000L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001 B\u001f\u0012\u000e\u0010\u0002\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\u0015\u001a\u00020\u0016J\u0012\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\"\u0010\u001b\u001a\u00020\u00162\u0006\u0010\u001c\u001a\u00020\u001d2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0004R\u001c\u0010\b\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u0013\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\u000fR\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0019\u0010\u0002\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0011\u0010\u0012R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006!"}, d2 = {"Lcom/torvenix/pellanix/appcenter/ui/fragment/gameLibrary/FindGameMoreFragment;", "Lcom/google/android/material/bottomsheet/BottomSheetDialogFragment;", "data", "", "Lcom/torvenix/pellanix/appcenter/data/bean/search/screen/GameClassifyEntity;", "callback", "Lcom/torvenix/pellanix/appcenter/ui/fragment/gameLibrary/FindGameMoreFragment$CallBack;", "(Ljava/util/List;Lcom/torvenix/pellanix/appcenter/ui/fragment/gameLibrary/FindGameMoreFragment$CallBack;)V", "binding", "Lcom/torvenix/pellanix/appcenter/databinding/FragmentFindGameMoreBinding;", "getBinding", "()Lcom/torvenix/pellanix/appcenter/databinding/FragmentFindGameMoreBinding;", "setBinding", "(Lcom/torvenix/pellanix/appcenter/databinding/FragmentFindGameMoreBinding;)V", "getCallback", "()Lcom/torvenix/pellanix/appcenter/ui/fragment/gameLibrary/FindGameMoreFragment$CallBack;", "classifyEntity", "getData", "()Ljava/util/List;", "mAdapter", "Lcom/torvenix/pellanix/appcenter/ui/adapter/gameLibrary/GameLabelMoreAdapter;", "initView", "", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "show", "manager", "Landroidx/fragment/app/FragmentManager;", "tag", "", "CallBack", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class FindGameMoreFragment extends BottomSheetDialogFragment {
    @e_2
    public final List<GameClassifyEntity> data;
    @e_2
    public final CallBack callback;
    @e_2
    public GameClassifyEntity classifyEntity;
    @e_2
    public FindGameMoreBinding binding;
    @e_2
    public GameLabelMoreAdapter mAdapter;
    
    public FindGameMoreFragment(@e_2
    List<GameClassifyEntity> data, @e_2
    CallBack callback) {
        this.data = data;
        this.callback = callback;
    }
    
    @e_2
    public final List<GameClassifyEntity> getData() {
        return data;
    }
    
    @e_2
    public final CallBack getCallback() {
        return callback;
    }
    
    @e_2
    public final FindGameMoreBinding getBinding() {
        return binding;
    }
    
    public final void setBinding(@e_2
    FindGameMoreBinding binding) {
        this.binding = binding;
    }
    
    @d_2
    @Override
    public Dialog onCreateDialog(@e_2
    Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        binding = FindGameMoreBinding.inflate(getLayoutInflater());
        Context context = getContext();
        if (context != null) {
            ViewDataBinding viewBinding = binding;
            if (viewBinding != null) {
                View root = viewBinding.getRoot();
                if (root != null) {
                    dialog.setContentView(root);
                    ViewParent parent = root.getParent();
                    if (parent != null) {
                        // Make the bottom sheet container transparent
                        ((View) parent).setBackgroundColor(e.i.d.d_2.a(context,
                                com.torvenix.pellanix.appcenter.R.color.transparent));
                    }
                    initView();
                }
            }
        }
        return dialog;
    }
    
    public final void initView() {
        FindGameMoreBinding closeBinding = this.binding;
        if (closeBinding != null) {
            ImageView ivClose = closeBinding.ivClose;
            if (ivClose != null) {
                ViewClickUtils.throttleClick$default(ivClose, 0L, it -> {
                    dismiss();
                    return l2.a;
                }, 1, null);
            }
        }
        FindGameMoreBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView recyclerView = listBinding.recyclerView;
            if (recyclerView != null) {
                // Four labels per row
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
                mAdapter = new GameLabelMoreAdapter(classifyEntity, data);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ViewClickUtils.dp2px(8), ViewClickUtils.dp2px(12), false));
                recyclerView.setAdapter(mAdapter);
            }
        }
        r adapter = mAdapter;
        if (adapter != null) {
            adapter.a((f_2) (quickAdapter, view, position) -> {
                r labelAdapter = mAdapter;
                if (labelAdapter != null) {
                    GameClassifyEntity entity = (GameClassifyEntity) labelAdapter.c(position);
                    if (entity != null) {
                        CallBack currentCallback = callback;
                        if (currentCallback != null) {
                            currentCallback.onItemSelected(position, entity);
                        }
                    }
                }
                dismiss();
            });
        }
    }
    
    public final void showWithEntity(@d_2
    FragmentManager manager, @e_2
    String tag, @e_2
    GameClassifyEntity classifyEntity) {
        // Remove this sheet from the manager before showing it again
        manager.b().d(this).e();
        super.show(manager, tag);
        this.classifyEntity = classifyEntity;
    }
    
    public static abstract interface CallBack {
        
        public abstract void onItemSelected(int position, @d_2
        GameClassifyEntity data);
    }
}
