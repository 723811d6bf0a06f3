/*
 * Drives a screen where the user picks a game and one of its accounts, sees an assessed value, and
 * applies to recycle that account. Selections arrive as EventBus events that fill
 * TrumpetRecoveryViewModel. Its LiveData outputs, wired in observe, open the confirm dialog, show
 * the value, and move to the records screen after submission. Three activity-scoped view models
 * are built lazily: one for recovery state, one for the verification switch status, and one that
 * sends and checks phone codes. The shared isEnablePhoneNumberCheck flag decides whether
 * confirming submits at once or first goes through the code dialog.
 */
package com.melvoto.mvp.view.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.accounttransaction.bean.AccountValueBean;
import com.torvenix.accounttransaction.bean.MenuItem;
import com.torvenix.accounttransaction.ui.activity.RecoveryRecordActivity;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean;

import app.trade.config.BindingVariables;
import accounttransaction.databinding.ActivityTrumpetRecoveryBinding;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.util.ActivityUtils;
import app.util.ArouterUtils;
import app.util.ConfigUtils;
import app.util.GuideShownTracker;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import account.verify.viewmodel.AtEnableVerifyViewModel;
import ui.widget.VerifyCodeDialog;
import app.core.shared.commons.widget.guide.PageRouter;
import app.core.shared.commons.widget.guide.model.GuideBuilder;
import app.core.shared.commons.widget.guide.model.HighlightConfig;
import app.core.shared.commons.widget.guide.model.HighlightShape;
import forum.home.util.HtmlUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.util.ScreenUtils;
import app.home.model.GameInfo;
import app.home.model.NamedEntry;
import app.core.trade.menu.PopupMenuUtils;
import app.accounttransaction.notes.NotesDialog;
import accounttransaction.viewmodel.AtVerifyCodeViewModel;
import accounttransaction.viewmodel.TrumpetRecoveryViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

/**
 * 小号回收
 */
@Route(path = "/transaction/TrumpetRecoveryActivity")
public final class TrumpetRecoveryActivity extends BmBaseActivity<ActivityTrumpetRecoveryBinding> {
    /**
     * Each delegate is a ViewModelLazy that resolves its view model from this activity's store
     * only when first read through its getter.
     */
    private final kotlin.Lazy viewModel$delegate;
    private final kotlin.Lazy atVerifyViewModel$delegate;
    private final kotlin.Lazy atVerifyCodeViewModel$delegate;
    /**
     * Tells whether recycling needs a code check. Set from local config in initView, then
     * overwritten by whichever arrives last: the verify-bean event or the enable-status LiveData.
     */
    private boolean isEnablePhoneNumberCheck = false;
    @org.jetbrains.annotations.Nullable()
    private VerifyCodeDialog mPhoneNumberCheckDialog;
    /**
     * Read-point key for the phone-check menu entry. While it is absent from the stored list, the
     * action bar shows its new-feature marker.
     */
    private final java.lang.String RECYCLE_PHONE_CHECK = "recycle_phone_check";
    
