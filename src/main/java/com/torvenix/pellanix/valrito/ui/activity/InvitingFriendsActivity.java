/*
 * Invitation screen where a data-binding layout shows the ViewModel's invitation data and sends
 * clicks to this activity as its ClickHandler, with a list below backed by InvitingFriendsAdapter.
 * initView registers with EventBus, sets up the list and requests the invitation info, and
 * onDestroy unregisters, so the two calls must stay paired. Tapping the invite button asks the
 * ViewModel for share data. The share LiveData observer then either prompts the user to bind a
 * phone number or opens the share board. A sticky login-complete event reloads the invitation
 * info.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity;
import com.torvenix.pellanix.valrito.bean.InvitingBean;

import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.util.ArouterUtils;
import app.download.okhttp.NetworkUtils;
import app.util.TalkingDataBuilder;
import app.util.ShareUtils;
import app.util.ToastHelper;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import app.core.base.config.AppConfig;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.usercenter.config.BindingVariables;
import app.usercenter.binding.ActionBarListBinding;
import welfare.rebate.ui.adapter.InvitingFriendsAdapter;
import app.rebate.viewmodel.InvitingFriendsViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 邀请好友
 */
@Route(path = "/userCenter/InvitingFriendsActivity")
public final class InvitingFriendsActivity extends BmBaseActivity<ActionBarListBinding> implements ClickHandler {


    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.invitation);
    }

    /**
     * Created lazily in this activity's ViewModelStore, so the data-binding config and the click
     * and load paths all use the same instance.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InvitingFriendsViewModel.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));

    private final InvitingFriendsViewModel getViewModel() {
        return (InvitingFriendsViewModel) viewModel$delegate.getValue();
    }

    public InvitingFriendsAdapter mAdapter;

    

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The layout's viewModel variable is bound to the invitation data object rather than to
        // the ViewModel itself. Its handler variable is bound to this activity so that layout
        // clicks reach onClick.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        bindingConfig.addBinding(BindingVariables.viewModel, getViewModel().getInvitingFriend());
        bindingConfig.addBinding(BindingVariables.handler, this);
        return bindingConfig;
    }

    private final void initActionBar() {
        ActionBarListBinding binding = this.getBinding();
        BamenActionBar actionBar = binding != null ? binding.actionBar : null;
        if (actionBar != null) {
            actionBar.setMiddleTitle(R.string.invitation, "#000000");
            actionBar.setActionBarBackgroundColor("#ffffff");
            actionBar.setBackBtnResource(R.drawable.back_black);
            if (actionBar.getBackBtn() != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                backBtn.setOnClickListener(view -> finish());
            }
        }
    }


    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_inviting_friends;
    }

    @Override
    public void initView() {
        this.initActionBar();
        // Registering before loadData means a sticky LoginComplete that was already posted is
        // delivered here as well, which can cause a second loadData.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ActionBarListBinding binding = getBinding();
        if (binding != null && binding.recyclerView != null) {

            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // Nested scrolling and the fixed-size hint are both turned off, so the list's size may
            // change as its adapter's items change.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setHasFixedSize(false);
            // mAdapter is created in the constructor, so it is never null by the time it is
            // attached here.
            binding.recyclerView.setAdapter(mAdapter);
        }

        this.loadData();
    }

    @Override
    public void loadData() {
        this.getViewModel().invitingInfo();
    }

    @Override
    public void observe() {
        this.getViewModel().getInvitingShareLiveData().observe(this, bean -> showBindTelDialog(bean));
    }

    @Override
    public void onClick(@Nullable View v) {
       // A click with no view does nothing.
       if (v == null) {
           return;
       }
       int viewId = v.getId();
        if (viewId == R.id.txt_detailed_rules) {
            TalkingDataBuilder.onEventWithParam(this, "管理_邀请好友", "详细规则");
            Bundle bundle = new Bundle();
            bundle.putString("url", AppConfig.inviteRuleUrl);
            bundle.putString("title", getString(R.string.rules_for_inviting_friends));
            ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/webModule/WebViewActivity");
        } else if (viewId == R.id.tv_income_details || viewId == R.id.linear_card || viewId == R.id.linear_count) {
            //收入明细
            TalkingDataBuilder.onEventWithParam(this, "管理_邀请好友", "收入明细");
            // The income-details text and the card and count blocks all open the same income list.
            Intent intent = new Intent(this, IncomeDetailsActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.btn_inviting) {
            //立即邀请
            TalkingDataBuilder.onEventWithParam(this, "管理_邀请好友", "立即邀请");
            // When offline the tap ends here with a toast, so no share request is sent and no
            // dialog appears.
            if (!NetworkUtils.NetworkStatus.isConnected()) {
                ToastHelper.INSTANCE.showResToast(this, R.string.network_err);
                return;
            }
            // The result comes back through the share LiveData registered in observe, which calls
            // showBindTelDialog.
            getViewModel().invitingShare();
        }
    }

    private final void showBindTelDialog(final InvitingBean it) {
       // A null share result does nothing.
       if(it!=null) {
           SystemUserCache userInfo = UserInfoCache.getInstance();
           // Users with no stored phone number are asked to bind one instead of sharing, but only
           // while the network reports connected. Offline users without a number go straight to
           // sharing.
           if (TextUtils.isEmpty(userInfo != null ? userInfo.tel : null) && NetworkUtils.NetworkStatus.isNetworkConnected()) {
               DialogHelper.instance.showTitled(this, this.getString(R.string.inviting_friends), this.getString(R.string.no_welfare), this.getString(R.string.bind), new CommonDialog.DialogClickListener() {
                   @Override
                   public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                       // Only a dialog result of 3 opens BindTelActivity. Any other value does
                       // nothing here, and this path never shares.
                       if (which == 3) {
                           Intent intent = new Intent(InvitingFriendsActivity.this, BindTelActivity.class);
                          InvitingFriendsActivity.this.startActivity(intent);
                       }
                   }
               }).show();
           } else {
               shareInvitation(it);
           }
       }
    }

    /** The share board (Umeng) with the invitation's link, title, text and icon. */
    private void shareInvitation(InvitingBean it) {
        ShareUtils.instance.shareWeb(this, it.url, it.title, it.content, it.icon);
    }

    /**
     * Because the subscription is sticky, a login completed before registration still triggers a
     * reload once initView registers. Events whose complete flag is false are ignored.
     */
    @Subscribe(sticky = true)
    public final void onEvent(@NotNull LoginComplete event) {
        if (event.complete) {
            this.loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it EventBus would keep delivering events
        // to, and holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Gives ViewModelLazy the activity's default factory, which is used when the ViewModel is
     * first created.
     */
    private static final class DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        private final ComponentActivity activity;

        DefaultFactoryGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @NotNull
        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Gives ViewModelLazy the activity's ViewModelStore, which keeps the ViewModel across
     * configuration changes.
     */
    private static final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        private final ComponentActivity activity;

        ViewModelStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @NotNull
        @Override
        public final ViewModelStore invoke() {
            return this.activity.getViewModelStore();
        }
    }

    /**
     * Builds the adapter before initView attaches it to the list.
     */
    public InvitingFriendsActivity() {
        this.mAdapter = new InvitingFriendsAdapter();
    }

}
