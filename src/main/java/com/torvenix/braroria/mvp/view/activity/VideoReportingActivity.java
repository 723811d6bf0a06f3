/*
 * Lets the user pick one reason and report the item named by the intent's id and "state" extras.
 * onCreate reads the extras, wires the views and starts a single fetch of the reasons. The reply
 * lands in onShareReportsLoaded, which refills the options list that OptionAdapter is built over.
 * A row tap stores its position in checkedPosition, which the adapter reads to tick rows and
 * submit reads to pick the reason. submit sends forum items through the forum service and
 * everything else through the report service, whose reply comes back in onResult.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.braroria.bean.GVReportShareBean;
import com.torvenix.braroria.event.ReportEvent;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.braroria.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.okhttp.NetworkUtils;
import app.forum.api.ForumApiCalls;
import app.ui.callback.ApiCallback;
import app.util.ToastHelper;
import braroria.api.impl.ReportShareApi;
import braroria.player.RequestParams;
import forum.model.UserSummary;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 举报视频：the video comes in the "video_id" extra; the user picks one reason from the server's
 * reporting options, may add a description, and the report goes to the server. A forum post
 * (state "2") or comment ("3") is complained of (投诉) through the forum's service instead: its
 * complaint page names whom it is about, and the complaint goes to bbs/complaint.
 */
@Route(path = "/braroRia/VideoReportingActivity")
public class VideoReportingActivity extends AppCompatActivity implements braroria.api2.ReportShareApi.ReportShareCallback {

