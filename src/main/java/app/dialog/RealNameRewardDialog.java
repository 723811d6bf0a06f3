/*
 * Builds a full-width reward dialog from a fixed layout holding a title, a message, an optional
 * reward-count row and two buttons. The constructor prepares the window, inflates the layout,
 * looks up the views and attaches the button handlers, so the fluent setters can be chained
 * straight after creation. Either button reports its tag, BUTTON_LEFT or BUTTON_RIGHT, to whatever
 * listener is set when the click happens, and then dismisses the dialog. The listener can be
 * replaced at any time before a click.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <Pre>
 *     实名领奖励的对话框
 * </Pre>
 */
public final class RealNameRewardDialog extends Dialog {
    //控件

    public TextView
            tvTitle,  //标题
            tvContent, //内容
            tvLeft, //左边按钮
            tvRight;//右边按钮

    /**
     * These view fields are filled by initView. findViewById returns null when the layout lacks an
     * id, which is why every setter checks for null before using them.
     */
    public LinearLayout
            llTwoBtn,  //两个按钮内容盒子
            llRewardBean; //奖励的布局
    public TextView tvRewardBeanNum; //奖励的数量
    public View viewSplit; //分隔线

    public String bmdCount;

    public final View contentView;

    //tag 按钮的类型
    public static final int BUTTON_LEFT = 1;//左侧按钮被点击
    /**
     * These tags are the values passed as the second argument of onDialogClick, so listeners
     * should compare against the constants rather than assume consecutive numbers.
     */
    public static final int BUTTON_RIGHT = 3;//右侧按钮被点击

    /**
     * This is a static holder for the create factories, reached as
     * RealNameRewardDialog.Companion.create(...).
     */
    @NotNull
    public static final Companion Companion = new Companion();


    //点击事件的回掉
    public OnDialogClickListener listener = null;

    /**
     * This field is assigned in the constructor before initView runs, because initView reads it to
     * call setCanceledOnTouchOutside.
     */
    public final boolean canceledOnTouchOutside;

    public RealNameRewardDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        this.canceledOnTouchOutside = canceledOnTouchOutside;


        //设置背景颜色
        Window window = getWindow();
        if (window != null) {
            // A fully transparent background replaces the default dialog frame, so only the
            // inflated layout's own drawing is visible.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        //去除标题头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // MATCH_PARENT width stretches the dialog across the screen. Each window access is guarded
        // because getWindow can return null.
        WindowManager.LayoutParams windowArrts = window != null ? window.getAttributes() : null;
        if (windowArrts != null) {
            windowArrts.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (window != null) {
            window.setAttributes(windowArrts);
        }

        // The layout is inflated with no parent and becomes the content view, and this must happen
        // before initView, since the dialog's findViewById searches this content.
        contentView = View.inflate(context, R.layout.dialog_real_authentication_reward, null);
        setContentView(contentView);
        initView();

        // setListener has to follow initView because it reads tvLeft and tvRight; called earlier,
        // it would find null fields and attach no handlers.
        setListener();
    }

    /*初始化控件*/
    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        llTwoBtn = findViewById(R.id.ll_two_btn);
        llRewardBean = findViewById(R.id.ll_reward_bean);
        tvRewardBeanNum = findViewById(R.id.tv_real_reward_num);
        viewSplit = findViewById(R.id.view_split);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

    }

    /**
     * 设置取消按钮文本
     */

    @NotNull
    public final RealNameRewardDialog setCancel(@Nullable String
                                                        cancel) {

        // A null argument leaves the current button text untouched; this and every other setter
        // return this so calls can be chained.
        if (cancel == null) return this;
        TextView leftView = RealNameRewardDialog.this.tvLeft;
        if (leftView != null) {
            leftView.setText(cancel);
        }

        return this;
    }


    /**
     * 设置取消的文本,富文本
     *
     * @param cancel 取消文本
     */
    @NotNull
    public final RealNameRewardDialog setCancel(@Nullable SpannableStringBuilder
                                                        cancel) {

        if (cancel == null) return this;
        TextView leftView = RealNameRewardDialog.this.tvLeft;
        if (leftView != null) {
            leftView.setText(cancel);
        }


        return this;
    }

    /**
     * 设置确认按钮的文本
     *
     * @param confirm 确认文本
     */
    @NotNull
    public final RealNameRewardDialog setConfirm(@Nullable String
                                                         confirm) {
        if (confirm == null) return this;
        TextView rightView = RealNameRewardDialog.this.tvRight;
        if (rightView != null) {
            rightView.setText(confirm);
        }
        return this;
    }

