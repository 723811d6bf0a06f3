/*
 * Base for dialogs that neither the back key nor an outside tap can close, and that build
 * themselves in fixed steps. After either overridden setContentView passes the content to Dialog,
 * the subclass hooks run as initData, then initViews, then initListeners, so views exist before
 * they are looked up.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Desc 集成弹窗Dialog的基础父类
 */
public abstract class BaseDialog extends Dialog {

    @NotNull
    public Context context;

    public BaseDialog(@NotNull Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Replaces only this field; the Context given to the Dialog constructor stays in use by Dialog
     * itself.
     */
    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    public final Context getDialogContext() {
        return this.context;
    }

    /**
     * 窗口设置
     */
    private final void prepareWindow() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Content is attached first so that initViews can find views in it; calling setContentView
        // again reruns all three hooks.
        super.setContentView(layoutResID);
        prepareWindow();
        initData();
        initViews();
        initListeners();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);

    }

    @Override
    public void setContentView(@NotNull View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        prepareWindow();
        initData();
        initViews();
        initListeners();
    }

    /**
     * 初始化事件
     */
    public abstract void initListeners();

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();


}
