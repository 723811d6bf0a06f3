package app.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

import h.y.b.b;
import h.y.b.g.g_2;
import h.y.b.g.k_2;

import java.util.List;

import o.e3.l_2;
import o.e3.w.p_2;
import o.l2;

import s.d.a.d_2;
import s.d.a.e_2;

/**
 * 提示弹窗构造器
 */
public final class DialogHelper {

    /**
     * Shared instance. Methods without a static modifier are reached through it, and
     * showWarmDialog delegates through it as well.
     */
    @d_2
    public static final DialogHelper instance = new DialogHelper();

    /**
     * 提示标题文字和提示内容
     */
    @l_2
    @d_2
    public static final CommonDialog showWarm(@d_2 Context context, @e_2 String content, @e_2 CommonDialog.DialogClickListener listener) {
        // The title always comes from R.string.warm_prompt. No button text is set, so
        // CommonDialog's own defaults apply.
        return CommonDialog.Companion.create(context, 1).setTitleText(context.getString(R.string.warm_prompt)).setContent((CharSequence) content).setListener(listener);
    }

    /**
     * 提示标题文字和SpannableStringBuilder内容
     */
    @l_2
    @d_2
    public static final CommonDialog showWarmSpannable(@d_2 Context context, @e_2 SpannableStringBuilder content, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(context.getString(R.string.warm_prompt)).setContentSpanned(content).setListener(listener);
    }

    /**
     * 提示标题文字、提示内容、次要提示内容,带复选框
     */
    @d_2
    public final CommonDialog showWarmSequence(@d_2 Context context, @e_2 String content, @e_2 CharSequence describe, int checkBoxStatus, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        // Same as showWarmSequenceFlag with normalFlag set to true.
        return showWarmSequenceFlag(context, content, describe, checkBoxStatus, cancel, confirm, listener, true);
    }

    /**
     * 提示标题文字和提示内容
     */
    @l_2
    @d_2
    public static final CommonDialog showWarmDialog(@d_2 Context context, @e_2 String content, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        // Static entry point that goes through the shared instance. It is the same as
        // buildWarmPrompt with normalFlag set to true.
        return instance.buildWarmPrompt(context, content, cancel, confirm, listener, true);
    }

    /**
     * 提示标题文字、提示内容、次要提示内容,复选框布尔值
     */
    @d_2
    public final CommonDialog showWarmSequenceFlag(@d_2 Context context, @e_2 String content, @e_2 CharSequence describe, int checkBoxStatus, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener, boolean normalFlag) {
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(context.getString(R.string.warm_prompt)).setContent((CharSequence) content).setDescribe(describe, checkBoxStatus).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @l_2
    @d_2
    public static final CommonDialog showFlagMessage(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 CommonDialog.DialogClickListener listener, boolean normalFlag) {
        // The title is supplied by the caller, unlike showWarm, and normalFlag is passed through
        // to create.
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(title).setContent((CharSequence) content).setListener(listener);
    }

    /**
     * 标题文字和提示内容
     */
    @d_2
    public final CommonDialog showTitled(@d_2 Context context, @d_2 String title, @d_2 String content, @d_2 String confire, @e_2 CommonDialog.DialogClickListener listener) {
        // Differs from buildTitled only in using setContent instead of setContentHtml for the
        // content.
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContent((CharSequence) content).setConfirm(confire).setListener(listener);
    }

    /**
     * 标题文字和SpannableStringBuilder内容
     */
    @d_2
    public final CommonDialog showSpannable(@d_2 Context context, @e_2 String title, @e_2 SpannableStringBuilder content, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContentSpanned(content).setListener(listener);
    }

    /**
     * Same as showSpannable but takes plain String content. No confirm text is set.
     */
    @l_2
    @d_2
    public static final CommonDialog showAccountCreated(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContent((CharSequence) content).setListener(listener);
    }

    /**
     * Same as showAccountCreated except for the type code, 1 here versus 3 there.
     */
    @l_2
    @d_2
    public static final CommonDialog showMessage(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent((CharSequence) content).setListener(listener);
    }

    /**
     * Builds the same chain as showTwoButtons. Only the type code passed to create differs, 9 here
     * versus 8.
     */
    @d_2
    public final CommonDialog showFiveButtons(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String confirm, @e_2 String checkText, @e_2 String cancel, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 9).setTitleText(title).setContentHtml((CharSequence) content).setConfirm(confirm).setCancelText(cancel).setCheckText(checkText).setListener(listener);
    }

    @d_2
    public final CommonDialog showFourButtons(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String confirm, @e_2 String cancel, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 11).setTitleText(title).setContentHtml((CharSequence) content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @d_2
    public final CommonDialog showTwoButtons(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String confirm, @e_2 String checkText, @e_2 String cancel, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 8).setTitleText(title).setContentHtml((CharSequence) content).setConfirm(confirm).setCancelText(cancel).setCheckText(checkText).setListener(listener);
    }

