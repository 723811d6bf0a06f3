/*
 * Shows a paged, refreshable list of rebate application records and handles taps on each row's
 * apply button and reward details link. A tap either opens a web apply page through the router and
 * waits for a result, or asks RebateApplyRecordViewModel for gift codes or reward details while a
 * loading indicator shows. Observers on the view model's live data close that indicator and open a
 * dialog with the returned list. A separate observer decodes a customer service QQ contact and
 * opens QQ. The flag field ties the web navigation to the refresh logic in onResume and
 * onActivityResult.
 */
package valrito.ui.fragment.rebate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.base.fragment.BasePageLoadFragment;
import app.util.ArouterUtils;
import app.util.JsonHelper;
import app.util.QqHelper;
import app.download.okhttp.UserInfoCache;
import app.core.env.EnvironmentManager;
import app.core.base.config.AppConfig;
import app.bridalia.dialog.BridaLiaDialog;
import app.bridalia.dialog.RewardDetailsDialog;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.FragmentRebateApplyRecordBinding;
import com.torvenix.pellanix.valrito.bean.QQContactBean;
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean;
import welfare.rebate.ui.adapter.RebateApplyRecordAdapter;
import app.rebate.viewmodel.RebateApplyRecordViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The fragment is its own item child click listener, so it receives the bt_apply and
 * tv_reward_details taps that getSelfAdapter registers.
 */
public final class RebateApplyRecordFragment extends BasePageLoadFragment<RebateApplyRecordNewBean, FragmentRebateApplyRecordBinding> implements OnItemChildClickListener {

    // 是否已跳转到网页申请页
    public boolean flag;
    
    public static final int REQUEST_CODE_PRIMARY = 3003;
    /**
     * Passed to the router as the request code and matched again in onActivityResult, so both uses
     * must stay the same value.
     */
    public static final int REQUEST_CODE_WEB_VIEW = 3004;

    /**
     * Fixed at construction from resource ids and returned by getRefreshLayoutId and
     * getRecyclerViewId.
     */
    public final int refreshLayoutId;
    public final int recyclerViewId;

    @NotNull
    public final RebateApplyRecordAdapter mAdapter;
    
    public RebateApplyRecordFragment() {
        refreshLayoutId = R.id.refresh_layout;
        recyclerViewId = R.id.recycler_view;

        // A single adapter instance: getSelfAdapter configures and returns it, and
        // onItemChildClick reads rows from its data by position.
        mAdapter = new RebateApplyRecordAdapter();
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Holds no members. The constructor that takes a marker ignores it and delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    
    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig bindingConfig = new DataBindingConfig(
                getLayoutId(), 
                getViewModel()
        );
        
        // Besides the config's own view model, this exposes the same instance to the layout under
        // the viewModel binding variable.
        bindingConfig.addBinding(BindingVariables.viewModel, getViewModel());
        
        return bindingConfig;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_rebate_apply_record;
    }

