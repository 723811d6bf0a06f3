/*
 * Lets the user choose a new username. lazyInit hides the hint on each edit and, when the host is
 * UpdateUserInfoActivity, styles its action bar and wires back to finish and the right title to
 * save. save validates the typed text, then asks the fragment-scoped UserInfoVM to rename and
 * shows a loading state. observe routes the update result to onUsernameUpdated. On success, that
 * method rewrites the stored login record and cached names, returns the new name as the activity
 * result and finishes.
 */
package app.usercenter.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity;

import app.base.fragment.LazyVmFragment;
import app.usercenter.binding.FragmentUpdateUsernameBinding;
import app.usercenter.vm.UserInfoVM;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.util.DeviceInfoUtil;
import app.util.ToastHelper;
import app.util.UserStorage;
import app.ui.util.HtmlUtils;
import app.ui.util.LoginReporter;

import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 修改用户名
 */
public final class UsernameFragment extends LazyVmFragment<FragmentUpdateUsernameBinding> {

    @NotNull
    public static final UsernameFragment.Companion companion = new UsernameFragment.Companion(null);
    /**
     * Assigned on every save attempt, valid or not. onUsernameUpdated reads it again when the
     * result arrives.
     */
    @Nullable
    public String userName;
    @NotNull
    public final Lazy viewModel;

    public UsernameFragment() {

        Function0 ownerProducer = new FragmentOwnerFunction(this);
        // Both the store and the factory come from this fragment itself, so UserInfoVM is scoped
        // to the fragment and created on the first getValue.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserInfoVM.class), new ViewModelStoreFunction(ownerProducer), new ViewModelFactoryFunction(ownerProducer, this));
    }

    /**
     * The fragment is passed explicitly so the click lambda can reach it. Nothing happens if the
     * fragment is not attached to an activity.
     */
    public static final void onBackClicked(UsernameFragment fragment, View view) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    public static final void onSaveClicked(UsernameFragment fragment, View view) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.save();
    }

    private final UserInfoVM getViewModel() {

        return (UserInfoVM)this.viewModel.getValue();
    }

    /**
     * Empty input is checked before the username rule, so each failure shows its own hint. Only
     * text passing both checks reaches the view model. The loading state started here is cleared
     * in onUsernameUpdated.
     */
    private final void save() {

        FragmentUpdateUsernameBinding binding = this.getBinding();
        if (binding != null) {
            if (TextUtils.isEmpty(this.userName = String.valueOf(binding.usernameEdit.getText()))) {
                binding.hintText.setText(R.string.empty_username);
                binding.hintText.setVisibility(View.VISIBLE);
            } else if (!HtmlUtils.isValidUsername(this.userName)) {
                binding.hintText.setText(R.string.username_rule);
                binding.hintText.setVisibility(View.VISIBLE);
            } else {
                String name = this.userName;
                Unit result;
                if (name != null) {
                    this.getViewModel().updateUserName(name);
                    this.showLoading(this.getResources().getString(R.string.loading));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }

                // result is null only when the name was null, and that case shows a fixed toast
                // instead.
                if (result == null) {
                    ToastHelper.showToast(this.getActivity(), "修改失败");
                }
            }
        }

    }

    @Override
    @NotNull
    public Integer getLayoutId() {

        return R.layout.fragment_update_username;
    }

    @Override
    public void observe() {

        UserInfoVM userInfoVM = this.getViewModel();
        // The observer is bound to this fragment's lifecycle, so LiveData delivers results only
        // while the fragment is active.
        userInfoVM.getUpdateSuccessLiveData().observe(this, result -> onUsernameUpdated(this, result));
    }

    @Override
    public void lazyInit() {

        FragmentUpdateUsernameBinding binding = this.getBinding();
        if (binding != null) {
            EditText usernameEdit = binding.usernameEdit;
            if (usernameEdit != null) {
                // The hint is set to INVISIBLE rather than GONE as soon as the text changes, so
                // the layout keeps its space.
                usernameEdit.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {

                        Intrinsics.checkNotNullParameter(s, "s");
                        super.beforeTextChanged(s, start, count, after);
                        FragmentUpdateUsernameBinding currentBinding = UsernameFragment.this.getBinding();
                        TextView hintText = currentBinding != null ? currentBinding.hintText : null;
                        if (hintText != null) {
                            hintText.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }

        // The action bar is styled and wired only under UpdateUserInfoActivity. Under any other
        // host, neither the back nor the save button is connected here.
        if (this.getActivity() instanceof UpdateUserInfoActivity) {
            FragmentActivity hostActivity = this.getActivity();
            UpdateUserInfoActivity activity = hostActivity instanceof UpdateUserInfoActivity ? (UpdateUserInfoActivity) hostActivity : null;
            if (activity != null) {
                BamenActionBar actionBar = activity.getBamenActionBar();
                if (actionBar != null) {
                    actionBar.setBackBtnResource(R.drawable.back_black);
                    actionBar.setActionBarBackgroundColor("#ffffff");
                    actionBar.setTitle(R.string.update_username, "#000000");
                    actionBar.setRightTitle(R.string.save, "#000000");
                    ImageButton backBtn = actionBar.getBackBtn();
                    if (backBtn != null) {
                        backBtn.setOnClickListener(view -> onBackClicked(this, view));
                    }

                    TextView rightTitle = actionBar.getRightTitle();
                    if (rightTitle != null) {
                        rightTitle.setOnClickListener(view -> onSaveClicked(this, view));
                    }
                }
            }
        }

    }

    /**
     * Loading is dismissed for every result, including null, before the status is checked.
     */
    public static final void onUsernameUpdated(UsernameFragment fragment, Integer result) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissLoading();
        // status 7 reports a successful rename
        if (result != null && result.intValue() == 7) {
            ToastHelper.INSTANCE.showResToast(R.string.update_username_success);
            SimpleUserLocalRecord record = LoginReporter.query();
            Intrinsics.checkNotNullExpressionValue(record, "query()");
            // All three values depend on the token. For a record with an empty token, token,
            // landingTime and expires all become empty strings, even if the record holds times.
            String token = TextUtils.isEmpty(record.getToken()) ? "" : record.getToken();
            String landingTime = TextUtils.isEmpty(record.getToken()) ? "" : record.getLandingTime();
            String expires = !TextUtils.isEmpty(record.getToken()) ? record.getExpires() : "";
            // The record is stored again under the new name, keeping the old password and adding
            // the device id and key.
            LoginReporter.saveLoginRecord(fragment.userName, record.getPassword(), UserInfoCache.getDeviceId(), DeviceInfoUtil.getKey(fragment.requireContext()), token, landingTime, expires);
            String name = fragment.userName;
            String password = record.getPassword();
            SystemUserCache userInfoCache = UserInfoCache.cachedIdentifiers.getInstance();
            // The cached instance's userName is read before putUsername on the next line runs.
            UserStorage.saveEncodedUser(name, password, userInfoCache != null ? userInfoCache.userName : null);
            SystemUserCache.companion.putUsername(fragment.userName);
            UserInfoCache.cachedIdentifiers.setLoginType(2);
            // The new name travels in the updateName extra. setResult is called before finish so
            // the caller receives it.
            Intent intent = new Intent();
            intent.putExtra("updateName", fragment.userName);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
            }

            Activity finishingActivity = fragment.getActivity();
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
        }

    }

    public static final class Companion{

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final UsernameFragment newInstance() {
            Bundle args = new Bundle();

            UsernameFragment fragment = new UsernameFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
