package app.cyvirio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.BaseBindingFragment;
import app.databinding.CyviRioMessageBinding;
import com.app.client.common.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.gift.adapter.CyviRioReasonAdapter;
import account.verify.viewmodel.CyviRioViewModel;
import com.app.client.config.Constants;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import h.j.a.b.a.r;
import h.j.a.b.a.z.f_2;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import o.e3.x.l0;
import o.e3.x.n0;
import o.e3.x.w_2;
import o.i0;
import o.l2;
import o.n3.c0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 )2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001)B\u0005\u00a2\u0006\u0002\u0010\u0004J\r\u0010\u0016\u001a\u00020\u0017H\u0016\u00a2\u0006\u0002\u0010\u0018J\b\u0010\u0019\u001a\u00020\u001aH\u0002J\b\u0010\u001b\u001a\u00020\u001aH\u0002J\b\u0010\u001c\u001a\u00020\u001aH\u0016J\b\u0010\u001d\u001a\u00020\u001aH\u0016J(\u0010\u001e\u001a\u00020\u001a2\u000e\u0010\u001f\u001a\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030 2\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\u0017H\u0016J\u001a\u0010$\u001a\u00020\u001a2\u0006\u0010%\u001a\u00020\"2\b\u0010&\u001a\u0004\u0018\u00010'H\u0016J\b\u0010(\u001a\u00020\u001aH\u0002R\u0016\u0010\u0005\u001a\n \u0007*\u0004\u0018\u00010\u00060\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006*", d2 = {"Lcom/torvenix/pellanix/basecommons/ui/CyviRioMessageFragment;",
        "Lcom/torvenix/pellanix/basecommons/base/fragment/BaseVmFragment;",
        "Lcom/torvenix/pellanix/basecommons/databinding/FragmentCyviRioMessageBinding;",
        "Lcom/chad/library/adapter/base/listener/OnItemClickListener;", "()V", "emoJi", "Ljava/util/regex/Pattern;",
        "kotlin.jvm.PlatformType", "mAdapter", "Lcom/torvenix/pellanix/basecommons/view/adapter/CyviRioReasonAdapter;",
        "targetId", "", "getTargetId", "()Ljava/lang/String;", "setTargetId", "(Ljava/lang/String;)V", "cyvirio",
        "Lcom/torvenix/pellanix/basecommons/viewmodel/CyviRioVm;", "getCyvirio",
        "()Lcom/torvenix/pellanix/basecommons/viewmodel/CyviRioVm;", "setCyvirio",
        "(Lcom/torvenix/pellanix/basecommons/viewmodel/CyviRioVm;)V", "getLayoutId", "", "()Ljava/lang/Integer;",
        "initActionBar", "", "initView", "initViewModel", "observe", "onItemClick", "p0",
        "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "p1", "Landroid/view/View;", "p2", "onViewCreated", "view",
        "savedInstanceState", "Landroid/os/Bundle;", "setListener", "Companion", "baseCommons_release"}, k = 1, mv = {1,
        6, 0}, xi = 48)
public final class ReportMessageFragment extends BaseBindingFragment<CyviRioMessageBinding> implements f_2 {
    @d_2
    public static final Companion companion = new Companion(null);
    public final Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", 66);
    @e_2
    public String targetId;
    @e_2
    public CyviRioViewModel cyviRioVm;
    @e_2
    public CyviRioReasonAdapter adapter;

