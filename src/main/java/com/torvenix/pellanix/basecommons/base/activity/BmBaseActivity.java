/*
 * Base activity that inflates a data-binding layout, fills its variables from an optional
 * DataBindingConfig, and calls its hooks in a fixed order: initViewModel, status bar,
 * setContentView, initView, loadData, observe. It also sets AutoSize adaptation, keeps one lazily
 * built activity-scoped ViewModelProvider and one reusable progress dialog, and reports page begin
 * and end under getClassName.
 */
package com.torvenix.pellanix.basecommons.base.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvenix.pellanix.basecommons.R;

import com.blankj.swipepanel.SwipePanel;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.util.DensityUtils;
import app.util.TalkingDataBuilder;
import app.dialog.DialogHelper;
import app.ui.util.ScreenUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BmBaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements CustomAdapt {
    @Nullable
    public ViewModelProvider activityProvider;
    /**
     * Holds the config from getDataBindingConfig; it stays null when there is no layout.
     */
    @Nullable
    public DataBindingConfig dataBindingConfig;
    /**
     * One dialog shared by both showProgressDialog overloads; it is cleared on dismiss, so the
     * next show builds a new one.
     */
    @Nullable
    public Dialog progressDialog;
    /**
     * Assigned only after all config variables are set; it stays null when getLayoutId returns
     * null.
     */
    @Nullable
    public T binding;

    /**
     * Returning null skips setContentView and binding, but initView, loadData and observe still
     * run.
     */
    @Nullable
    public abstract Integer getLayoutId();

    @Nullable
    public abstract String getClassName();//获取类名

    public abstract void initView();

    public abstract void loadData();

    public void initViewModel(){};

    public void observe() {};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before inflation, so view models exist by the time getDataBindingConfig builds the
        // binding variables.
        initViewModel();

        Integer layoutId = getLayoutId();
        if (layoutId != null) {
            int id = layoutId.intValue();
            // 设置状态栏颜色
            setStatusColor();

            @NotNull T tmpBinding = DataBindingUtil.setContentView(this, id);
            // With a lifecycle owner set, LiveData used in the layout updates the views while this
            // activity is active.
            tmpBinding.setLifecycleOwner(this);
            this.dataBindingConfig = getDataBindingConfig();
            DataBindingConfig config = this.dataBindingConfig;

            if (config != null) {
                int size = config.getBindingParams().size();
                // Each entry pairs a binding variable id with its value, applied by index; an
                // empty config sets nothing.
                for (int i = 0; i < size; ++i) {
                    tmpBinding.setVariable(config.getBindingParams().keyAt(i), config.getBindingParams().valueAt(i));
                }
            }

            this.binding = tmpBinding;
        }
        // These run whether or not a layout was set, so they must cope with a null binding.
        initView();
        loadData();
        this.observe();
    }

    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        return null;
    }

    public final void setBinding(@Nullable T binding) {
        this.binding = binding;
    }

    public final @Nullable T getBinding() {
        return this.binding;
    }


    @Nullable
    public <T extends ViewModel> T getActivityViewModel(@NotNull Class<T> modelClass) {
        if (this.activityProvider == null) {
            this.activityProvider = new ViewModelProvider(this);
        }
        ViewModelProvider provider = this.activityProvider;
        return provider != null ? provider.get(modelClass) : null;
    }

    @Override
    public boolean isBaseOnWidth() {
        Configuration configuration = this.getResources().getConfiguration();
        // 1 is Configuration.ORIENTATION_PORTRAIT: portrait scales against screen width, landscape
        // against height.
        return configuration.orientation == 1;
    }


    @Override
    public float getSizeInDp() {
        // Design size in dp along the chosen side; on a 1080px-wide portrait screen, 1dp maps to
        // 3px.
        return 360.0F;
    }

    /**
     * Clearing the field after dismiss makes the next showProgressDialog create a fresh dialog
     * with its new message.
     */
    public void dismissProgressDialog() {
        if (this.progressDialog != null) {
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            this.progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Dialog dialog = this.progressDialog;
        boolean showing;
        if (dialog != null) {
            Dialog current = this.progressDialog;
            showing = current.isShowing();
        } else {
            showing = false;
        }

        // Only a dialog that is still showing is dismissed and cleared on destroy.
        if (showing) {
            Dialog showingDialog = this.progressDialog;
            if (showingDialog != null) {
                showingDialog.dismiss();
            }
            this.progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same name as onResume, so each page begin has a matching end.
        TalkingDataBuilder.companion.onPageEnd(this, getClassName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataBuilder.companion.onPageBegin(this, getClassName());
    }

    public void setStatusColor() {
        // -1 is the color int for opaque white; light mode then draws dark status icons on the
        // bar.
        ScreenUtils.setStatusBarColor(this, -1, 0);
        ScreenUtils.setStatusBarLightMode(this, true);


    }

    /**
     * Not called from onCreate here, and it needs the content view already set because it wraps
     * android.R.id.content.
     */
    public void initSwipeBack() {
        SwipePanel swipePanel = new SwipePanel(this);
        swipePanel.setLeftEdgeSize(DensityUtils.Companion.dp2px(this, 15.0F));
        swipePanel.setLeftDrawable(R.drawable.logo);
        swipePanel.setRightEnabled(true);
        swipePanel.setRightEdgeSize(DensityUtils.Companion.dp2px(this, 15.0F));
        swipePanel.setRightDrawable(R.drawable.logo);
        View content = this.findViewById(android.R.id.content);
        swipePanel.wrapView(content);
        swipePanel.setOnFullSwipeListener(direction -> finishOnSwipe(this, swipePanel, direction));
    }

    /**
     * Finishes the activity, then closes the panel in the swiped direction.
     */
    public static final void finishOnSwipe(BmBaseActivity activity, SwipePanel swipePanel, int direction) {
        activity.finish();
        swipePanel.close(direction);
    }

    public void showProgressDialog(@Nullable String msg) {
        if (this.progressDialog == null) {
            // 创建加载中弹窗
            this.progressDialog = DialogHelper.showProgress(this, msg).create();
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        // Skips showing while the activity is finishing, so no window is opened on a closing
        // activity.
        if (!this.isFinishing()) {
            dialog = this.progressDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

    }

    /**
     * cancelable drives both back-key and outside-touch dismissal, and it is applied again on
     * every call to the reused dialog, so a later call with false overrides an earlier true.
     */
    public void showProgressDialog(@Nullable String msg, boolean cancelable) {
        if (this.progressDialog == null) {
            // 创建加载中弹窗
            this.progressDialog = DialogHelper.showProgress(this, msg).create();
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        if (!this.isFinishing()) {
            dialog = this.progressDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

    }
}