    /**
     * Builds the three lazy delegates. Each pairs a store provider and a factory provider over
     * this activity, so all three view models share the activity's ViewModelStore.
     */
    public TrumpetRecoveryActivity() {
        super();
        DefaultViewModelFactoryProvider viewModelFactory = new DefaultViewModelFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TrumpetRecoveryViewModel.class),
                new ViewModelStoreProvider(this), viewModelFactory);
        SecondViewModelFactoryProvider atVerifyFactory = new SecondViewModelFactoryProvider(this);
        atVerifyViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AtEnableVerifyViewModel.class),
                new SecondViewModelStoreProvider(this), atVerifyFactory);
        ThirdViewModelFactoryProvider atVerifyCodeFactory = new ThirdViewModelFactoryProvider(this);
        atVerifyCodeViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AtVerifyCodeViewModel.class),
                new ThirdViewModelStoreProvider(this), atVerifyCodeFactory);
    }
    
    private final TrumpetRecoveryViewModel getViewModel() {
        return (TrumpetRecoveryViewModel) viewModel$delegate.getValue();
    }
    
    private final AtEnableVerifyViewModel getAtVerifyViewModel() {
        return (AtEnableVerifyViewModel) atVerifyViewModel$delegate.getValue();
    }
    
    private final AtVerifyCodeViewModel getAtVerifyCodeViewModel() {
        return (AtVerifyCodeViewModel) atVerifyCodeViewModel$delegate.getValue();
    }
    
    private final void initActionBar() {
        ActivityTrumpetRecoveryBinding binding = getBinding();
        if (binding != null) {
            List<MenuItem> items = new ArrayList<>(2);
            binding.actionBar.setMiddleTitle(R.string.trumpet_recovery, "#000000");
            binding.actionBar.setRightBtnResource(R.drawable.icon_more);
            binding.actionBar.setActionBarBackgroundColor("#FFFFFF");
            binding.actionBar.setBackBtnResource(R.drawable.back_black);
            // Keys of the new features the user has already opened
            List<String> newFunArray = CollectionsKt.toMutableList(
                    (Collection<String>) SystemUserCache.companion.getNewFunctionReadPoint());
            // Until the key is recorded, the marker flags the new menu entry.
            if (!newFunArray.contains(RECYCLE_PHONE_CHECK)) {
                binding.actionBar.setHasDownload(true);
            }
            ImageButton backBtn = binding.actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(view -> finish());
            }
            ImageView rightBtn = binding.actionBar.getRightBtn();
            if (rightBtn != null) {
                rightBtn.setOnClickListener(view -> {
                    // The first tap hides the marker and persists the key. Later taps find the key
                    // in the captured list and skip the write.
                    if (!newFunArray.contains(RECYCLE_PHONE_CHECK)) {
                        binding.actionBar.setHasDownload(false);
                        newFunArray.add(RECYCLE_PHONE_CHECK);
                        SystemUserCache.companion.putNewFunctionReadPoint(newFunArray);
                    }
                    // The item list is rebuilt on every tap, so the second label follows the flag
                    // at that moment. For example, with isEnablePhoneNumberCheck true it offers to
                    // turn verification off.
                    items.clear();
                    items.add(new MenuItem(R.drawable.ic_menu_recycle_record,
                            getString(R.string.str_recycling_records)));
                    items.add(new MenuItem(R.drawable.ic_menu_phone_number_check,
                            isEnablePhoneNumberCheck
                            ? getString(R.string.str_turn_off_phone_verification)
                            : getString(R.string.str_turn_on_phone_verification)));
                    // Positions 0 and 1 map to the two items in the order added above;
                    // onMenuItemClick handles them.
                    PopupMenuUtils.show(view, this, items, position -> onMenuItemClick(position));
                });
            }
        }
        // The recycle notes dialog opens on entry only when NotesDialog reports it should be
        // shown.
        if (NotesDialog.Util.INSTANCE.isShowRecycleNote()) {
            new NotesDialog(this, 2).show();
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getClassName() {
        return getString(R.string.trumpet_recovery);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public DataBindingConfig getDataBindingConfig() {
        // The same TrumpetRecoveryViewModel instance is both the config's view model and the
        // layout's viewModel variable.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        config.addBindingParam(BindingVariables.viewModel, getViewModel());
        return config;
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that happens without the register call in initView having
        // run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
    @java.lang.Override()
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on focus gain. It is skipped once the tracker has recorded the guide for this key,
        // or when the activity is already destroyed.
        if (hasFocus && !ActivityUtils.isDestroyed(this)
                && !GuideShownTracker.wasGuideShown(this, GuideShownTracker.RECOVERY_ACCOUNT_KEY)) {
            showGuideView();
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.Integer getLayoutId() {
        return R.layout.activity_trumpet_recovery;
    }
    
    @java.lang.Override()
    public void initView() {
        // The stored config value is only the starting flag; later events and LiveData can
        // override it.
        isEnablePhoneNumberCheck = ConfigUtils.getBoolean("account_transaction_verify_enable_status");
        initActionBar();
        getViewModel().showBottomGuideView();
        // Registration enables the three Subscribe handlers below; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }
    
    @java.lang.Override()
    public void loadData() {
        getAtVerifyViewModel().getSystemConfig();
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void setAccountTransactionVerifyEnable(@org.jetbrains.annotations.Nullable()
    com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean bean) {
        if (bean != null) {
            // A recycle switch of 1 turns verification on and any other value turns it off. A null
            // bean leaves the flag unchanged.
            isEnablePhoneNumberCheck = bean.getRecycleSwitch() == 1;
        }
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void setGameNameEvent(@org.jetbrains.annotations.NotNull()
    GameInfo event) {
        // Picking a game first clears the previous account: id -1 and empty text, which
        // onApplyRecovery treats as no account selected. Only then does selectTrumpet run for the
        // new game.
        getViewModel().setMChildUserId(-1);
        getViewModel().getSelectGameIdText().setValue("");
        getViewModel().setMGameName(event.getGameName());
        getViewModel().setMGameId(event.getGameId());
        getViewModel().selectTrumpet();
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void setTrumpetId(@org.jetbrains.annotations.NotNull()
    NamedEntry trumpetBus) {
        // Entries with an empty name or an id of 0 are ignored, so the earlier selection stays. A
        // valid entry stores both name and id and triggers assessValue.
        if (trumpetBus.getEntryName().length() > 0 && trumpetBus.getEntryId() != 0) {
            getViewModel().getSelectGameIdText().setValue(trumpetBus.getEntryName());
            getViewModel().setMChildUserId(trumpetBus.getEntryId());
            getViewModel().assessValue();
        }
    }
    
    @java.lang.Override()
    public void observe() {
        // The recycle result opens the confirm flow, the code results drive the code dialog, and
        // the submit and assess results finish the flow.
        getViewModel().getRecycleResult().observe(this, unit -> onApplyRecovery());
        getAtVerifyCodeViewModel().getFailLiveData().observe(this, this::onSendCodeResult);
        getAtVerifyCodeViewModel().getSuccessLiveData().observe(this, this::onVerifyResult);
        getAtVerifyViewModel().getAtVerifyEnableStatus().observe(this, this::onVerifyEnableChanged);
        getViewModel().getSubmitLiveData().observe(this, this::onRecoverySuccess);
        getViewModel().getAssessValueLiveData().observe(this, this::onAccountValue);
    }
    
    private void onSendCodeResult(Integer result) {
        // A fail value of 1 reports a failed send to the dialog. Other values, or a missing
        // dialog, do nothing.
        if (result != null && result == 1) {
            VerifyCodeDialog dialog = mPhoneNumberCheckDialog;
            if (dialog != null) {
                dialog.send2MobileResult(false, "");
            }
        }
    }
    
    private void onVerifyResult(Integer result) {
        // 2 means the code was accepted
        if (result == null || result != 2) {
            // Any result other than 2, including null, tells the dialog the check failed.
            VerifyCodeDialog dialog = mPhoneNumberCheckDialog;
            if (dialog != null) {
                dialog.send2MobileResult(true, "");
            }
        } else {
            // On the verified path, only an accepted code leads to submission.
            getViewModel().applicationForRecycling();
        }
    }
    
    private void onVerifyEnableChanged(Boolean enabled) {
        isEnablePhoneNumberCheck = enabled;
    }
    
    private void onMenuItemClick(Integer position) {
        // Index 0 logs an analytics event and opens recycle records, and index 1 routes to the
        // verification switch screen. Null and other indices do nothing.
        if (position == null || position != 0) {
            if (position != null && position == 1) {
                ArouterUtils.navigate("/userCenter/AtEnableVerifyActivity");
            }
        } else {
            TalkingDataBuilder.onEventWithParam(this, "\u5c0f\u53f7\u56de\u6536", "\u56de\u6536\u8bb0\u5f55");
            startActivity(new Intent(this, RecoveryRecordActivity.class));
        }
    }
    
    private void onRecoverySuccess(Boolean success) {
        if (success) {
            // The records screen receives the currently displayed available value as the money
            // extra.
            startActivity(new Intent(this, RecoveryRecordActivity.class)
                    .putExtra("money", getViewModel().getAvailableBmbText().getValue()));
        }
    }
    
    private void onAccountValue(AccountValueBean bean) {
        // The value tips become visible once an assessment arrives.
        getViewModel().showAssessValue(bean);
        ActivityTrumpetRecoveryBinding binding = getBinding();
        TextView tvValueTips = binding != null ? binding.tvValueTips : null;
        if (tvValueTips != null) {
            tvValueTips.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Gates submission in order: a bound phone when verification is off, then a selected account,
     * then the agreement checkbox in the confirm dialog.
     */
    private void onApplyRecovery() {
        // Without phone verification the account must have a bound phone number
        if (!isEnablePhoneNumberCheck) {
            // An empty or missing tel, or no cached user, ends the flow at the bind prompt.
            SystemUserCache user = UserInfoCache.Companion.getCurrentUser();
            if (TextUtils.isEmpty(user != null ? user.tel : null)) {
                showBindPhoneDialog();
                return;
            }
        }
        // -1 is the reset value from setGameNameEvent. The tips toast is suppressed while the view
        // model is loading.
        if (getViewModel().getMChildUserId() == -1) {
            if (!getViewModel().isLoading()) {
                ToastHelper.showToast(this, getViewModel().getTipsMessage().getValue());
            }
            return;
        }
        // The dialog content embeds the available value text, rendered from an HTML-formatted
        // string.
        CommonDialog confirmDialog = CommonDialog.Companion.create(this, 10)
                .setTitleText(getString(R.string.recovery_confirm))
                .setContent(HtmlUtils.fromHtml(this, getString(R.string.application_for_recycling,
                        getViewModel().getAvailableBmbText().getValue())))
                .setConfirm(getString(R.string.immediate_recovery))
                .setCancelText(getString(R.string.cancel))
                .setSubContent("")
                .setClickTextJump("\u5df2\u9605\u8bfb\u5e76\u540c\u610f",
                        HtmlUtils.fromHtml(this, getString(R.string.str_check_protocol,
                                "\u5c0f\u53f7\u56de\u6536\u987b\u77e5")))
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @java.lang.Override()
                    public void onViewClick(@org.jetbrains.annotations.Nullable() CommonDialog dialog, int type) {
                        if (dialog != null) {
                            // Type 3 proceeds only when the agreement box is checked, and type 5
                            // opens the recycle notes dialog. Other types are ignored.
                            if (type != 3) {
                                if (type == 5) {
                                    new NotesDialog(TrumpetRecoveryActivity.this, 2).show();
                                }
                            } else if (!dialog.isChecked()) {
                                // The dialog is not dismissed here, so the user can tick the box
                                // and confirm again.
                                ToastHelper.show(TrumpetRecoveryActivity.this,
                                        "\u8bf7\u52fe\u9009\u5e76\u540c\u610f\u5c0f\u53f7\u56de\u6536\u987b\u77e5");
                            } else {
                                TalkingDataBuilder.onEventWithParam(TrumpetRecoveryActivity.this,
                                        "\u5c0f\u53f7\u56de\u6536", "\u7533\u8bf7\u56de\u6536");
                                // With verification on, submission waits for an accepted code in
                                // onVerifyResult. Otherwise it is sent at once.
                                if (isEnablePhoneNumberCheck) {
                                    showVerifyCodeDialog();
                                } else {
                                    getViewModel().applicationForRecycling();
                                }
                                dialog.dismiss();
                            }
                        }
                    }
                });
        // The checkbox must be visible because confirming requires isChecked to be true.
        confirmDialog.setCheckBoxVisible(true);
        confirmDialog.show();
    }
    
    private final void showBindPhoneDialog() {
        // The listener routes to the bind screen when button type 3 is clicked.
        DialogHelper.buildTwoLine(this, getString(R.string.str_tips),
                getString(R.string.str_recycle_bind_phone_hint),
                getString(R.string.cancel), "\u7acb\u5373\u7ed1\u5b9a",
                new BindPhoneDialogListener()).show();
    }
    
    @java.lang.Override()
    public void setStatusColor() {
        // Above API 22 the status bar gets light mode through ScreenUtils; older versions fall
        // back to a translucent status bar flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ScreenUtils.setStatusBarColor(this, 0, 0);
            ScreenUtils.setStatusBarLightMode(this, true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    
    private final void showVerifyCodeDialog() {
        // The dialog is built once. Its callbacks forward send and check requests to
        // AtVerifyCodeViewModel, whose results come back through the observers.
        if (mPhoneNumberCheckDialog == null) {
            VerifyCodeDialog newDialog = new VerifyCodeDialog(this,
                    () -> {
                        getAtVerifyCodeViewModel().send2Mobile();
                        return Unit.INSTANCE;
                    },
                    (phone, code) -> {
                        getAtVerifyCodeViewModel().checkVerifyCode(phone, code);
                        return Unit.INSTANCE;
                    });
            mPhoneNumberCheckDialog = newDialog;
            // The window is placed at the bottom at full width and content height, and its default
            // background is removed.
            Window window = newDialog.getWindow();
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            if (attributes != null) {
                attributes.gravity = Gravity.BOTTOM;
            }
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            Window dialogWindow = mPhoneNumberCheckDialog != null ? mPhoneNumberCheckDialog.getWindow() : null;
            if (dialogWindow != null) {
                dialogWindow.setAttributes(attributes);
            }
            if (mPhoneNumberCheckDialog != null) {
                Window backgroundWindow = mPhoneNumberCheckDialog.getWindow();
                if (backgroundWindow != null) {
                    backgroundWindow.setBackgroundDrawable(null);
                }
            }
        }
        // Title and content are refreshed on every show, so a reused dialog reflects the currently
        // selected game and account.
        VerifyCodeDialog dialog = mPhoneNumberCheckDialog;
        if (dialog != null) {
            VerifyCodeDialog titledDialog = dialog.setTitle(getString(R.string.str_sell_small_account));
            if (titledDialog != null) {
                String content = String.format("\u3010%s\u3011%s",
                        getViewModel().getGameNameText().getValue(), getViewModel().getSelectGameIdText().getValue());
                titledDialog.setContent(content);
            }
        }
        if (mPhoneNumberCheckDialog != null) {
            mPhoneNumberCheckDialog.show();
        }
    }
    
    private final void showGuideView() {
        // One guide page highlights highlightView as a rounded rectangle, with GuideViewConfig
        // supplying the guide layout.
        GuideBuilder guidePage = GuideBuilder.newInstance();
        HighlightConfig options = new HighlightConfig.Builder()
                .setRelativeGuide(new GuideViewConfig(R.layout.view_guide_trumpet_recovery))
                .build();
        ActivityTrumpetRecoveryBinding binding = getBinding();
        guidePage.addHighLight(binding != null ? binding.highlightView : null,
                HighlightShape.Type.ROUND_RECTANGLE, 8, 0, options);
        // The label identifies this guide to the router; onWindowFocusChanged decides when it is
        // shown.
        PageRouter.with(this).setLabel("trumpet_recovery").addGuidePage(guidePage).show();
    }
}