    private final void initActionBar() {
        CyviRioMessageBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.bamenActionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(com.torvenix.pellanix.basecommons.R.drawable.back_black);
            }
        }
        CyviRioMessageBinding binding2 = getBinding();
        if (binding2 != null) {
            BamenActionBar actionBar2 = binding2.bamenActionBar;
            if (actionBar2 != null) {
                actionBar2.setMiddleTitle(getString(com.torvenix.pellanix.basecommons.R.string.tip_off));
            }
        }
        CyviRioMessageBinding binding3 = getBinding();
        if (binding3 != null) {
            BamenActionBar actionBar3 = binding3.bamenActionBar;
            if (actionBar3 != null) {
                ImageButton backBtn = actionBar3.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
        CyviRioMessageBinding binding4 = getBinding();
        if (binding4 != null) {

            BamenActionBar actionBar4 = binding4.bamenActionBar;
            if (actionBar4 != null) {
                actionBar4.setRightTitle(getString(com.torvenix.pellanix.basecommons.R.string.submit));
            }
        }
    }

    private final void initView() {
        this.adapter = new CyviRioReasonAdapter((List) null);
        CyviRioMessageBinding binding = getBinding();
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        CyviRioMessageBinding binding2 = getBinding();
        RecyclerView recyclerView2 = binding2 != null ? binding2.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        r quickAdapter = this.adapter;
        if (quickAdapter != null) {
            quickAdapter.a(this);
        }
        Map params = RequestParams.companion.getParams(getContext());
        params.put("module", "MESSAGE_ACCUSATION");
        CyviRioViewModel viewModel = this.cyviRioVm;
        if (viewModel != null) {
            viewModel.loadReasonList(params);
        }
        initActionBar();
        setSubmitListener();
    }

    private final void setSubmitListener() {
        TextView rightTitle;
        CyviRioMessageBinding binding = getBinding();
        BamenActionBar bamenActionBar = binding != null ? binding.bamenActionBar : null;
        if (bamenActionBar != null && (rightTitle = bamenActionBar.getRightTitle()) != null) {
            ViewClickUtils.throttleClick(rightTitle, 1000L, new SubmitClickListener());
        }
    }

    
    public final class SubmitClickListener extends n0 implements o.e3.w.l_2 {

        
        public SubmitClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            onClick((View) p1);
            return l2.a;
        }

        public final void onClick(@d_2 View it) {
            String reason;
            String targetIdValue;
            String reasonValue;
            l0.e(it, "it");
            r quickAdapter = ReportMessageFragment.this.adapter;
            List data;
            int size;
            if (quickAdapter != null && (data = quickAdapter.g()) != null) {
                size = data.size();
            } else {
                size = Constants.MIN_SIZE;
            }
            r quickAdapter2;
            List data2;
            if (size > Constants.MIN_SIZE && (quickAdapter2 = ReportMessageFragment.this.adapter) != null
                    && (data2 = quickAdapter2.g()) != null) {
                reason = null;
                for (ReportReasonEntity item : (List<ReportReasonEntity>) data2) {
                    if (item.isFlag()) {
                        reason = item.getContent();
                    }
                }
            } else {
                reason = null;
            }
            Editable postscriptStr = null;
            CyviRioMessageBinding binding = ReportMessageFragment.this.getBinding();
            if (binding != null) {
                EditText reportEditText = binding.reportEditText;
                if (reportEditText != null) {
                    postscriptStr = reportEditText.getText();
                }
            }
            String postscript = c0.l((CharSequence) String.valueOf(postscriptStr)).toString();
            if (ReportMessageFragment.this.emojiPattern.matcher(postscript).find()) {
                ToastHelper.showToast(ReportMessageFragment.this.getContext(), "暂不支持表情发送");
                return;
            }
            ReportMessageFragment.this.showLoadingMessage("举报中...");
            Map params = RequestParams.companion.getParams(ReportMessageFragment.this.getContext());
            params.put("targetTypes", "3");
            String currentTargetId = ReportMessageFragment.this.targetId;
            if (currentTargetId == null) {
                targetIdValue = "";
            } else {
                targetIdValue = currentTargetId;
            }
            params.put("targetId", targetIdValue);
            if (reason != null) {
                reasonValue = reason;
            } else {
                reasonValue = "";
            }
            params.put("reason", reasonValue);
            params.put("postscript", postscript);
            CyviRioViewModel cyviRioVm = ReportMessageFragment.this.getCyvirio();
            if (cyviRioVm != null) {
                cyviRioVm.reportCyviRio(params);
            }
        }
    }

    @Override
    public void a(@d_2 r<?, ?> p0, @d_2 View p1, int p2) {
        l0.e(p0, "p0");
        l0.e(p1, "p1");
        r quickAdapter = this.adapter;
        if (quickAdapter != null) {
            List data = quickAdapter.g();
            if (data == null) {
                return;
            }
            for (ReportReasonEntity item : (List<ReportReasonEntity>) data) {
                item.setFlag(false);
            }
            ((ReportReasonEntity) data.get(p2)).setFlag(true);
            RecyclerView.h_2 recyclerAdapter = this.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    // app.base.fragment.BaseBindingFragment
    @d_2
    public Integer getLayoutId() {
        return Integer.valueOf(com.torvenix.pellanix.basecommons.R.layout.fragment_tip_off_message);
    }

    @Override
    // app.base.fragment.BaseBindingFragment
    public void onAttached() {
        super.onAttached();

        this.cyviRioVm = getViewModel(CyviRioViewModel.class);
    }

    @Override
    // app.base.fragment.BaseBindingFragment
    public void onViewReady() {
        super.onViewReady();
        CyviRioViewModel cyviRioViewModel = this.cyviRioVm;
        if (cyviRioViewModel != null) {
            LiveData reasonList = cyviRioViewModel.getReasonList();
            if (reasonList != null) {
                reasonList.a(getViewLifecycleOwner(), (e.s.c0<List>) reasons -> updateReasons(this, reasons));
            }
        }
        CyviRioViewModel cyviRioViewModel2 = this.cyviRioVm;
        if (cyviRioViewModel2 != null) {
            LiveData reportResult = cyviRioViewModel2.getReportResult();
            if (reportResult != null) {
                reportResult.a(getViewLifecycleOwner(), result -> onReportSuccess(this, (Object) result));
            }
        }
    }

    @e_2
    public final String getTargetId() {
        return this.targetId;
    }

    public final void setTargetId(@e_2 String str) {
        this.targetId = str;
    }

    @e_2
    public final CyviRioViewModel getCyvirio() {
        return this.cyviRioVm;
    }

    public final void setCyvirio(@e_2 CyviRioViewModel cyviRioViewModel) {
        this.cyviRioVm = cyviRioViewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@d_2 View view, @e_2 Bundle savedInstanceState) {
        l0.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String str = arguments != null ? arguments.getString("extraCyviRioTargetId") : null;
        if (str == null) {
            str = "";
        }
        this.targetId = str;
        initView();
    }

    public static final void updateReasons(ReportMessageFragment fragment, List it) {
        l0.e(fragment, "this$0");
        r quickAdapter = fragment.adapter;
        if (quickAdapter != null) {
            quickAdapter.d(it);
        }
    }

    public static final void onReportSuccess(ReportMessageFragment fragment, Object obj) {
        l0.e(fragment, "this$0");
        fragment.dismissLoading();
        ToastHelper.showToast(fragment.getContext(), "举报成功");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void onBackClick(ReportMessageFragment fragment, View it) {
        l0.e(fragment, "this$0");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
            this();
        }

        @d_2
        public final ReportMessageFragment newInstance(@e_2 String targetId) {
            ReportMessageFragment fragment = new ReportMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extraCyviRioTargetId", targetId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
