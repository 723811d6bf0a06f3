/*
 * Shows a full-width reply box pinned to the bottom of the screen, where the user types text and
 * attaches up to 9 photos, then hands both to the caller's sendComment. onCreateView inflates the
 * binding and runs setupViews, which sets the hint, prepares the photo view and wires the picture
 * and post buttons. onStart then makes the window transparent, bottom-anchored and resized for the
 * keyboard. onActivityResult forwards results to the pick view, and getPhotoPaths reads the chosen
 * photos from it. Posting checks the network, rejects empty or digit-only text, passes the photos
 * and raw text to sendComment, then dismisses.
 */
package app.appdetails.tabs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.torvenix.pellanix.appcenter.R;

import app.ui.binding.ReplyCommentDialogBinding;
import permission.AllFilesAccessUtils;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.core.common.base.picker.PhotoPicker;
import com.torvenix.pellanix.library.utils.StringFormatUtils;
import app.util.NetworkUtils;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.jsoup.internal.StringUtil;

public final class ReplyCommentDialog extends DialogFragment {

    /**
     * Placeholder for the empty input. It is set once in the constructor and applied in
     * setupViews.
     */
    @NotNull
    public final String hint;

    /**
     * Assigned in onCreateView. Every read checks it and throws an uninitialized-property
     * exception while it is still null.
     */
    public ReplyCommentDialogBinding binding;

    @NotNull
    public final Function2<ArrayList<String>, String, Unit> sendComment;

    private final class PostCommentsClick
        extends Lambda
        implements Function1 {

        /**
         * Context captured in setupViews, used for the network check and the toasts.
         */
        private final Context context;

        /**
         * Checks run in the order network, emptiness, digits-only. The first one that fails shows
         * a toast and returns, leaving the dialog open so the user can edit.
         */
        public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");

            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastHelper.showToast(context, getString(R.string.network_connected_timeout));
                return;
            }

            ArrayList<String> photoPathList = ReplyCommentDialog.this.getPhotoPaths();
            ReplyCommentDialogBinding replyCommentDialogBinding = ReplyCommentDialog.this.binding;
            if (replyCommentDialogBinding == null) {
                // This call throws, so the null assignment after it is never reached. The same
                // pattern recurs at every binding read in this class.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                replyCommentDialogBinding = null;
            }

            final String s = String.valueOf(replyCommentDialogBinding.commentEdit.getText());
            // Empty means the text is nothing but space characters (only ' ' is removed) and there
            // are no photos. Example: "   " with 2 photos passes, while "   " with no photos is
            // rejected.
            if (TextUtils.isEmpty(s.replace(" ", ""))
                && (photoPathList == null || photoPathList.size() == 0)) {
                ToastHelper.showToast(context, getString(R.string.comment_content_null));
                return;
            }

            // content and reg serve only the digits check. The callback below still receives the
            // original s, not these processed forms.
            String content = StringFormatUtils.replaceLineBlanks(s);
            Intrinsics.checkNotNullExpressionValue(content, "replaceLineBlanks(etReplyContent)");
            final String reg = StringFormatUtils.stringTokenizer(content);
            Intrinsics.checkNotNullExpressionValue(reg, "stringTokenizer(content)");
            // Text that is only digits is rejected.
            if (!TextUtils.isEmpty(s.replace(" ", "")) && StringUtil.isNumeric(reg)) {
                ToastHelper.showToast(context, "评论不能为纯数字");
                return;
            }