    /**
     * Id of the reported item: sent as "video_id" for a video and as "b_foreign_id" for a forum
     * item; null if the extra is missing.
     */
    public String videoId;
    /**
     * Raw "state" extra: "2" and "3" take the forum path, and any other value, null included,
     * takes the video path.
     */
    public String state;
    /** the chosen option's row, -1 while none is chosen */
    public int checkedPosition = -1;
    /**
     * Only onShareReportsLoaded writes this list, and OptionAdapter shows this same list, so
     * refilling it and notifying the adapter changes what is on screen.
     */
    public final List<GVReportShareBean> options = new ArrayList<>();
    public final braroria.api2.ReportShareApi.ReportShareService service = new ReportShareApi();
    /**
     * Holds the reasons fetch and every video submit so that onDestroy can drop their callbacks
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public OptionAdapter optionAdapter;
    public EditText contentInput;
    public TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_video_reporting);
        // Both extras are read before any branch, because isForum and forumParams depend on them.
        videoId = getIntent().getStringExtra("video_id");
        state = getIntent().getStringExtra("state");
        findViewById(R.id.gv_report_back).setOnClickListener(v -> finish());
        titleView = findViewById(R.id.tv_gv_report_title);
        // A forum item gets its own title, then asks the forum's complaint page whom the item
        // concerns; on failure the plain title stays.
        if (isForum()) {
            titleView.setText(R.string.forum_complaint_title);
            ForumApiCalls.act(ForumApiCalls.service().getComplaintPage(forumParams()), new ApiCallback<UserSummary>() {
                @Override
                public void onSuccess(UserSummary data) {
                    // An empty or missing name keeps the plain title rather than ending it with a
                    // bare "@".
                    if (!TextUtils.isEmpty(data.name)) {
                        titleView.setText(getString(R.string.forum_complaint_title) + " @" + data.name);
                    }
                }

                @Override
                public void onFailure(String message) {
                }
            });
        }
        contentInput = findViewById(R.id.et_gv_report_content);
        RecyclerView recyclerView = findViewById(R.id.rv_gv_report_options);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        optionAdapter = new OptionAdapter(options);
        recyclerView.setAdapter(optionAdapter);
        // one reason at a time
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the position is stored; notifying the whole list rebinds every row, so the old
            // tick clears and the new one appears.
            checkedPosition = position;
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_gv_report_submit).setOnClickListener(v -> submit());
        // Reasons load on the io scheduler and are delivered on the main thread. Only a reply
        // whose state is "1" passes on its data; any other reply, or a null one, passes null,
        // which leaves the list empty. A failed request only shows a toast.
        disposables.add(service.fetchShareReports()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onShareReportsLoaded(result != null && "1".equals(result.getState()) ? result.getData() : null),
                        e -> ToastHelper.showToast(this, "请检查网络")));
    }

    @Override
    public void onShareReportsLoaded(List<GVReportShareBean> list) {
        // Clearing first means a later load replaces the reasons rather than appending to them.
        options.clear();
        if (list != null) {
            options.addAll(list);
        }
        // The choice is reset because the old position may name a different reason in the new
        // list, or lie past its end.
        checkedPosition = -1;
        optionAdapter.notifyDataSetChanged();
    }

    private void submit() {
        // Rejects both "nothing chosen" (-1) and a stale position, e.g. checkedPosition 3 when
        // only 2 options are loaded.
        if (checkedPosition < 0 || checkedPosition >= options.size()) {
            ToastHelper.showToast(this, getString(R.string.gv_report_choose_reason));
            return;
        }
        // Connectivity is checked before any parameters are built, so nothing is sent while
        // offline.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showToast(this, "请检查网络");
            return;
        }
        GVReportShareBean option = options.get(checkedPosition);
        if (isForum()) {
            // A forum complaint carries the same reason id, reason text and trimmed description as
            // a video report, plus the item id and kind from forumParams.
            Map<String, String> complaint = forumParams();
            complaint.put("reporting_id", option.getId());
            complaint.put("reporting_content", option.getContent());
            complaint.put("content", contentInput.getText().toString().trim());
            ForumApiCalls.act(ForumApiCalls.service().reportComplaint(complaint), new ApiCallback<MsgInfo>() {
                @Override
                public void onSuccess(MsgInfo data) {
                    ToastHelper.showToast(VideoReportingActivity.this, data.msg);
                    // Only state 1 closes the page; otherwise the server's message is shown, and
                    // the user can change the reason and send again.
                    if (data.state == 1) {
                        finish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastHelper.showToast(VideoReportingActivity.this, "请检查网络");
                }
            });
            // Returning here keeps a forum complaint from also being sent as a video report.
            return;
        }
        // Video reports start from RequestParams.authParams, a different base from the common
        // parameters that forumParams uses.
        Map<String, String> params = RequestParams.authParams(this);
        params.put("video_id", videoId);
        params.put("reporting_id", option.getId());
        params.put("reporting_content", option.getContent());
        params.put("content", contentInput.getText().toString().trim());
        // what is reported, as the opener says: a video ("1"), a forum post ("2") or comment ("3")
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        // The reply goes to onResult on the main thread, and a network error only shows a toast.
        disposables.add(service.submitReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    /**
     * A report the server took closes the page, and a reported video (state "1") leaves the feeds
     * showing it (ReportEvent); a refusal shows its message and keeps the page.
     */
    @Override
    public void onResult(GVDataObject result) {
        // A null result, or a refusal without a message, closes nothing and shows nothing.
        if (result != null && "1".equals(result.getState())) {
            ToastHelper.showToast(this, getString(R.string.gv_report_success));
            if ("1".equals(state)) {
                EventBus.getDefault().post(new ReportEvent(videoId));
            }
            finish();
        } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
            ToastHelper.showToast(this, result.getMsg());
        }
    }

    /** A forum post ("2") or comment ("3"), not a video. */
    private boolean isForum() {
        // A missing extra is null, which matches neither value, so it counts as a video.
        return "2".equals(state) || "3".equals(state);
    }

    /** What the forum's complaint is about: the post or comment, and which of the two. */
    private Map<String, String> forumParams() {
        // "type" receives the raw state, which is always "2" or "3" here, because both callers run
        // only when isForum is true.
        Map<String, String> params = app.ui.util.RequestParams.getCommonParams(this);
        params.put("b_foreign_id", videoId);
        params.put("type", state);
        return params;
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any pending fetch or submit, so their callbacks never touch the
        // finished activity.
        disposables.clear();
        super.onDestroy();
    }

    /** The reporting options, the chosen one ticked. */
    public class OptionAdapter extends BaseQuickAdapter<GVReportShareBean, BaseViewHolder> {
        /**
         * The adapter is given the activity's options list itself, not a copy.
         */
        public OptionAdapter(List<GVReportShareBean> data) {
            super(R.layout.gv_item_report_option, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GVReportShareBean item) {
            holder.setText(R.id.tv_gv_report_option, item.getContent());
            CheckBox checkBox = holder.getView(R.id.cb_gv_report_option);
            // checkedPosition is read at bind time, so only the row at that position is ticked;
            // with -1, no row is ticked.
            checkBox.setChecked(holder.getAdapterPosition() == checkedPosition);
        }
    }
}