    /**
     * Takes cancel before confirm, while showFourButtons takes confirm before cancel. Swapping the
     * arguments swaps the button labels.
     */
    @d_2
    public final CommonDialog showAltButtons(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContentHtml((CharSequence) content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * 悬浮菜单
     */
    @d_2
    public final AttachListPopupView showAttachList(@d_2 Context context, @e_2 View view, @e_2 String[] strings, @e_2 int[] ints, @e_2 g_2 selectListener) {
        AttachListPopupView popupView = new b.b_2(context).a(view).a(strings, ints, selectListener);
        return popupView;
    }

    /**
     * 带有输入的对话框
     */
    @d_2
    public final CommonDialog showInput(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String hint, @e_2 CommonDialog.DialogClickListener listener) {
        // The only CommonDialog builder here that sets an input hint. It passes true as the third
        // argument to create.
        return CommonDialog.Companion.create(context, 6, true).setTitleText(title).setContent((CharSequence) content).setInputHintText(hint).setListener(listener);
    }

    @d_2
    public final BmBuyDialog showBuyCharSeq(@d_2 Context context, @e_2 String title, @e_2 CharSequence contentOne, @e_2 CharSequence contentTwo, @e_2 String cancelText, @e_2 String confirmText, @e_2 BmBuyDialog.OnDialogClickListener onDialogClickListener) {
        return BmBuyDialog.Companion.create(context, 1).setTitleText(title).setContent(contentOne).setContentTwo(contentTwo).setConfirm(confirmText).setCancel(cancelText).setOnDialogClickListener(onDialogClickListener);
    }

    @d_2
    public final BmBuyDialog showBottomThreeSeq(@d_2 Context context, @e_2 String title, @e_2 CharSequence contentOne, @e_2 CharSequence contentTwo, @e_2 CharSequence purchaseIntroduction, @e_2 String cancelText, @e_2 String confirmText, @e_2 BmBuyDialog.OnDialogClickListener onDialogClickListener) {
        return BmBuyDialog.Companion.create(context, 1).setTitleText(title).setContent(contentOne).setContentTwo(contentTwo).setPurchaseIntroduction(purchaseIntroduction).setConfirm(confirmText).setCancel(cancelText).setOnDialogClickListener(onDialogClickListener);
    }

    @d_2
    public final BmBuyDialog showBottomFourSeq(@d_2 Context context, @e_2 String title, @e_2 CharSequence contentOne, @e_2 CharSequence contentTwo, @e_2 CharSequence contentThree, @e_2 CharSequence purchaseIntroduction, @e_2 String cancelText, @e_2 String confirmText, @e_2 BmBuyDialog.OnDialogClickListener onDialogClickListener) {
        // Extends showBottomThreeSeq with a third content line. Both use type code 1.
        return BmBuyDialog.Companion.create(context, 1).setTitleText(title).setContent(contentOne).setContentTwo(contentTwo).setContentThree(contentThree).setPurchaseIntroduction(purchaseIntroduction).setConfirm(confirmText).setCancel(cancelText).setOnDialogClickListener(onDialogClickListener);
    }

    @d_2
    public final CommonDialog showSpannableAlt(@d_2 Context context, @e_2 String title, @e_2 SpannableStringBuilder content, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContentSpanned(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @d_2
    public final CommonDialog showSpannableTriple(@d_2 Context context, @e_2 String title, @e_2 SpannableStringBuilder content, @e_2 SpannableStringBuilder left, @e_2 SpannableStringBuilder right, @e_2 CommonDialog.DialogClickListener listener) {
        // The left text fills the cancel button and the right text fills the confirm button.
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContentSpanned(content).setConfirmSpanned(right).setCancelSpanned(left).setListener(listener);
    }

    @d_2
    public final CommonDialog showFlag(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener, boolean normalFlag) {
        return CommonDialog.Companion.create(context, 3, normalFlag).setTitleText(title).setContent((CharSequence) content).setConfirm(confirm).setListener(listener);
    }

    /**
     * 标题文字、提示内容、次要提示内容
     */
    @d_2
    public final CommonDialog showSequence(@d_2 Context context, @d_2 String title, @d_2 String content, @e_2 CharSequence describeDrawable, int checkBoxStatus, @d_2 String confire, @e_2 CommonDialog.DialogClickListener listener) {
        // Uses setDescribe, whereas showSequenceFlag uses setDescribeHtml for the secondary text.
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContent((CharSequence) content).setDescribe(describeDrawable, checkBoxStatus).setConfirm(confire).setListener(listener);
    }

    /**
     * 标题文字、提示内容、次要提示内容,带复选框
     */
    @d_2
    public final CommonDialog showSequenceFlag(@d_2 Context context, @e_2 String title, @e_2 String describe, @e_2 CharSequence describeDrawable, int checkBoxStatus, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener, boolean normalFlag) {
        // The argument named describe becomes the main content, and describeDrawable becomes the
        // secondary text through setDescribeHtml. The checkbox state goes with it.
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(title).setContent((CharSequence) describe).setDescribeHtml(describeDrawable, checkBoxStatus).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @d_2
    public final CommonDialog showCharSeq(@d_2 Context context, @e_2 String title, @e_2 CharSequence content, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @d_2
    public final CommonDialog showBottomCharSeq(@d_2 Context context, @e_2 String title, @e_2 CharSequence content, @e_2 CharSequence describe, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        // The describe text is passed to setSubContent, not setDescribe, so no checkbox state is
        // involved.
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent(content).setSubContent(describe).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @d_2
    public final CommonDialog showCharSeqFlag(@d_2 Context context, @e_2 String title, @e_2 CharSequence content, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener, boolean normalFlag) {
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(title).setContent(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * 显示图片对话框
     */
    @d_2
    public final ImageViewerPopupView showImageViewer(@d_2 Context context, @e_2 ImageView srcView, int index, @e_2 List<? extends Object> data, @d_2 final p_2<? super ImageViewerPopupView, ? super Integer, l2> srcViewUpdateListener, @e_2 k_2 imageLoader) {
        // The lambda captures srcViewUpdateListener and forwards every update through
        // notifySrcViewUpdate, passing the popup and the new position. A null listener only fails
        // when the first update arrives, not here.
        ImageViewerPopupView popupView = new b.b_2(context).a(srcView, index, (List) data,
                (updatedPopupView, position) -> notifySrcViewUpdate(srcViewUpdateListener, updatedPopupView, position), imageLoader);
        return popupView;
    }

    /**
     * Passes the popup and position straight to the listener. A null listener throws
     * NullPointerException at this call.
     */
    public static final void notifySrcViewUpdate(p_2 listener, ImageViewerPopupView popupView, int position) {
        listener.invoke(popupView, position);
    }

    @d_2
    public final UserPasswordDialog showGeneratedAccount(@d_2 Context context, @d_2 String userName, @d_2 String password, @e_2 UserPasswordDialog.ButtonClickListener listener) {
        // The title and content text are fixed. Only the user name, password and listener vary per
        // call.
        return UserPasswordDialog.Companion.create(context, true).setTitleText(context.getString(R.string.warm_prompt)).setContentText((CharSequence) "已为您自动分配用户名和密码，便于游戏内登录，建议您重新设置密码。").setUserName(userName).setPassword(password).setListener(listener);
    }

    /**
     * 显示圆形进度条对话框
     */
    @l_2
    @d_2
    public static final e.c.a.d_2.a showProgress(@d_2 Context context, @e_2 String message) {
        e.c.a.d_2.a dialog = new e.c.a.d_2.a(context, R.style.BMDialog);
        // With a null root, the layout_* attributes on the root element of dialog_progress are
        // ignored. Size and placement come from the dialog's window instead.
        View contentView = View.inflate(context, R.layout.dialog_progress, null);
        View findViewById = contentView.findViewById(R.id.id_cpb_dialog_progress_progress);
        // This cast throws ClassCastException if the view with this id in dialog_progress is not a
        // CommonProgressBar. A missing id gives a null that fails below.
        CommonProgressBar commonProgressBar = (CommonProgressBar) findViewById;

        TextView text = (TextView) contentView.findViewById(R.id.id_tv_dialog_progress_tips);
        // A null message shows empty text.
        text.setText(message);
        commonProgressBar.a();
        // The content view is fully set up before it is attached. This method does not call
        // show(); the caller decides when to display the dialog.
        dialog.setView(contentView);
        return dialog;
    }

    @d_2
    public final PriceReminderDialog showFlagBottom(@d_2 Context context, @e_2 String title, @e_2 String introduction, @e_2 String contentText, @e_2 String inputText, boolean priceChecked, @e_2 PriceReminderDialog.OnDialogClickListener onDialogClickListener) {
        // The price checkbox state is applied before the listener is attached.
        return PriceReminderDialog.Companion.create(context).setTitleText(title).setIntroductionText(introduction).setContentHtml((CharSequence) contentText).setEtInputText(inputText).setPriceChecked(priceChecked).withListener(onDialogClickListener);
    }

    @d_2
    public final CommonDialog buildWarmPrompt(@d_2 Context context, @e_2 String content, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener, boolean normalFlag) {
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(context.getString(R.string.warm_prompt)).setContent((CharSequence) content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @d_2
    public final CommonDialog buildTwoLine(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String cancel, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent((CharSequence) content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @d_2
    public final CommonDialog buildConfirm(@d_2 Context context, @e_2 String title, @e_2 String content, @e_2 String confirm, @e_2 CommonDialog.DialogClickListener listener) {
        // Only confirm text is set, with the content passed through setContentHtml.
        return CommonDialog.Companion.create(context, 7).setTitleText(title).setContentHtml((CharSequence) content).setConfirm(confirm).setListener(listener);
    }

    @d_2
    public final CommonDialog buildTitled(@d_2 Context context, @d_2 String title, @d_2 String content, @d_2 String confire, @e_2 CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContentHtml((CharSequence) content).setConfirm(confire).setListener(listener);
    }

}
