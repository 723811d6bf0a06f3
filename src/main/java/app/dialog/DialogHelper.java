/*
 * Builds preconfigured dialogs and popups without showing them: each method picks a dialog class
 * and a mode number, fills title, body, button texts and listener through chained setters, and
 * returns the object for the caller to display. Most methods create a CommonDialog; others return
 * a BmBuyDialog, UserPasswordDialog, PriceReminderDialog, an XPopup attach-list or image-viewer
 * popup, or an AlertDialog.Builder holding a progress spinner. No state is kept between calls, so
 * the methods can be called in any order. Static methods are called on the class, the rest through
 * the shared instance, and two static methods forward to instance methods through it.
 */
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 提示弹窗构造器
 */
public final class DialogHelper {

    /**
     * Single object for calling the non-static builders; the class has no mutable fields, so
     * callers sharing it see no state from each other.
     */
    @NotNull
    public static final DialogHelper instance = new DialogHelper();
    /**
     * Second name for the same object as instance; showWarmDialog and buildAltButtons use
     * instance.
     */
    @NotNull
    public static final DialogHelper INSTANCE = instance;

    /**
     * 提示标题文字和提示内容
     */
    @JvmStatic
    @NotNull
    public static final CommonDialog showWarm(@NotNull Context context, @Nullable String content, @Nullable CommonDialog.DialogClickListener listener) {
        // The title always comes from the warm_prompt string resource, so callers supply only the
        // body; no button texts are set here, unlike buildWarmPrompt.
        return CommonDialog.Companion.create(context, 1).setTitleText(context.getString(R.string.warm_prompt)).setContent(content).setListener(listener);
    }

    /**
     * 提示标题文字和SpannableStringBuilder内容
     */
    @JvmStatic
    @NotNull
    public static final CommonDialog showWarmSpannable(@NotNull Context context, @Nullable SpannableStringBuilder content, @Nullable CommonDialog.DialogClickListener listener) {
        // Same as showWarm, but the body goes through setContentSpanned, so the spans in the
        // builder reach the content instead of a plain string.
        return CommonDialog.Companion.create(context, 1).setTitleText(context.getString(R.string.warm_prompt)).setContentSpanned(content).setListener(listener);
    }

    /**
     * 提示标题文字、提示内容、次要提示内容,带复选框
     */
    @NotNull
    public final CommonDialog showWarmSequence(@NotNull Context context, @Nullable String content, @Nullable CharSequence describe, int checkBoxStatus, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        // Fixes normalFlag to true; call showWarmSequenceFlag directly to pass false.
        return showWarmSequenceFlag(context, content, describe, checkBoxStatus, cancel, confirm, listener, true);
    }

    /**
     * 提示标题文字和提示内容
     */
    @JvmStatic
    @NotNull
    public static final CommonDialog showWarmDialog(@NotNull Context context, @Nullable String content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        // Goes through the shared instance to buildWarmPrompt with normalFlag true; it differs
        // from showWarm by also setting the confirm and cancel texts.
        return instance.buildWarmPrompt(context, content, cancel, confirm, listener, true);
    }