    @Override
    public void observe() {
        super.observe();
        getViewModel().getCustomerServiceLiveData().observe(this, it -> {
            
            try {
                // The payload arrives as URL-encoded JSON, so it is decoded as UTF-8 before Gson
                // parses it. The checked encoding exception is only printed.
                String decode = URLDecoder.decode(it.getValue(), "UTF-8");
                QQContactBean qqContactBean = JsonHelper.getGson().fromJson(decode, QQContactBean.class);
                // Nothing happens when Gson yields null or when UserInfoCache.isFastClick returns
                // true.
                if (qqContactBean != null && !UserInfoCache.isFastClick()) {
                    // The number is stored in AppConfig before QQ is opened with it.
                    AppConfig.customerServiceQq = qqContactBean.getCustomerServiceQQ();
                    QqHelper.openQq(getActivity(), qqContactBean.getCustomerServiceQQ());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });

        // dismissLoading clears the loading shown by the tv_reward_details click and runs even for
        // null or empty lists. A dialog appears only when the size exceeds
        // AppConfig.listSizeThreshold and the fragment still has a context.
        getViewModel().getRewardEntity().observe(this, rewardEntities -> {

            dismissLoading();
            if (rewardEntities != null && !rewardEntities.isEmpty()) {
                if (rewardEntities.size() > AppConfig.listSizeThreshold) {
                    Context context = getContext();
                    if (context != null) {
                        RewardDetailsDialog.Companion.create(context, true, rewardEntities).show();
                    }
                }
            }
        });


        // Same rules as the reward details observer, but shows BridaLiaDialog.
        getViewModel().getCdkList().observe(this, rewardEntities -> {

            dismissLoading();
            if (rewardEntities != null && !rewardEntities.isEmpty()) {
                if (rewardEntities.size() > AppConfig.listSizeThreshold) {
                    Context context = getContext();
                    if (context != null) {
                        BridaLiaDialog.Companion.create(context, true, rewardEntities).show();
                    }
                }
            }
        });
    }

    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        
        // The row is read from mAdapter rather than the adapter argument, and mAdapter is the
        // adapter getSelfAdapter attaches this listener to.
        RebateApplyRecordNewBean rebateApplyRecordNewBean = mAdapter.getData().get(position);

        if (view.getId() == R.id.bt_apply) {
            // State 5 opens the web apply page, state 3 (issued, with gift codes) lists the gift
            // codes, and other states do nothing.
            if (rebateApplyRecordNewBean.getApplicationState() == 5) {
                flag = true;
                Bundle bundle = new Bundle();
                // For type 2 with activityId 12 and applicationId 34, the url is the
                // BAMEN_H5_DOMAIN value followed by
                // bamen-h5/sdk-node/selfrebate/newRebate?activityId=12&applicationId=34. Type 1
                // uses the good-apply page when activityScope is 5 and the apply page otherwise.
                // Any other type leaves the bundle without a url, yet still navigates.
                switch (rebateApplyRecordNewBean.getType()) {
                    case 1:
                        if (rebateApplyRecordNewBean.getActivityScope() == 5) {
                            bundle.putString("url", EnvironmentManager.getValue("BAMEN_H5_DOMAIN") + "bamen-h5/sdk-node/activity-bulletin/good-apply?activityId=" +
                                    rebateApplyRecordNewBean.getActivityId() + "&applicationId=" + rebateApplyRecordNewBean.getApplicationId());
                        } else {
                            bundle.putString("url", EnvironmentManager.getValue("BAMEN_H5_DOMAIN") + "bamen-h5/sdk-node/activity-bulletin/apply?activityId=" +
                                    rebateApplyRecordNewBean.getActivityId() + "&applicationId=" + rebateApplyRecordNewBean.getApplicationId());
                        }

                        break;
                    case 2:
                        bundle.putString("url", EnvironmentManager.getValue("BAMEN_H5_DOMAIN") + "bamen-h5/sdk-node/selfrebate/newRebate?activityId="
                                + rebateApplyRecordNewBean.getActivityId() +
                                "&applicationId=" + rebateApplyRecordNewBean.getApplicationId());

                        break;
                    default:
                        break;
                }
                // 打开网页，带返回值
                ArouterUtils.navigateFragmentForResult(this, 
                        bundle, 
                        REQUEST_CODE_WEB_VIEW, 
                        "/webModule/WebViewActivity");
            } else {
                if (rebateApplyRecordNewBean.getApplicationState() == 3) {
                    // The getCdkList observer calls dismissLoading when that live data emits.
                    showLoading(getString(R.string.loading));
                    getViewModel().bridaLiaList(rebateApplyRecordNewBean.getApplicationId());
                }
            }

        } else if (view.getId() == R.id.tv_reward_details){
            // The getRewardEntity observer calls dismissLoading when that live data emits.
            showLoading(getString(R.string.loading));
            getViewModel().rewardDetails(rebateApplyRecordNewBean.getApplicationId());
        } 
    }

    @Override
    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }

    @NotNull
    @Override
    public BaseQuickAdapter<RebateApplyRecordNewBean, BaseViewHolder> getSelfAdapter() {
        // Only these two view ids reach onItemChildClick, so taps elsewhere in a row are not
        // routed here.
        mAdapter.addChildClickViewIds(R.id.bt_apply);
        mAdapter.addChildClickViewIds(R.id.tv_reward_details);
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes whatever resultCode the web page returns, as long as flag was set by the apply
        // branch.
        if (requestCode == REQUEST_CODE_WEB_VIEW && flag) {
            getViewModel().refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until flag is set, every resume reloads the list. After that, reloading depends on the
        // web view result.
        if (!flag) {
            getViewModel().refresh();
        }
    }
    
    @NotNull
    @Override
    public RebateApplyRecordViewModel getViewModel() {
        // The first call creates the view model in this fragment's own store, and the fragment
        // must be attached, as Fragment.getViewModelStore requires.
        return getViewModel(RebateApplyRecordViewModel.class);
    }
}
