package usercenter.coins.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity;

import e.p.a.h0;

import e.s.n_2;
import e.s.s0;
import e.s.v0;
import e.s.w0;

import app.base.fragment.BasePageLoadFragment;
import app.usercenter.adapter.AchievementValueAdapter;
import app.usercenter.binding.FragmentAchievementValueBinding;
import app.usercenter.vm.AchievementValueVM;

import h.j.a.b.a.r;

import o.d0;
import o.e3.w.a;
import o.e3.x.l0;
import o.e3.x.l1;
import o.e3.x.w_2;
import o.i0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \u001a2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u001aB\u0005\u00a2\u0006\u0002\u0010\u0004J\r\u0010\u0013\u001a\u00020\bH\u0016\u00a2\u0006\u0002\u0010\u0014J\u0016\u0010\u0015\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u0016H\u0014J\b\u0010\u0018\u001a\u00020\u0019H\u0014R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\u00020\bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\u00020\bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\nR\u001b\u0010\r\u001a\u00020\u000e8VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001b", d2 = {"Lcom/torvenix/pellanix/usercenter/ui/fragment/AchievementValueFragment;", "Lcom/torvenix/pellanix/basecommons/base/fragment/BasePageLoadFragment;", "Lcom/torvenix/pellanix/usercenter/bean/AchievementDetailsEntity;", "Lcom/torvenix/pellanix/usercenter/databinding/FragmentAchievementValueBinding;", "()V", "mAdapter", "Lcom/torvenix/pellanix/usercenter/adapter/AchievementValueAdapter;", "recyclerViewId", "", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "viewModel", "Lcom/torvenix/pellanix/usercenter/vm/AchievementValueVM;", "getViewModel", "()Lcom/torvenix/pellanix/usercenter/vm/AchievementValueVM;", "viewModel$delegate", "Lkotlin/Lazy;", "getLayoutId", "()Ljava/lang/Integer;", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "initView", "", "Companion", "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AchievementValueFragment extends BasePageLoadFragment<AchievementDetailsEntity, FragmentAchievementValueBinding> {
    @d_2
    public static final Companion Companion = new Companion(null);
    @d_2
    public final AchievementValueAdapter mAdapter = new AchievementValueAdapter();
    @d_2
    public final d0 viewModel;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    public AchievementValueFragment() {
        final a<Fragment> ownerProducer = new a<Fragment>() {
            @Override
            @d_2
            public final Fragment invoke() {
                return AchievementValueFragment.this;
            }
        };
        viewModel = h0.a(this, l1.b(AchievementValueVM.class), new a<v0>() {
            @Override
            @d_2
            public final v0 invoke() {
                v0 viewModelStore = ((w0) ownerProducer.invoke()).getViewModelStore();
                l0.d(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, new a<s0.b>() {
            @Override
            @d_2
            public final s0.b invoke() {
                Object owner = ownerProducer.invoke();
                boolean isDefaultOwner = owner instanceof n_2;
                s0.b factory = null;
                n_2 defaultOwner;
                if (isDefaultOwner) {
                    defaultOwner = (n_2) owner;
                } else {
                    defaultOwner = null;
                }
                if (defaultOwner != null) {
                    factory = defaultOwner.getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = AchievementValueFragment.this.getDefaultViewModelProviderFactory();
                }
                l0.d(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory;
            }
        });
        refreshLayoutId = R.id.refreshLayout;
        recyclerViewId = R.id.recycler_view;
    }

    @Override
    @d_2
    public Integer getLayoutId() {
        return R.layout.fragment_achievement_value;
    }

    @Override
    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }

    @Override
    @e_2
    public r<AchievementDetailsEntity, BaseViewHolder> getSelfAdapter() {
        return mAdapter;
    }

    @Override
    public void initView() {
        AchievementValueVM viewModel = getViewModel();
        Bundle arguments = getArguments();
        String transFlag;
        if (arguments != null) {
            transFlag = arguments.getString("transFlag");
        } else {
            transFlag = null;
        }
        viewModel.setTransFlag(transFlag == null ? "" : transFlag);
    }

    @Override
    @d_2
    public AchievementValueVM getViewModel() {
        return (AchievementValueVM) viewModel.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        @d_2
        public final AchievementValueFragment newInstance(@d_2 String transFlag) {
            l0.e(transFlag, "transFlag");
            Bundle bundle = new Bundle();
            bundle.putString("transFlag", transFlag);
            AchievementValueFragment fragment = new AchievementValueFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(w_2 $constructor_marker) {
            this();
        }
    }
}
