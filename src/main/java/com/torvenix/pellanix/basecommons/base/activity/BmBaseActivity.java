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

import h.f.a.b;
import app.base.vm.BindingConfig;
import app.util.DensityUtils;
import app.util.TalkingDataBuilder;
import app.dialog.DialogHelper;
import app.ui.util.ScreenUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0f\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u00032\u00020\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0012\u001a\u00020\u0013H\u0016J'\u0010\u0014\u001a\u0004\u0018\u0001H\u0001\"\b\b\u0001\u0010\u0001*\u00020\u00152\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u0002H\u00010\u0017H\u0014\u00a2\u0006\u0002\u0010\u0018J\n\u0010\u0019\u001a\u0004\u0018\u00010\u001aH&J\n\u0010\u001b\u001a\u0004\u0018\u00010\u000fH\u0016J\u000f\u0010\u001c\u001a\u0004\u0018\u00010\u001dH&\u00a2\u0006\u0002\u0010\u001eJ\b\u0010\u001f\u001a\u00020 H\u0016J\b\u0010!\u001a\u00020\u0013H&J\b\u0010\"\u001a\u00020\u0013H\u0016J\b\u0010#\u001a\u00020$H\u0016J\b\u0010%\u001a\u00020\u0013H&J\b\u0010&\u001a\u00020\u0013H\u0016J\b\u0010'\u001a\u00020\u0013H\u0016J\u0012\u0010(\u001a\u00020\u00132\b\u0010)\u001a\u0004\u0018\u00010*H\u0014J\b\u0010+\u001a\u00020\u0013H\u0014J\b\u0010,\u001a\u00020\u0013H\u0014J\b\u0010-\u001a\u00020\u0013H\u0014J\b\u0010.\u001a\u00020\u0013H\u0016J\u0012\u0010/\u001a\u00020\u00132\b\u00100\u001a\u0004\u0018\u00010\u001aH\u0016J\u001a\u0010/\u001a\u00020\u00132\b\u00100\u001a\u0004\u0018\u00010\u001a2\u0006\u00101\u001a\u00020$H\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\b\u001a\u0004\u0018\u00018\0X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\r\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00062"}, d2 = {"Lcom/torvenix/pellanix/basecommons/base/activity/BmBaseActivity;", "T", "Landroidx/databinding/ViewDataBinding;", "Landroidx/appcompat/app/AppCompatActivity;", "Lme/jessyan/autosize/internal/CustomAdapt;", "()V", "activityProvider", "Landroidx/lifecycle/ViewModelProvider;", "binding", "getBinding", "()Landroidx/databinding/ViewDataBinding;", "setBinding", "(Landroidx/databinding/ViewDataBinding;)V", "Landroidx/databinding/ViewDataBinding;", "dataBindingConfig", "Lcom/torvenix/pellanix/basecommons/base/DataBindingConfig;", "mProgressDialog", "Landroid/app/Dialog;", "dismissProgressDialog", "", "getActivityViewModel", "Landroidx/lifecycle/ViewModel;", "modelClass", "Ljava/lang/Class;", "(Ljava/lang/Class;)Landroidx/lifecycle/ViewModel;", "getClassName", "", "getDataBindingConfig", "getLayoutId", "", "()Ljava/lang/Integer;", "getSizeInDp", "", "initView", "initViewModel", "isBaseOnWidth", "", "loadData", "observe", "onBackView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onPause", "onResume", "setStatusColor", "showProgressDialog", "tips", "cancelable", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)

public abstract class BmBaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements CustomAdapt {
    @Nullable
    public ViewModelProvider activityProvider;
    @Nullable
    public BindingConfig dataBindingConfig;
    @Nullable
    public Dialog progressDialog;
    @Nullable
    public T binding;

    @Nullable
    public abstract Integer getLayoutId();

    @Nullable
    public abstract String getClassName2();//获取类名

    public abstract void initView();

    public abstract void loadData();

    public void initViewModel(){};

    public void observe() {};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModel();

        Integer layoutId = getLayoutId();
        if (layoutId != null) {
            int id = layoutId.intValue();
            // 设置状态栏颜色
            setStatusColor();

            @NotNull T tmpBinding = DataBindingUtil.setContentView(this, id);
            tmpBinding.setLifecycleOwner(this);
            this.dataBindingConfig = getDataBindingConfig();
            BindingConfig config = this.dataBindingConfig;

            if (config != null) {
                int size = config.getBindings().size();
                for (int i = 0; i < size; ++i) {
                    tmpBinding.setVariable(config.getBindings().keyAt(i), config.getBindings().valueAt(i));
                }
            }

            this.binding = tmpBinding;
        }
        initView();
        loadData();
        this.observe();
    }

    @Nullable
    public BindingConfig getDataBindingConfig() {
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
        return configuration.orientation == 1;
    }


    @Override
    public float getSizeInDp() {
        return 360.0F;
    }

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
    public void onDestroy() {
        super.onDestroy();

        Dialog dialog = this.progressDialog;
        boolean showing;
        if (dialog != null) {
            Dialog current = this.progressDialog;
            showing = current.isShowing();
        } else {
            showing = false;
        }

        if (showing) {
            Dialog showingDialog = this.progressDialog;
            if (showingDialog != null) {
                showingDialog.dismiss();
            }
            this.progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TalkingDataBuilder.companion.onPageEnd(this, getClassName2());

    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataBuilder.companion.onPageBegin(this, getClassName2());
    }

    public void setStatusColor() {
        ScreenUtils.setStatusBarColor(this, -1, 0);
        ScreenUtils.setStatusBarLightMode(this, true);


    }

    public void initSwipeBack() {
        b swipePanel = new b(this);
        swipePanel.setLeftEdgeSize(DensityUtils.companion.dp2px(this, 15.0F));
        swipePanel.setLeftDrawable(R.drawable.logo);
        swipePanel.setRightEnabled(true);
        swipePanel.setRightEdgeSize(DensityUtils.companion.dp2px(this, 15.0F));
        swipePanel.setRightDrawable(R.drawable.logo);
        View content = this.findViewById(R.id.content);
        swipePanel.a((View) content);
        swipePanel.setOnFullSwipeListener(direction -> finishOnSwipe(this, swipePanel, direction));
    }

    public static final void finishOnSwipe(BmBaseActivity activity, b swipePanel, int direction) {
        activity.finish();
        swipePanel.a(direction);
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

        if (!this.isFinishing()) {
            dialog = this.progressDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

    }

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
