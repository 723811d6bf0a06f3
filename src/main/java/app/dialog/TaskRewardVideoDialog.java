/*
 * Assembles a task reward dialog from a builder: the setters record texts, listeners, an icon
 * resource and flags, and build inflates the layout and makes each configured part visible. build
 * only ever sets views to VISIBLE, so any part that was not configured keeps the visibility the
 * layout gives it. Each action button passes the dialog to its DialogInterface listener but does
 * not dismiss it; the close icon is the control that dismisses. The three constructors pass
 * straight through to Dialog, and build uses the themed one.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog showing a task reward, with an optional bean icon, texts and action buttons set through {@link Builder}.
 */
public final class TaskRewardVideoDialog extends Dialog {


    public TaskRewardVideoDialog(@NotNull Context context) {
        super(context);
    }

    public TaskRewardVideoDialog(@NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public TaskRewardVideoDialog(@NotNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static final class Builder {

        public String knowText;
        public String doubleTakeText;
        public String takeText;
        public String cancelText;
        public String beanNum;
        public String getBeanNum;
        public String title;
        public String continueText;

        public DialogInterface.OnClickListener knowListener;
        public DialogInterface.OnClickListener doubleTakeListener;
        public DialogInterface.OnClickListener takeListener;
        public DialogInterface.OnClickListener cancelListener;
        public DialogInterface.OnClickListener continueListener;


        /**
         * build decides the title, icon and bean sections from these flags, but shows each button
         * based on whether its listener is non-null. So setTakeButton with a null listener sets
         * hasTakeListener yet leaves the take button as the layout has it.
         */
        public boolean hasDoubleTakeListener;
        public boolean hasTakeListener;
        public boolean hasContinueListener;
        public boolean hasBeanNum;
        public boolean hasCancelListener;
        public boolean hasKnowListener;
        public boolean hasBeanIcon;
        public boolean hasGetBeanNum;
        public boolean hasTitle;


        /**
         * A drawable resource id, read only inside build's hasBeanIcon branch, so it takes effect
         * only after setBeanIcon.
         */
        public int beanIconRes;

        @NotNull
        public final Context context;

        /**
         * The context is used by build both for the inflater and as the new dialog's context.
         */
        public Builder(@NotNull Context mContext) {
            this.context = mContext;
        }


        /**
         * Each setter stores its values and returns the builder for chaining; calling one again
         * overwrites the earlier text and listener.
         */
        @NotNull
        public final Builder setDoubleTakeButton(@Nullable String doubleTakeText,
                                                 @Nullable OnClickListener doubleTakeListener) {

            this.doubleTakeText = doubleTakeText;
            this.doubleTakeListener = doubleTakeListener;
            this.hasDoubleTakeListener = true;
            return this;
        }

        @NotNull
        public final Builder setTakeButton(@Nullable String takeText,
                                           @Nullable OnClickListener takeListener) {

            this.takeText = takeText;
            this.takeListener = takeListener;
            this.hasTakeListener = true;
            return this;
        }

        @NotNull
        public final Builder setCancelButton(@Nullable String cancelText,
                                             @Nullable OnClickListener cancelListener) {

            this.cancelText = cancelText;
            this.hasCancelListener = true;
            this.cancelListener = cancelListener;
            return this;
        }

        @NotNull
        public final Builder setContinueButton(@Nullable String continueText,
                                             @Nullable OnClickListener continueListener) {

            this.continueText = continueText;
            this.hasContinueListener = true;
            this.continueListener = continueListener;
            return this;
        }

        @NotNull
        public final Builder setKnowButton(@Nullable String knowText,
                                           @Nullable OnClickListener knowListener) {

            this.knowText = knowText;
            this.hasKnowListener = true;
            this.knowListener = knowListener;
            return this;
        }


        @NotNull
        public final Builder setBeanIcon(int beanIconRes) {

            this.beanIconRes = beanIconRes;
            this.hasBeanIcon = true;
            return this;
        }

        @NotNull
        public final Builder setGetBeanNum(@Nullable String getBeanNum) {

            this.getBeanNum = getBeanNum;
            this.hasGetBeanNum = true;
            return this;
        }

        @NotNull
        public final Builder setTitle(@Nullable String title) {

            this.title = title;
            this.hasTitle = true;
            return this;
        }


        @NotNull
        public final Builder setBeanNum(@Nullable String beanNum) {

            this.beanNum = beanNum;
            this.hasBeanNum = true;
            return this;
        }


        /**
         * Each call creates a new dialog and inflates a fresh view from the builder's current
         * state, so one builder can produce several dialogs.
         */
        @NotNull
        public final TaskRewardVideoDialog build() {


            final LayoutInflater inflater = LayoutInflater.from(this.context);
            TaskRewardVideoDialog dialog = new TaskRewardVideoDialog(this.context, R.style.BMDialog);
            final View view = inflater.inflate(R.layout.dialog_task_reward_video, null);
            // The view was inflated with a null parent, so its XML root layout attributes are not
            // applied; full width and wrapped height are given explicitly here instead.
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView ivDialogBean = view.findViewById(R.id.iv_dialog_reward_bean);
            FrameLayout fl_dialog_reward_double_take = view.findViewById(R.id.fl_dialog_reward_double_take);
            TextView tvDialogBeanNum = view.findViewById(R.id.tv_dialog_reward_bean_num);
            TextView tv_dialog_reward_take = view.findViewById(R.id.tv_dialog_reward_take);
            TextView tv_dialog_reward_double_take = view.findViewById(R.id.tv_dialog_reward_double_take);
            TextView tv_dialog_reward_know = view.findViewById(R.id.tv_dialog_reward_know);
            TextView tv_dialog_reward_title = view.findViewById(R.id.tv_dialog_reward_title);
            TextView tvDialogReward_getBeanNum = view.findViewById(R.id.tv_dialog_reward_get_bean_num);
            TextView tv_dialog_reward_cancel = view.findViewById(R.id.tv_dialog_reward_cancel);
            TextView tv_dialog_reward_continue = view.findViewById(R.id.tv_dialog_reward_continue);
            LinearLayout llDialogBean = view.findViewById(R.id.ll_dialog_reward_bean);
            LinearLayout ll_dialog_reward_cancel_container = view.findViewById(R.id.ll_dialog_reward_cancel_container);
            LinearLayout ll_dialog_reward_get_bean_num = view.findViewById(R.id.ll_dialog_reward_get_bean_num);
            ImageView iv_dialog_reward_close = view.findViewById(R.id.iv_dialog_reward_close);


            if (this.hasBeanIcon) {

                ivDialogBean.setVisibility(View.VISIBLE);
                ivDialogBean.setImageResource(beanIconRes);
            }


            if (this.hasTitle) {

                tv_dialog_reward_title.setVisibility(View.VISIBLE);
                tv_dialog_reward_title.setText(title);
            }


            // Both the bean row container and its number text are made visible, so setBeanNum
            // alone is enough for the row to appear.
            if (this.hasBeanNum) {

                llDialogBean.setVisibility(View.VISIBLE);
                tvDialogBeanNum.setVisibility(View.VISIBLE);
                tvDialogBeanNum.setText(beanNum);
            }


            if (hasGetBeanNum) {

                ll_dialog_reward_get_bean_num.setVisibility(View.VISIBLE);
                tvDialogReward_getBeanNum.setVisibility(View.VISIBLE);
                tvDialogReward_getBeanNum.setText(getBeanNum);
            }

            // Know, double take and take all sit in the double-take frame, so any one of them with
            // a listener makes the frame visible.
            if (this.knowListener != null) {

                fl_dialog_reward_double_take.setVisibility(View.VISIBLE);
                tv_dialog_reward_know.setVisibility(View.VISIBLE);
                tv_dialog_reward_know.setText(knowText);
                // The lambda reads the builder's field when clicked rather than a copy, so a
                // listener replaced on the builder after build is the one that runs; the null
                // check covers a listener cleared afterwards.
                tv_dialog_reward_know.setOnClickListener(it -> {
                    if (knowListener != null) {
                        // Know, double take and take all
                        // pass it, so one listener shared by them cannot tell them apart by
                        // `which`.
                        knowListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }

            if (this.doubleTakeListener != null) {

                fl_dialog_reward_double_take.setVisibility(View.VISIBLE);
                tv_dialog_reward_double_take.setVisibility(View.VISIBLE);
                tv_dialog_reward_double_take.setText(doubleTakeText);
                tv_dialog_reward_double_take.setOnClickListener(it -> {
                    if (doubleTakeListener != null) {
                        doubleTakeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }


            if (this.takeListener != null) {

                fl_dialog_reward_double_take.setVisibility(View.VISIBLE);
                tv_dialog_reward_take.setVisibility(View.VISIBLE);
                tv_dialog_reward_take.setText(takeText);
                tv_dialog_reward_take.setOnClickListener(it -> {
                    if (takeListener != null) {
                        takeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }


            // Cancel and continue share one container, and either one being set reveals it.
            if (this.cancelListener != null) {

                tv_dialog_reward_cancel.setVisibility(View.VISIBLE);
                tv_dialog_reward_cancel.setText(cancelText);
                ll_dialog_reward_cancel_container.setVisibility(View.VISIBLE);
                // Cancel reports BUTTON_NEGATIVE and continue BUTTON_POSITIVE, so a shared
                // listener can tell these two apart from each other and from the neutral buttons.
                tv_dialog_reward_cancel.setOnClickListener(it -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            if (this.continueListener != null) {

                tv_dialog_reward_continue.setVisibility(View.VISIBLE);
                tv_dialog_reward_continue.setText(continueText);
                ll_dialog_reward_cancel_container.setVisibility(View.VISIBLE);
                tv_dialog_reward_continue.setOnClickListener(it -> {
                    if (continueListener != null) {
                        continueListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }


            // Only this icon dismisses on its own; button listeners receive the dialog and must
            // call dismiss themselves if the dialog should close.
            iv_dialog_reward_close.setOnClickListener(it -> {
                dialog.dismiss();
            });

            // The same view, with all bindings in place, is also passed to setContentView, which
            // places it as the window's content.
            dialog.setContentView(view);

            return dialog;
        }
    }
}
