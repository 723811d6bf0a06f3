/*
 * Collects a new payee account for the signed-in user and finishes with RESULT_OK when the view
 * model reports it was added. initView puts the bound phone into the view model's phone field.
 * loadData asks for the user's real-name record and ID card number with one shared parameter map.
 * observe copies the real-name result into the form fields, shows the view model's busy flag as a
 * progress dialog and closes on success. The form itself is bound to the same view model through
 * data binding.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.usercenter.R;

import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.util.HtmlUtils;
import app.ui.util.RequestParams;
import app.usercenter.binding.ActivityAddWithdrawalAccountBinding;
import app.usercenter.config.BindingVariables;
import app.usercenter.withdrawal.WithdrawalAccountViewModel;
import app.util.ViewClickUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * 添加收款账户: an Alipay account with the holder's real name and ID card (filled, masked, from the
 * user's real-name record), confirmed by an SMS code; on success the caller reloads its accounts.
 */
public final class AddWithdrawalAccountActivity extends BmBaseActivity<ActivityAddWithdrawalAccountBinding> {

    /**
     * Created on the first getViewModel call and reused after that; the cast in getViewModel is
     * needed because the Lazy is held without its type argument.
     */
    private final Lazy viewModel = new ViewModelLazy<WithdrawalAccountViewModel>(Reflection.getOrCreateKotlinClass(WithdrawalAccountViewModel.class),
            new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));

    private WithdrawalAccountViewModel getViewModel() {
        return (WithdrawalAccountViewModel) viewModel.getValue();
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_add_withdrawal_account;
    }

    @NotNull
    @Override
    public String getClassName() {
        return "添加收款账户";
    }

    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The view model is both the config's own model and the layout's viewModel variable, so
        // layout expressions can reach its fields.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        config.addBindingParam(BindingVariables.viewModel, getViewModel());
        return config;
    }

    @Override
    public void initView() {
        ActivityAddWithdrawalAccountBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // Needed so that LiveData used in layout expressions updates the views.
        binding.setLifecycleOwner(this);
        binding.actionBar.setTitle("添加收款账户", "#000000");
        binding.actionBar.setActionBarBackgroundColor("#ffffff");
        binding.actionBar.setBackBtnResource(R.drawable.back_black);
        ImageButton backBtn = binding.actionBar.getBackBtn();
        if (backBtn != null) {
            ViewClickUtils.clickNoRepeat(backBtn, view -> {
                finish();
                return Unit.INSTANCE;
            });
        }
        // A bound phone is shown masked; the view model sends the code to the full number.
        SystemUserCache user = UserInfoCache.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.tel)) {
            getViewModel().getEtUserPhone().setValue(HtmlUtils.formatPhone(user.tel));
        }
    }

    @Override
    public void loadData() {
        Map<String, Object> params = RequestParams.commonParams(this);
        getViewModel().getUserRealNameInfo(params);
        getViewModel().getIDCardNumber(params);
    }

    @Override
    public void observe() {
        // The masked name and ID card of the user's real-name record fill the form.
        getViewModel().getUserRealName().observe(this, info -> {
            if (info != null) {
                getViewModel().getEtUserName().setValue(info.getRealName());
                getViewModel().getEtUserCardId().setValue(info.getIdCardNumber());
            }
        });
        getViewModel().getShowProcessDialog().observe(this, show -> {
            // Only an explicit TRUE shows the dialog; false or null dismisses it.
            if (Boolean.TRUE.equals(show)) {
                showProgressDialog("请稍候...");
            } else {
                dismissProgressDialog();
            }
        });
        // Any emission, whatever its value, sets RESULT_OK and closes the screen.
        getViewModel().getAddSuccess().observe(this, added -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
