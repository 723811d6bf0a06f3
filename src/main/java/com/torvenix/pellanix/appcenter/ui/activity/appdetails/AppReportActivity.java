/*
 * Runs a report screen for an app or shared item. loadData reads the item's icon, name, download
 * count, size and ids from the intent, sets up a two-column reason grid and asks the view model
 * for the reason list. observe fills the grid when reasons arrive and reacts to the report result.
 * onItemClick keeps one reason flagged. The action bar's submit title checks the flagged reason,
 * the supplemental text and the contact text, then sends them through userReport and
 * modifyContact. On success the contact is saved under the cached user id and the screen closes.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.core.modules.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.ActivityAppReportBinding;
import app.center.adapter.ReportShareAdapter;
import app.appdetails.comment.AppReportViewModel;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;
import app.util.ConfigUtils;
import app.util.ImageLoaderUtils;
import app.util.QqHelper;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.viewmodel.CyviRioVm;
import app.core.base.config.AppConfig;
import app.download.okhttp.PreferenceStore;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 举报
 */
public final class AppReportActivity extends BmBaseActivity<ActivityAppReportBinding> implements OnItemClickListener {

    /**
     * Not assigned in this class, so it stays 0 unless set from outside. It is the fallback for
     * every absent numeric intent extra read in loadData.
     */
    public int DEFAULTVALUE;
    /**
     * Filled from contentEdit at submit time and kept as a field because the result observer reads
     * it later to decide whether to persist it.
     */
    public String contact;
    /**
     * Read from the intent in loadData. targetUserId is compared with AppConfig.APP_TARGET_USER_ID
     * at submit to choose the systemModule value.
     */
    public long targetId;
    public long userId;
    public long targetUserId;
    public ReportShareAdapter adapter;
    /**
     * Resolved on the first getViewModel call, using the activity's own store (StoreProvider) and
     * default factory (DefaultFactoryProvider). The same instance therefore comes back on later
     * calls for this activity.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(AppReportViewModel.class),
            new StoreProvider(this),
            new DefaultFactoryProvider(this)
    );

    /**
     * Uses the same activity store, but the class key differs, so this yields a separate CyviRioVm
     * instance.
     */
    public final Lazy cyviRio = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(CyviRioVm.class),
            new SecondStoreProvider(this),
            new SecondFactoryProvider(this)
    );

    /**
     * Starts empty, so a submit before the reasons load finds no flagged item and stops at the
     * report_content toast. The observer replaces it with the same list object the adapter shows,
     * so adapter positions index it directly.
     */
    public List<ReportReasonEntity> gamelist = new ArrayList<>();

    /**
     * Created in loadData; the result observer skips saving while it is still null.
     */
    public PreferenceStore listDataSave;
    /**
     * find() is used, so a single character from any listed range anywhere in the supplemental
     * text blocks the submit.
     */
    public Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE |
            Pattern.CASE_INSENSITIVE);

    @Override
    public void initView() {
        initActionBar();
        // Prefills contentEdit only when the cached user has non-empty contact information;
        // otherwise the field keeps its layout default.
        SystemUserCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
        if (!TextUtils.isEmpty(userInfo != null ? userInfo.contactInformation : null)) {
            if (getBinding() != null && getBinding().contentEdit != null) {
                SystemUserCache currentUserInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
                getBinding().contentEdit.setText(currentUserInfo != null ? currentUserInfo.contactInformation : null);
            }
        }
    }

    private void initActionBar() {
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        }
        if (getBinding() != null && getBinding().actionBar != null && getBinding().actionBar.getBackBtn() != null) {
            getBinding().actionBar.getBackBtn().setOnClickListener(v -> finish());
        }
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setMiddleTitle(getString(R.string.report), R.color.black_000000);
        }
        if (getBinding() != null && getBinding().actionBar != null) {
            getBinding().actionBar.setRightTitle(getString(R.string.submit), R.color.main_color);
        }
        if (getBinding() != null && getBinding().actionBar != null && getBinding().actionBar.getRightTitle() != null) {
            // Submit handler. It returns early on the first failed check, in this order: no reason
            // chosen, emoji in the supplemental text, missing contact for the "涉及侵权" reason.
            getBinding().actionBar.getRightTitle().setOnClickListener(view -> {
                String name = "";
                // Takes the last flagged item's content. onItemClick leaves at most one item
                // flagged, and with none the name stays "".
                for (int i = 0, len = gamelist.size(); i < len; i++) {
                    ReportReasonEntity item = gamelist.get(i);
                    if (item.isFlag()) {
                        name = item.getContent();
                    }
                }
                // Kotlin's trim strips surrounding whitespace before the emoji check, and the
                // trimmed text is what gets sent.
                String supplementalReason = StringsKt.trim((CharSequence) String.valueOf(getBinding() != null && getBinding().contactEdit != null
                        ? getBinding().contactEdit.getText() : null)).toString();
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.INSTANCE.showResToast(this, R.string.report_content);
                    return;
                }
                if (emoji.matcher(supplementalReason).find()) {
                    ToastHelper.INSTANCE.showResToast(this, R.string.emoji_is_unsupport);
                    return;
                }
                // Read after the reason and emoji checks, and stored in the field for the result
                // observer.
                contact = String.valueOf(getBinding() != null && getBinding().contentEdit != null
                        ? getBinding().contentEdit.getText() : null);
                if ("涉及侵权".equals(name) && TextUtils.isEmpty(contact)) {
                    ToastHelper.INSTANCE.showResToast(this, R.string.need_edit_link_way);
                    return;
                }
                Map<String, Object> params = RequestParams.getObjectParams(this);
                // Items whose target user equals AppConfig.APP_TARGET_USER_ID are reported under
                // "APP"; all others go under "APP_SHARE".
                if (targetUserId == AppConfig.APP_TARGET_USER_ID) {
                    params.put("systemModule", "APP");
                } else {
                    params.put("systemModule", "APP_SHARE");
                }
                // Ids go into the map as decimal strings, not longs.
                params.put("targetId", String.valueOf(targetId));
                params.put("targetUserId", String.valueOf(targetUserId));
                params.put("reason", null != name ? name : "");
                params.put("supplementalReason", supplementalReason);
                params.put("contact", null != contact ? contact : "");
                // The outcome of userReport arrives through getResult, handled in observe, not as
                // a return value here.
                getViewModel().userReport(params);
                getViewModel().modifyContact(contact);
            });
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void loadData() {
        // Must exist before a successful result arrives, or the contact is not saved.
        listDataSave = new PreferenceStore(this, "contact");
        ImageLoaderUtils.instance.loadUrlWithRes(this, getIntent().getStringExtra("gameIcon"),
                getBinding() != null ? getBinding().addImage : null, 10);
        if (getBinding() != null && getBinding().typeText != null) {
            getBinding().typeText.setText(getIntent().getStringExtra("gameName"));
        }
        boolean newGame = getIntent().getBooleanExtra("newGame", false);
        // A value equal to AppConfig.NO_VALUE hides the label. Counts of 10000 or more are divided
        // by 10000 and formatted as "0.0" (25000 gives "2.5万人在玩", or "2.5万人预约" for a new game).
        // Smaller counts print as is, so 9999 gives "9999人在玩".
        int gameDownloads = getIntent().getIntExtra("gameDownloads", DEFAULTVALUE);
        if (gameDownloads != AppConfig.NO_VALUE) {
            if (gameDownloads >= 10000) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                if (newGame) {
                    if (getBinding() != null && getBinding().submitText != null) {
                        getBinding().submitText.setText(decimalFormat.format(gameDownloads * 1.0 / 10000) + "万人预约");
                    }
                } else {
                    if (getBinding() != null && getBinding().submitText != null) {
                        getBinding().submitText.setText(decimalFormat.format(gameDownloads * 1.0 / 10000) + "万人在玩");
                    }
                }
            } else {
                if (newGame) {
                    if (getBinding() != null && getBinding().submitText != null) {
                        getBinding().submitText.setText(gameDownloads + "人预约");
                    }
                } else {
                    if (getBinding() != null && getBinding().submitText != null) {
                        getBinding().submitText.setText(gameDownloads + "人在玩");
                    }
                }
            }
        } else {
            if (getBinding() != null && getBinding().submitText != null) {
                getBinding().submitText.setVisibility(View.GONE);
            }
        }
        String gameSize = getIntent().getStringExtra("gameSize");
        if (!TextUtils.isEmpty(gameSize)) {
            if (getBinding() != null && getBinding().countText != null) {
                getBinding().countText.setText(gameSize);
            }
        }

        // Missing extras fall back to DEFAULTVALUE.
        targetId = getIntent().getLongExtra("targetId", DEFAULTVALUE);
        userId = getIntent().getLongExtra("userId", DEFAULTVALUE);
        targetUserId = getIntent().getLongExtra("targetUserId", DEFAULTVALUE);
        // Starts without data; the reason observer supplies the list.
        adapter = new ReportShareAdapter(null);
        if (getBinding() != null && getBinding().reportRecycler != null) {
            getBinding().reportRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        }
        if (getBinding() != null && getBinding().reportRecycler != null) {
            getBinding().reportRecycler.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }
        // The reason list is always requested for "APP_SHARE", whichever systemModule is used
        // later at submit.
        Map<String, Object> params = RequestParams.getObjectParams(this);
        params.put("module", "APP_SHARE");
        getViewModel().reaSonList(params);

        if (getBinding() != null && getBinding().contactEdit != null) {
            getBinding().contactEdit.setOnTouchListener(AppReportActivity::onEditTouch);
        }
        // Prefers the remote "report_remind" config text and falls back to the local
        // report_describe_email string when it is empty.
        if (!TextUtils.isEmpty(ConfigUtils.get("report_remind"))) {
            if (getBinding() != null && getBinding().hintText != null) {
                getBinding().hintText.setText(ConfigUtils.get("report_remind"));
            }
        } else {
            if (getBinding() != null && getBinding().hintText != null) {
                getBinding().hintText.setText(getString(R.string.report_describe_email));
            }
        }
        if (getBinding() != null && getBinding().optionsLayout != null) {
            // the interval argument takes its default value
            ViewClickUtils.setClickListener(getBinding().optionsLayout, new JoinQqClick());
        }
    }

    /**
     * Adapts the QQ click to a Kotlin one-argument function for ViewClickUtils. invoke forwards to
     * onClick and returns Unit, and super(1) declares arity one.
     */
    final class JoinQqClick extends Lambda<Unit> implements Function1<View, Unit> {
        public final void onClick(@NotNull View it) {
            QqHelper.openQqUrl(AppReportActivity.this, ConfigUtils.getString("customer_service_qq_url"));
        }

        @Override
        public Unit invoke(View it) {
            onClick(it);
            return Unit.INSTANCE;
        }

        JoinQqClick() {
            super(1);
        }
    }

    // Keeps the parent from stealing the scroll gesture while the text field is touched
    private static boolean onEditTouch(View v, MotionEvent event) {
        // Parent interception is disallowed on every event and allowed again on ACTION_UP. Masking
        // with 0xFF drops the pointer-index bits, so the comparison sees the bare action.
        // Returning false lets the field still handle the touch itself.
        if (v != null && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if ((event != null ? event.getAction() & 0xFF : AppConfig.NO_VALUE) == MotionEvent.ACTION_UP) {
            if (v != null && v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @Override
    public void observe() {
        // CyviRioVm's report result shows a fixed success toast and closes the screen, whatever
        // value it carries.
        getCyviRio().getReportCyviRio().observe(this, it -> {
                    ToastHelper.showToast(this, "举报成功");
                    finish();
                }
        );
        // A null list is ignored and the previous reasons stay. Otherwise the adapter gets the
        // very list stored in gamelist, so flag changes made in onItemClick show after a refresh.
        getViewModel().getReportReason().observe(this, reportReasonEntities -> {
                    if (reportReasonEntities != null) {
                        gamelist = reportReasonEntities;
                        if (adapter != null) {
                            adapter.setList(gamelist);
                        }
                    }
                }
        );
        // A true result saves a non-empty contact under the cached user id as text (the text
        // "null" when no user is cached), then toasts and finishes. A false result toasts and
        // leaves the screen open.
        getViewModel().getResult().observe(this, reportResponse -> {
                    if (reportResponse) {
                        if (!TextUtils.isEmpty(contact)) {
                            if (listDataSave != null) {
                                SystemUserCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
                                listDataSave.saveString(String.valueOf(userInfo != null ? Long.valueOf(userInfo.id) : null), contact);
                            }
                        }
                        ToastHelper.showToast(this, getString(R.string.report_success));
                        finish();
                    } else {
                        ToastHelper.showToast(this, getString(R.string.report_fail));
                    }
                }
        );
    }

    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the layout to the report view model and also exposes it to the layout as the
        // handlerId variable.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        bindingConfig.addBinding(BR.handlerId, getViewModel());
        return bindingConfig;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.share_game_report_page);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_app_report;
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Clears every flag, then sets the tapped one, so at most one reason is ever selected. The
        // full refresh redraws both the old and the new selection.
        for (ReportReasonEntity entity : gamelist) {
            entity.setFlag(false);
        }
        gamelist.get(position).setFlag(true);
        adapter.notifyDataSetChanged();
    }

    @NotNull
    public final Pattern getEmoji() {
        return emoji;
    }

    public final void setEmoji(@NotNull Pattern emoji) {
        this.emoji = emoji;
    }

    @NotNull
    public final AppReportViewModel getViewModel() {
        // The first call creates the view model through the lazy holder; later calls return the
        // same instance.
        return (AppReportViewModel) viewModel.getValue();
    }

    @NotNull
    public final CyviRioVm getCyviRio() {
        return (CyviRioVm) cyviRio.getValue();
    }
}