    /**
     * 提示标题文字、提示内容、次要提示内容,复选框布尔值
     */
    @NotNull
    public final CommonDialog showWarmSequenceFlag(@NotNull Context context, @Nullable String content, @Nullable CharSequence describe, int checkBoxStatus, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener, boolean normalFlag) {
        // checkBoxStatus travels with the describe text into setDescribe; the parameters arrive as
        // cancel then confirm, but the setters run confirm first.
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(context.getString(R.string.warm_prompt)).setContent(content).setDescribe(describe, checkBoxStatus).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * Mode 1 message with a caller-supplied title and a caller-chosen normalFlag; compared with
     * showMessage it only adds the flag.
     */
    @JvmStatic
    @NotNull
    public static final CommonDialog showFlagMessage(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable CommonDialog.DialogClickListener listener, boolean normalFlag) {
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(title).setContent(content).setListener(listener);
    }

    /**
     * 标题文字和提示内容
     */
    @NotNull
    public final CommonDialog showTitled(@NotNull Context context, @NotNull String title, @NotNull String content, @NotNull String confire, @Nullable CommonDialog.DialogClickListener listener) {
        // Mode 3 with a single confirm text and plain content; buildTitled builds the same dialog
        // but sets the content as HTML.
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContent(content).setConfirm(confire).setListener(listener);
    }

    /**
     * 标题文字和SpannableStringBuilder内容
     */
    @NotNull
    public final CommonDialog showSpannable(@NotNull Context context, @Nullable String title, @Nullable SpannableStringBuilder content, @Nullable CommonDialog.DialogClickListener listener) {
        // Mode 3 like showTitled, but with a spanned body and no confirm text set.
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContentSpanned(content).setListener(listener);
    }

    /**
     * Overloaded with the instance showAccountCreated of the same arity; Java picks this one when
     * the listener is a CommonDialog.DialogClickListener and the other for a
     * UserPasswordDialog.ButtonClickListener. This one is a plain mode 3 message with no user name
     * or password.
     */
    @JvmStatic
    @NotNull
    public static final CommonDialog showAccountCreated(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContent(content).setListener(listener);
    }

    /**
     * The account and password the app made for the user, with the buttons of UserPasswordDialog.
     */
    @NotNull
    public final UserPasswordDialog showAccountCreated(@NotNull Context context, @Nullable String userName, @Nullable String password, @Nullable UserPasswordDialog.ButtonClickListener listener) {
        // Passes false to create, while showGeneratedAccount passes true and also sets a title and
        // a fixed content text.
        return UserPasswordDialog.create(context, false).setUserName(userName).setPassword(password).setListener(listener);
    }

    /**
     * Same chain as showFlagMessage without a flag argument, so the two-argument create is used.
     */
    @JvmStatic
    @NotNull
    public static final CommonDialog showMessage(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent(content).setListener(listener);
    }

    /**
     * Mode 9 with HTML content and three button texts; the parameters arrive as confirm,
     * checkText, cancel, but the setters run confirm, cancel, check. showTwoButtons takes the same
     * arguments and differs only in using mode 8.
     */
    @NotNull
    public final CommonDialog showFiveButtons(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String confirm, @Nullable String checkText, @Nullable String cancel, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 9).setTitleText(title).setContentHtml(content).setConfirm(confirm).setCancelText(cancel).setCheckText(checkText).setListener(listener);
    }

    /**
     * Mode 11 with HTML content and only confirm and cancel texts; no check text is set.
     */
    @NotNull
    public final CommonDialog showFourButtons(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String confirm, @Nullable String cancel, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 11).setTitleText(title).setContentHtml(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * Identical to showFiveButtons apart from mode 8.
     */
    @NotNull
    public final CommonDialog showTwoButtons(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String confirm, @Nullable String checkText, @Nullable String cancel, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 8).setTitleText(title).setContentHtml(content).setConfirm(confirm).setCancelText(cancel).setCheckText(checkText).setListener(listener);
    }