            // The photo list is read from the pick view again here instead of reusing
            // photoPathList.
            ReplyCommentDialog.this.sendComment.invoke(ReplyCommentDialog.this.getPhotoPaths(), s);
            ReplyCommentDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
        }

        PostCommentsClick(Context context) {
            super(1);
            this.context = context;
        }
    }

    private final class SelectPictureClick
        extends Lambda
        implements Function1 {

        private final Context context;

        public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Opens the picker only after the permission request succeeds; at most 9 photos.
            AllFilesAccessUtils.requestAllFilesAccess$default(AllFilesAccessUtils.instance, context, new Function0() {
                    // Example: with 4 photos already chosen, the picker allows 5 more. With 9 it
                    // does not open, and a toast appears instead. A null list counts as 0.
                    public void invokePicker() {
                        ArrayList photoPaths = ReplyCommentDialog.this.getPhotoPaths();
                        if (photoPaths != null && photoPaths.size() == 9) {
                            ToastHelper.showToast(context, "已选了9张图片");
                        } else {
                            PhotoPicker.from(ReplyCommentDialog.this.getActivity()).maxSelectable(9 - (photoPaths == null ? 0 : photoPaths.size())).forResult(MultiPickResultView.REQUEST_CODE_PICK);
                        }
                    }

                    @Override
                    public Object invoke() {
                        this.invokePicker();
                        return Unit.INSTANCE;
                    }
                }, (Function0) null, 4, (Object) null);
        }

        @Override
        public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
        }

        SelectPictureClick(Context context) {
            super(1);
            this.context = context;
        }
    }

    /**
     * Binds views only when a context is available. The show listener further down is registered
     * either way.
     */
    private final void setupViews() {
        Context context = this.getContext();

        if (context != null) {
            ReplyCommentDialogBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            binding.commentEdit.setHint(this.hint);
            binding = this.binding;
            ReplyCommentDialogBinding replyCommentDialogBinding = null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // 9 matches the cap enforced in SelectPictureClick. The other arguments are passed as
            // given.
            binding.pickResultView.init(this.getActivity(), 2, (ArrayList) null, 9);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            binding.pickResultView.setDeleteDrawable(R.drawable.ic_new_delete);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            AppCompatImageView imageView = binding.pickImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSelectPicture");
            // 400L is handed to clickNoRepeat as its repeat interval. The post button below uses
            // the same value.
            ViewClickUtils.clickNoRepeat(imageView, 400L, new SelectPictureClick(context));
            replyCommentDialogBinding = this.binding;
            if (replyCommentDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                replyCommentDialogBinding = null;
            }

            AppCompatButton appCompatButton = replyCommentDialogBinding.submitButton;
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.tvPostComments");
            ViewClickUtils.clickNoRepeat(appCompatButton, 400L, new PostCommentsClick(context));
        }

        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Deferred to the show event, so the edit field is focused and the keyboard requested
            // once the dialog window is on screen.
            dialog.setOnShowListener((di) -> {
                 focusInputAndShowKeyboard(this, di);
            });
        }
    }

    /**
     * Takes the fragment explicitly. The DialogInterface argument is not used. It makes the edit
     * field focusable, focuses it, and asks the input method to toggle the keyboard.
     */
    public static final void focusInputAndShowKeyboard(ReplyCommentDialog dialogFragment, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        ReplyCommentDialogBinding binding = dialogFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.commentEdit.setFocusable(true);
        binding = dialogFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.commentEdit.setFocusableInTouchMode(true);
        binding = dialogFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.commentEdit.requestFocus();
        binding = dialogFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        Object service = binding.commentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager manager;
        // If the service is missing or of another type, manager is null and the keyboard step is
        // skipped.
        if (service instanceof InputMethodManager) {
            manager = (InputMethodManager) service;
        } else {
            manager = null;
        }

        if (manager != null) {
            // toggleSoftInput shows the keyboard if hidden and hides it if shown. 0 means no show
            // flags.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Returns whatever list the pick view holds. Callers in this class treat null and empty alike.
     */
    private final ArrayList<String> getPhotoPaths() {
        ReplyCommentDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.pickResultView.getPhotos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards every result without filtering, passing requestCode, resultCode and data to the
        // pick view unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        ReplyCommentDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.pickResultView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Combined with the full-screen dialog theme.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        // Saved state means the system re-created this dialog without its sendComment.
        if (savedInstanceState != null) {
            this.dismiss();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. setupViews then runs on the fresh views before the root is
        // returned.
        this.binding = ReplyCommentDialogBinding.inflate(inflater);
        this.setupViews();
        // Only the slide animation is set here. onStart sets the remaining window attributes.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.BottomAnimStyle);
            }
        }

        ReplyCommentDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // A transparent background removes the window's default backdrop, so only the layout
            // draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (window != null) {
            // The window shrinks to keep the input above the
            // keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Full-width sheet anchored to the bottom of the screen.
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        // Each attribute step is guarded separately. With no window, every step is skipped and
        // nothing changes.
        if (params != null) {
            params.gravity = Gravity.BOTTOM;
        }

        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        if (window != null) {
            // Re-applies the edited parameters so the gravity and size take effect.
            window.setAttributes(params);
        }

    }

    @NotNull
    public final String getHint() {
        return this.hint;
    }

    /**
     * The hint is shown in the empty input. sendComment is called from PostCommentsClick only
     * after all checks pass.
     */
    public ReplyCommentDialog(@NotNull String hint, @NotNull Function2<? super ArrayList<String>, ? super String, Unit> sendComment) {
        super();
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(sendComment, "sendComment");
        this.hint = hint;
        // Widening is sound, because a function that accepts supertypes of ArrayList<String> and
        // String also accepts those exact types.
        this.sendComment = (Function2) sendComment;
    }

    /**
     * For the fragment manager alone, which re-creates a shown dialog this way (rotation, process
     * restore). The hint and sendComment are lost then, so onCreate closes the dialog.
     */
    public ReplyCommentDialog() {
        this("", (photoPaths, text) -> Unit.INSTANCE);
    }

}
