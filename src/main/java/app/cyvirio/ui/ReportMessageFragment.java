/*
 * Shows a screen for reporting a message, with a list of selectable reasons, a free-text note and
 * a submit button in the action bar. onAttached gets the CyviRioViewModel. onViewCreated reads the
 * target id from the arguments, builds the list, asks for reasons and wires the action bar.
 * onViewReady observes the view model's reason list and report result. Tapping a row makes it the
 * single chosen reason. Submit puts that reason, the trimmed note and the target id into a request
 * map for the view model, and a report result closes the hosting activity.
 */
package app.cyvirio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.BaseBindingFragment;
import app.databinding.CyviRioMessageBinding;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.gift.adapter.CyviRioReasonAdapter;
import account.verify.viewmodel.CyviRioViewModel;
import com.app.client.config.Constants;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportMessageFragment extends BaseBindingFragment<CyviRioMessageBinding> implements OnItemClickListener {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Checked against the trimmed note before submit. Because find is used rather than a full
     * match, one matching character anywhere stops the submit with a toast, and no request is
     * made.
     */
    public final Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * Id of the reported message. It is set from the arguments in onViewCreated, where a missing
     * value becomes an empty string, and it is sent as the targetId parameter.
     */
    @Nullable
    public String targetId;
    /**
     * initView, onViewReady and submit all read this field and skip their view model call when it
     * is null.
     */
    @Nullable
    public CyviRioViewModel cyviRioVm;
    /**
     * Created in initView with no data. Its items are ReportReasonEntity rows, and a row's flag
     * marks the chosen reason.
     */
    @Nullable
    public CyviRioReasonAdapter adapter;

    /**
     * Sets the back icon, the title, a back handler that finishes the hosting activity, and the
     * right-hand submit label. Each step re-reads the binding and is skipped if the binding or the
     * action bar is null.
     */
    private final void initActionBar() {
        CyviRioMessageBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(com.torvenix.pellanix.basecommons.R.drawable.back_black);
            }
        }
        CyviRioMessageBinding binding2 = getBinding();
        if (binding2 != null) {
            BamenActionBar actionBar2 = binding2.actionBar;
            if (actionBar2 != null) {
                actionBar2.setMiddleTitle(getString(com.torvenix.pellanix.basecommons.R.string.tip_off));
            }
        }
        CyviRioMessageBinding binding3 = getBinding();
        if (binding3 != null) {
            BamenActionBar actionBar3 = binding3.actionBar;
            if (actionBar3 != null) {
                ImageButton backBtn = actionBar3.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
        CyviRioMessageBinding binding4 = getBinding();
        if (binding4 != null) {

            BamenActionBar actionBar4 = binding4.actionBar;
            if (actionBar4 != null) {
                actionBar4.setRightTitle(getString(com.torvenix.pellanix.basecommons.R.string.submit));
            }
        }
    }

    /**
     * Order matters here. The adapter must exist before it is attached and before updateReasons
     * fills it, and the right title is set in initActionBar before setSubmitListener looks it up.
     */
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
        BaseQuickAdapter quickAdapter = this.adapter;
        if (quickAdapter != null) {
            quickAdapter.setOnItemClickListener(this);
        }
        // Base request parameters, tagged with the MESSAGE_ACCUSATION module. The loaded reasons
        // arrive through the reasonList observer set in onViewReady.
        Map params = RequestParams.getObjectParams(getContext());
        params.put("module", "MESSAGE_ACCUSATION");
        CyviRioViewModel viewModel = this.cyviRioVm;
        if (viewModel != null) {
            viewModel.loadReasonList(params);
        }
        initActionBar();
        setSubmitListener();
    }

    /**
     * Attaches the submit handler to the action bar's right title through clickNoRepeat, with an
     * interval of 1000L. If the right title is missing, nothing is attached and submit never
     * fires.
     */
    private final void setSubmitListener() {
        TextView rightTitle;
        CyviRioMessageBinding binding = getBinding();
        BamenActionBar bamenActionBar = binding != null ? binding.actionBar : null;
        if (bamenActionBar != null && (rightTitle = bamenActionBar.getRightTitle()) != null) {
            ViewClickUtils.clickNoRepeat(rightTitle, 1000L, new SubmitClickListener());
        }
    }

    
    /**
     * Kotlin Function1 wrapper that lets the submit logic be passed to clickNoRepeat. invoke casts
     * its argument to View and returns Unit.
     */
    public final class SubmitClickListener extends Lambda implements Function1 {

        
        public SubmitClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            onClick((View) p1);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull View it) {
            String reason;
            String targetIdValue;
            String reasonValue;
            Intrinsics.checkNotNullParameter(it, "it");
            BaseQuickAdapter quickAdapter = ReportMessageFragment.this.adapter;
            List data;
            int size;
            // With no adapter or no data, the size falls back to Constants.MIN_SIZE. That fails
            // the check below and leaves the reason null.
            if (quickAdapter != null && (data = quickAdapter.getData()) != null) {
                size = data.size();
            } else {
                size = Constants.MIN_SIZE;
            }
            BaseQuickAdapter quickAdapter2;
            List data2;
            if (size > Constants.MIN_SIZE && (quickAdapter2 = ReportMessageFragment.this.adapter) != null
                    && (data2 = quickAdapter2.getData()) != null) {
                reason = null;
                // Takes the content of a flagged item. If several are flagged, the last one wins,
                // though onItemClick leaves exactly one flagged.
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
            // The note is trimmed before the emoji check and before sending, so a note holding
            // only spaces is sent as an empty string.
            String postscript = StringsKt.trim((CharSequence) String.valueOf(postscriptStr)).toString();
            if (ReportMessageFragment.this.emojiPattern.matcher(postscript).find()) {
                ToastHelper.showToast(ReportMessageFragment.this.getContext(), "暂不支持表情发送");
                return;
            }
            // In the shown code, this loading indicator is dismissed only in onReportSuccess.
            ReportMessageFragment.this.showLoading("举报中...");
            Map params = RequestParams.getObjectParams(ReportMessageFragment.this.getContext());
            // The request carries targetTypes "3", the target id, the chosen reason and the note.
            // A missing id or reason is sent as an empty string rather than left out.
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
            // The outcome comes back through the reportResult observer set in onViewReady.
            CyviRioViewModel cyviRioVm = ReportMessageFragment.this.getCyvirio();
            if (cyviRioVm != null) {
                cyviRioVm.report(params);
            }
        }
    }

    /**
     * Makes the tapped row the only selected reason. Every item's flag is cleared, the item at
     * position p2 is set, and then the whole list is redrawn. For example, tapping row 2 after row
     * 0 leaves only row 2 flagged.
     */
    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> p0, @NotNull View p1, int p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        BaseQuickAdapter quickAdapter = this.adapter;
        if (quickAdapter != null) {
            List data = quickAdapter.getData();
            if (data == null) {
                return;
            }
            for (ReportReasonEntity item : (List<ReportReasonEntity>) data) {
                item.setFlag(false);
            }
            ((ReportReasonEntity) data.get(p2)).setFlag(true);
            RecyclerView.Adapter recyclerAdapter = this.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    // app.base.fragment.BaseBindingFragment
    @NotNull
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
                reasonList.observe(getViewLifecycleOwner(), (Observer<List>) reasons -> updateReasons(this, reasons));
            }
        }
        CyviRioViewModel cyviRioViewModel2 = this.cyviRioVm;
        if (cyviRioViewModel2 != null) {
            LiveData reportResult = cyviRioViewModel2.getReportResult();
            if (reportResult != null) {
                reportResult.observe(getViewLifecycleOwner(), result -> onReportSuccess(this, result));
            }
        }
    }

    @Nullable
    public final String getTargetId() {
        return this.targetId;
    }

    public final void setTargetId(@Nullable String targetId) {
        this.targetId = targetId;
    }

    @Nullable
    public final CyviRioViewModel getCyvirio() {
        return this.cyviRioVm;
    }

    public final void setCyvirio(@Nullable CyviRioViewModel cyviRioViewModel) {
        this.cyviRioVm = cyviRioViewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // This key matches the one written by Companion.newInstance.
        String argTargetId = arguments != null ? arguments.getString("extraCyviRioTargetId") : null;
        if (argTargetId == null) {
            argTargetId = "";
        }
        this.targetId = argTargetId;
        initView();
    }

    /**
     * Replaces the adapter's list with the loaded reasons. Each row keeps whatever flag its entity
     * already carries.
     */
    public static final void updateReasons(ReportMessageFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BaseQuickAdapter quickAdapter = fragment.adapter;
        if (quickAdapter != null) {
            quickAdapter.setList(it);
        }
    }

    /**
     * Runs for any value the report result emits, without inspecting it. It hides the loading
     * indicator, shows a success toast and finishes the activity.
     */
    public static final void onReportSuccess(ReportMessageFragment fragment, Object result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissLoading();
        ToastHelper.showToast(fragment.getContext(), "举报成功");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void onBackClick(ReportMessageFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the target id, which may be null, under the argument key that onViewCreated reads
         * back. There a null becomes an empty string.
         */
        @NotNull
        public final ReportMessageFragment newInstance(@Nullable String targetId) {
            ReportMessageFragment fragment = new ReportMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extraCyviRioTargetId", targetId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