    /**
     * Mode 1 with HTML content; cancel comes before confirm in the parameter list, the reverse of
     * showFourButtons, so swapping the arguments silently swaps the button labels.
     */
    @NotNull
    public final CommonDialog showAltButtons(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContentHtml(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * 悬浮菜单
     */
    @NotNull
    public final AttachListPopupView showAttachList(@NotNull Context context, @Nullable View view, @Nullable String[] strings, @Nullable int[] ints, @Nullable OnSelectListener selectListener) {
        // XPopup anchors the list to the given view; strings gives the item labels, ints the
        // matching icon resource ids, and selectListener receives the chosen position and text.
        // The popup is only built here; the caller must call show() on it.
        AttachListPopupView popupView = new XPopup.Builder(context).atView(view).asAttachList(strings, ints, selectListener);
        return popupView;
    }

    /**
     * 带有输入的对话框
     */
    @NotNull
    public final CommonDialog showInput(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String hint, @Nullable CommonDialog.DialogClickListener listener) {
        // Mode 6 with normalFlag true; content is shown as text and hint goes to setInputHintText.
        return CommonDialog.Companion.create(context, 6, true).setTitleText(title).setContent(content).setInputHintText(hint).setListener(listener);
    }

    /**
     * The buy dialogs grow by one text line each: this one sets two content lines,
     * showBottomThreeSeq adds a purchase introduction, and showBottomFourSeq also adds a third
     * content line. All three use BmBuyDialog mode 1.
     */
    @NotNull
    public final BmBuyDialog showBuyCharSeq(@NotNull Context context, @Nullable String title, @Nullable CharSequence contentOne, @Nullable CharSequence contentTwo, @Nullable String cancelText, @Nullable String confirmText, @Nullable BmBuyDialog.OnDialogClickListener onDialogClickListener) {
        return BmBuyDialog.Companion.create(context, 1).setTitleText(title).setContent(contentOne).setContentTwo(contentTwo).setConfirm(confirmText).setCancel(cancelText).setOnDialogClickListener(onDialogClickListener);
    }

    @NotNull
    public final BmBuyDialog showBottomThreeSeq(@NotNull Context context, @Nullable String title, @Nullable CharSequence contentOne, @Nullable CharSequence contentTwo, @Nullable CharSequence purchaseIntroduction, @Nullable String cancelText, @Nullable String confirmText, @Nullable BmBuyDialog.OnDialogClickListener onDialogClickListener) {
        return BmBuyDialog.Companion.create(context, 1).setTitleText(title).setContent(contentOne).setContentTwo(contentTwo).setPurchaseIntroduction(purchaseIntroduction).setConfirm(confirmText).setCancel(cancelText).setOnDialogClickListener(onDialogClickListener);
    }

    /**
     * Like showBottomThreeSeq, plus setContentThree between the second line and the introduction.
     */
    @NotNull
    public final BmBuyDialog showBottomFourSeq(@NotNull Context context, @Nullable String title, @Nullable CharSequence contentOne, @Nullable CharSequence contentTwo, @Nullable CharSequence contentThree, @Nullable CharSequence purchaseIntroduction, @Nullable String cancelText, @Nullable String confirmText, @Nullable BmBuyDialog.OnDialogClickListener onDialogClickListener) {
        return BmBuyDialog.Companion.create(context, 1).setTitleText(title).setContent(contentOne).setContentTwo(contentTwo).setContentThree(contentThree).setPurchaseIntroduction(purchaseIntroduction).setConfirm(confirmText).setCancel(cancelText).setOnDialogClickListener(onDialogClickListener);
    }

    /**
     * Spanned body with plain-string confirm and cancel; showSpannableTriple is the variant whose
     * button texts are spanned as well.
     */
    @NotNull
    public final CommonDialog showSpannableAlt(@NotNull Context context, @Nullable String title, @Nullable SpannableStringBuilder content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContentSpanned(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @NotNull
    public final CommonDialog showSpannableTriple(@NotNull Context context, @Nullable String title, @Nullable SpannableStringBuilder content, @Nullable SpannableStringBuilder left, @Nullable SpannableStringBuilder right, @Nullable CommonDialog.DialogClickListener listener) {
        // The left argument feeds setCancelSpanned and right feeds setConfirmSpanned, so the
        // argument order differs from the setter order.
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContentSpanned(content).setConfirmSpanned(right).setCancelSpanned(left).setListener(listener);
    }

    /**
     * Mode 3 single-confirm dialog like showTitled, but with nullable texts and a caller-chosen
     * normalFlag.
     */
    @NotNull
    public final CommonDialog showFlag(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener, boolean normalFlag) {
        return CommonDialog.Companion.create(context, 3, normalFlag).setTitleText(title).setContent(content).setConfirm(confirm).setListener(listener);
    }

    /**
     * 标题文字、提示内容、次要提示内容
     */
    @NotNull
    public final CommonDialog showSequence(@NotNull Context context, @NotNull String title, @NotNull String content, @Nullable CharSequence describeDrawable, int checkBoxStatus, @NotNull String confire, @Nullable CommonDialog.DialogClickListener listener) {
        // Mode 3 with one confirm text; describeDrawable and checkBoxStatus go together into
        // setDescribe, as in showWarmSequenceFlag.
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContent(content).setDescribe(describeDrawable, checkBoxStatus).setConfirm(confire).setListener(listener);
    }

    /**
     * 标题文字、提示内容、次要提示内容,带复选框
     */
    @NotNull
    public final CommonDialog showSequenceFlag(@NotNull Context context, @Nullable String title, @Nullable String describe, @Nullable CharSequence describeDrawable, int checkBoxStatus, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener, boolean normalFlag) {
        // Unlike showWarmSequenceFlag, the describe parameter fills the main content and
        // describeDrawable goes to setDescribeHtml, so the secondary text is set as HTML; the
        // title is caller-supplied.
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(title).setContent(describe).setDescribeHtml(describeDrawable, checkBoxStatus).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @NotNull
    public final CommonDialog showCharSeq(@NotNull Context context, @Nullable String title, @Nullable CharSequence content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        // Same chain as the instance buildTwoLine, but takes content as a CharSequence, so styled
        // text can be passed.
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @NotNull
    public final CommonDialog showBottomCharSeq(@NotNull Context context, @Nullable String title, @Nullable CharSequence content, @Nullable CharSequence describe, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        // Adds a second text block through setSubContent below the main content; otherwise like
        // showCharSeq.
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent(content).setSubContent(describe).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    @NotNull
    public final CommonDialog showCharSeqFlag(@NotNull Context context, @Nullable String title, @Nullable CharSequence content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener, boolean normalFlag) {
        // showCharSeq with a caller-chosen normalFlag passed to create.
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(title).setContent(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * 显示图片对话框
     */
    @NotNull
    public final ImageViewerPopupView showImageViewer(@NotNull Context context, @Nullable ImageView srcView, int index, @Nullable List<? extends Object> data, @NotNull final Function2<? super ImageViewerPopupView, ? super Integer, Unit> srcViewUpdateListener, @Nullable XPopupImageLoader imageLoader) {
        // XPopup invokes the lambda with the popup and the new position when the viewed page
        // changes, and it forwards both to the Kotlin Function2 through notifySrcViewUpdate. index
        // is the starting position in data. The cast to List<Object> changes only the static type;
        // generics are erased, so no element is copied or checked.
        ImageViewerPopupView popupView = new XPopup.Builder(context).asImageViewer(srcView, index, (List<Object>) data,
                (updatedPopupView, position) -> notifySrcViewUpdate(srcViewUpdateListener, updatedPopupView, position), imageLoader);
        return popupView;
    }

    /**
     * Invokes the Function2 and discards its Unit result; a null listener throws
     * NullPointerException here, at callback time, not when the viewer is built.
     */
    public static final void notifySrcViewUpdate(Function2<? super ImageViewerPopupView, ? super Integer, Unit> listener, ImageViewerPopupView popupView, int position) {
        listener.invoke(popupView, position);
    }

    @NotNull
    public final UserPasswordDialog showGeneratedAccount(@NotNull Context context, @NotNull String userName, @NotNull String password, @Nullable UserPasswordDialog.ButtonClickListener listener) {
        // The content text is a fixed Chinese literal rather than a string resource, so it does
        // not follow the app's locale, while the title does come from warm_prompt.
        return UserPasswordDialog.Companion.create(context, true).setTitleText(context.getString(R.string.warm_prompt)).setContentText("已为您自动分配用户名和密码，便于游戏内登录，建议您重新设置密码。").setUserName(userName).setPassword(password).setListener(listener);
    }

    /**
     * 显示圆形进度条对话框
     */
    @JvmStatic
    @NotNull
    public static final AlertDialog.Builder showProgress(@NotNull Context context, @Nullable String message) {
        // Uses the BMDialog theme; the method returns the builder, not a dialog, so the caller
        // must still call create() or show().
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.BMDialog);
        View contentView = View.inflate(context, R.layout.dialog_progress, null);
        // The layout must hold these two ids as a CommonProgressBar and a TextView; otherwise a
        // cast throws ClassCastException, or a missing view makes setText or start throw
        // NullPointerException.
        View findViewById = contentView.findViewById(R.id.id_cpb_dialog_progress_progress);
        CommonProgressBar commonProgressBar = (CommonProgressBar) findViewById;

        TextView text = (TextView) contentView.findViewById(R.id.id_tv_dialog_progress_tips);
        text.setText(message);
        // The spinner is started while building, before any dialog is shown.
        commonProgressBar.start();
        dialog.setView(contentView);
        // Each call inflates a fresh layout, so separate calls never share views.
        return dialog;
    }

    @NotNull
    public final PriceReminderDialog showFlagBottom(@NotNull Context context, @Nullable String title, @Nullable String introduction, @Nullable String contentText, @Nullable String inputText, boolean priceChecked, @Nullable PriceReminderDialog.OnDialogClickListener onDialogClickListener) {
        // PriceReminderDialog ends its chain in withListener rather than setListener; contentText
        // is set as HTML, inputText goes to setEtInputText and priceChecked to setTbPriceCheck.
        return PriceReminderDialog.companion.create(context).setTitleText(title).setIntroductionText(introduction).setContentHtml(contentText).setEtInputText(inputText).setTbPriceCheck(priceChecked).withListener(onDialogClickListener);
    }

    /**
     * Shared builder behind showWarmDialog: the warm_prompt title plus the content, confirm and
     * cancel texts, with normalFlag passed on to create.
     */
    @NotNull
    public final CommonDialog buildWarmPrompt(@NotNull Context context, @Nullable String content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener, boolean normalFlag) {
        return CommonDialog.Companion.create(context, 1, normalFlag).setTitleText(context.getString(R.string.warm_prompt)).setContent(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * Instance overload taking a DialogClickListener through setListener; the static overload of
     * the same name takes an OnDialogClickListener and wires it through setOnDialogClickListener.
     * Which one runs depends only on the declared type of the listener argument.
     */
    @NotNull
    public final CommonDialog buildTwoLine(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent(content).setConfirm(confirm).setCancelText(cancel).setListener(listener);
    }

    /**
     * Mode 7 with HTML content and only a confirm text.
     */
    @NotNull
    public final CommonDialog buildConfirm(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 7).setTitleText(title).setContentHtml(content).setConfirm(confirm).setListener(listener);
    }

    /**
     * Same as showTitled, except the content is set as HTML.
     */
    @NotNull
    public final CommonDialog buildTitled(@NotNull Context context, @NotNull String title, @NotNull String content, @NotNull String confire, @Nullable CommonDialog.DialogClickListener listener) {
        return CommonDialog.Companion.create(context, 3).setTitleText(title).setContentHtml(content).setConfirm(confire).setListener(listener);
    }


    /** 两个按钮的提示框，按钮的点击码交给 listener（2 取消，3 确定） */
    @NotNull
    public static CommonDialog buildTwoLine(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.OnDialogClickListener listener) {
        // Same chain as the instance buildTwoLine; only the listener setter differs.
        return CommonDialog.Companion.create(context, 1).setTitleText(title).setContent(content).setConfirm(confirm).setCancelText(cancel).setOnDialogClickListener(listener);
    }

    /** 与 buildTwoLine 同一个提示框 */
    @NotNull
    public static CommonDialog buildAltButtons(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.OnDialogClickListener listener) {
        // Resolves to the static buildTwoLine because the listener is an OnDialogClickListener.
        return buildTwoLine(context, title, content, cancel, confirm, listener);
    }

    /**
     * Counterpart of the overload above for DialogClickListener callers; it reaches the instance
     * buildTwoLine through the shared instance, since a static method has no receiver of its own.
     */
    @NotNull
    public static CommonDialog buildAltButtons(@NotNull Context context, @Nullable String title, @Nullable String content, @Nullable String cancel, @Nullable String confirm, @Nullable CommonDialog.DialogClickListener listener) {
        return instance.buildTwoLine(context, title, content, cancel, confirm, listener);
    }
}