    /**
     * 设置确认按钮的文本,富文本
     *
     * @param confirm 确认文本
     */
    @NotNull
    public final RealNameRewardDialog setConfirm
    (@Nullable SpannableStringBuilder confirm) {

        if (confirm == null) return this;
        TextView rightView = tvRight;
        if (rightView != null) {
            rightView.setText(confirm);
        }

        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    @NotNull
    public final RealNameRewardDialog setTitleText(@Nullable String
                                                           title) {
        if (title == null) return this;
        TextView tv = tvTitle;
        if (tv != null) {
            tv.setText(title);
        }
        return this;
    }

    /**
     * 设置提示内容（可以是String，也可以是SpannableStringBuilder）
     *
     * @param content 内容
     */
    @NotNull
    public final RealNameRewardDialog setContent(@Nullable CharSequence
                                                         content) {

        // Java picks an overload from the static type of the argument. A value declared as
        // CharSequence lands here and gets no link handling, even if it is really a
        // SpannableStringBuilder.
        if (content == null) return this;
        TextView textView = tvContent;
        if (textView != null) {
            textView.setText(content);
        }
        return this;
    }

    /**
     * 为消息设置超链接
     *
     * @param content 内容
     */
    @NotNull
    public final RealNameRewardDialog setContent(@Nullable SpannableStringBuilder
                                                         content) {

        if (content == null) return this;
        TextView textView = tvContent;
        if (textView != null) {
            textView.setText(content);
        }
        TextView msg = tvContent;
        if (msg != null) {
            // A transparent highlight keeps a tapped link span from flashing a coloured
            // background.
            msg.setHighlightColor(Color.TRANSPARENT);
        }
        TextView msg2 = tvContent;
        if (msg2 != null) {
            // LinkMovementMethod is what routes touches to ClickableSpans in the text; without it,
            // links in the content would not respond.
            msg2.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return this;
    }

    /**
     * 设置奖励数量
     *
     * @param bmdCount 数量字符串
     */
    @NotNull
    public final RealNameRewardDialog setBmdCount(@Nullable String
                                                          bmdCount) {
        // The reward row is hidden only for null, "" or exactly "0". For example, "5" shows the
        // row with text 5, while "00" or " 0" are not equal to "0" and so are shown as they are.
        if (TextUtils.isEmpty(bmdCount) || TextUtils.equals("0", bmdCount)) {
            LinearLayout rewardLayout = llRewardBean;
            if (rewardLayout != null) {
                rewardLayout.setVisibility(View.GONE);
            }
        } else {
            LinearLayout rewardLayout = llRewardBean;
            if (rewardLayout != null) {
                rewardLayout.setVisibility(View.VISIBLE);
            }

            TextView rewardNumView = tvRewardBeanNum;
            if (rewardNumView != null) {
                rewardNumView.setText(bmdCount);
            }

        }
        return this;
    }

    /**
     * 点击事件监听
     */
    private void setListener() {

        TextView leftView = RealNameRewardDialog.this.tvLeft;
        if (leftView != null) {
            leftView.setOnClickListener(view -> handleLeftClick(RealNameRewardDialog.this, view));
        }

        TextView rightView = RealNameRewardDialog.this.tvRight;
        if (rightView != null) {
            rightView.setOnClickListener(view -> handleRightClick(RealNameRewardDialog.this, view));
        }
    }

    public static final void handleLeftClick(RealNameRewardDialog dialog, View it) {

        // The listener is read at click time, so a listener set after show still receives the
        // event.
        OnDialogClickListener listener = dialog.listener;
        if (listener != null && listener != null) {
            listener.onDialogClick(dialog, BUTTON_LEFT);
        }

        // The dialog is dismissed after the listener returns, whether or not a listener is set.
        dialog.dismiss();
    }

    public static final void handleRightClick(RealNameRewardDialog dialog, View it) {

        OnDialogClickListener listener = dialog.listener;
        if (listener != null && listener != null) {
            listener.onDialogClick(dialog, BUTTON_RIGHT);
        }

        // As with the left button, dismissal follows the callback regardless of what the listener
        // does.
        dialog.dismiss();
    }

    /**
     * 链式调用，改变监听
     *
     * @param listener 改变后的监听
     * @return 链式调用后的当前的RealNameRewardDialog
     */
    @NotNull

    public final RealNameRewardDialog setOnClickListener(@Nullable OnDialogClickListener
                                                                 listener) {

        // Passing null removes the listener, and later clicks then only dismiss the dialog.
        RealNameRewardDialog.this.listener = listener;
        return this;
    }


    /**
     * 获取当前的dialog监听
     *
     * @return 当前的dialog监听
     */
    @Nullable
    public final OnDialogClickListener getListener() {
        return listener;
    }


    /**
     * 裸露的set方法
     *
     * @param listener 监听
     */
    public final void setListener(@Nullable OnDialogClickListener listener) {
        // This does the same as setOnClickListener but returns nothing, so it cannot be chained.
        this.listener = listener;
    }


    public interface OnDialogClickListener {


        /**
         * The handlers in this class always pass the dialog that was clicked, together with
         * BUTTON_LEFT (1) or BUTTON_RIGHT (3).
         */
        public void onDialogClick(@Nullable RealNameRewardDialog dialog, int tag);


    }

    public static final class Companion {


        public Companion() {
        }

        @NotNull
        public final RealNameRewardDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {

            return new RealNameRewardDialog(context, canceledOnTouchOutside);
        }

        @NotNull
        public final RealNameRewardDialog create(@NotNull Context context) {

            // Without an explicit flag, touches outside the dialog do not cancel it.
            return new RealNameRewardDialog(context, false);
        }
    }
}
