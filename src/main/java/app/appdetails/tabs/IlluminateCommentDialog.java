/*
 * Shows a bottom sheet of comment moderation choices and reports the user's pick to the caller as
 * one of four string keys. The caller passes a listener and two flags. onCreateDialog inflates the
 * layout, places it in the sheet with a transparent container, and then runs setupViews, which
 * uses the flags to show or hide option rows and gives each row a click handler. Tapping an option
 * calls the listener with its key and then dismisses the sheet. The close icon only dismisses, and
 * the rules text opens a web page without calling the listener.
 */
package app.appdetails.tabs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvenix.pellanix.appcenter.R;

import app.ui.binding.IlluminateCommentDialogBinding;
import app.util.ArouterUtils;
import app.util.ViewClickUtils;
import app.core.base.config.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IlluminateCommentDialog extends BottomSheetDialogFragment {

    /**
     * When true, setupViews leaves only the cancel option (titleText) and the middle divider
     * visible. It is applied after showEssenceLayout, so it overrides it.
     */
    public final boolean showReplyLayout;

    /**
     * When true, setupViews shows the top divider and the selected-replies option (confirmText)
     * and hides the other option rows.
     */
    public final boolean showEssenceLayout;

    /**
     * Set in onCreateDialog and null before that. setupViews does nothing while it is null.
     */
    @Nullable
    public IlluminateCommentDialogBinding binding;

    /**
     * Receives one of the four key constants below when an option is tapped, each time before the
     * sheet is dismissed.
     */
    @NotNull
    public final Function1<String, Unit> clickListener;

    /**
     * Keys passed to clickListener, one per option row. Each option click handler below sends
     * exactly one of them.
     */
    @NotNull
    public static final String DIVINE_COMMENTARY = "divine_commentary";

    @NotNull
    public static final String ESSENCE_COMMENTS = "essence_comments";

    @NotNull
    public static final String SELECTED_REPLIES = "selected_replies";

    @NotNull
    public static final String CANCEL_ILLUMINATION = "cancel_illumination";

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    // Opens the comment rules page in the web view.
    public static final class OpenRulesClick
        extends Lambda
        implements Function1 {

        /**
         * Kept as one shared instance because it captures nothing from the dialog, unlike the
         * inner click classes below, which reach the dialog through IlluminateCommentDialog.this.
         */
        public static final OpenRulesClick INSTANCE = new OpenRulesClick();

        public final void openRules(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Bundle bd = new Bundle();
            bd.putString("url", AppConfig.commentRemarkUrl);
            ArouterUtils.navigator.navigateWithBundle(bd, "/webModule/WebViewActivity");
        }

        @Override
        public Object invoke(Object it) {
            this.openRules((View) it);
            return Unit.INSTANCE;
        }

        public OpenRulesClick() {
            super(1);
        }
    }

    /**
     * Inner (non-static) class, so each instance reaches the dialog's listener and dismiss through
     * the enclosing instance. The three option handlers that follow work the same way, each with
     * its own key.
     */
    private final class DivineCommentaryClick
        extends Lambda
        implements Function1 {

        public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The listener runs before dismiss, while the fragment is still attached.
            IlluminateCommentDialog.this.getClickListener().invoke(IlluminateCommentDialog.DIVINE_COMMENTARY);
            IlluminateCommentDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
        }

        DivineCommentaryClick() {
            super(1);
        }
    }

    private final class EssenceCommentsClick
        extends Lambda
        implements Function1 {

        public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            IlluminateCommentDialog.this.getClickListener().invoke(IlluminateCommentDialog.ESSENCE_COMMENTS);
            IlluminateCommentDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
        }

        EssenceCommentsClick() {
            super(1);
        }
    }

    private final class SelectedRepliesClick
        extends Lambda
        implements Function1 {

        public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            IlluminateCommentDialog.this.getClickListener().invoke(IlluminateCommentDialog.SELECTED_REPLIES);
            IlluminateCommentDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
        }

        SelectedRepliesClick() {
            super(1);
        }
    }

    private final class CancelIlluminationClick
        extends Lambda
        implements Function1 {

        public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            IlluminateCommentDialog.this.getClickListener().invoke(IlluminateCommentDialog.CANCEL_ILLUMINATION);
            IlluminateCommentDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
        }

        CancelIlluminationClick() {
            super(1);
        }
    }

    /**
     * Closes without calling clickListener, so a plain close delivers no key to the caller.
     */
    private final class CloseDialogClick
        extends Lambda
        implements Function1 {

        public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            IlluminateCommentDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object it) {
            this.onClick((View) it);
            return Unit.INSTANCE;
        }

        CloseDialogClick() {
            super(1);
        }
    }

    /**
     * Has no members beyond its constructors. The key constants live on the outer class.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Runs only after the root view is inside the dialog. With neither flag set, every row keeps
     * the visibility it was inflated with.
     */
    private final void setupViews() {
        IlluminateCommentDialogBinding binding = this.binding;
        if (binding != null) {
            // When both flags are set, the second block's visibility wins.
            if (showEssenceLayout) {
                binding.topDivider.setVisibility(View.VISIBLE);
                binding.contentText.setVisibility(View.GONE);
                binding.bottomDivider.setVisibility(View.GONE);
                binding.leftText.setVisibility(View.GONE);
                binding.confirmText.setVisibility(View.VISIBLE);
                binding.middleDivider.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
            }
            // Example: with both flags true, the first block shows confirmText and topDivider,
            // then this block hides them again and shows titleText and middleDivider. Only the
            // cancel option remains.
            if (showReplyLayout) {
                binding.topDivider.setVisibility(View.GONE);
                binding.contentText.setVisibility(View.GONE);
                binding.bottomDivider.setVisibility(View.GONE);
                binding.leftText.setVisibility(View.GONE);
                binding.confirmText.setVisibility(View.GONE);
                binding.middleDivider.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
            }

            // Handlers are attached to every row, whatever its visibility. Rows set to GONE are
            // not drawn, so they cannot be tapped.
            AppCompatTextView textView = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvCommentRules");
            ViewClickUtils.setSafeClick(textView, OpenRulesClick.INSTANCE);
            textView = binding.contentText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDivineCommentary");
            ViewClickUtils.setSafeClick(textView, new DivineCommentaryClick());
            textView = binding.leftText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvEssenceComments");
            ViewClickUtils.setSafeClick(textView, new EssenceCommentsClick());
            textView = binding.confirmText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvSelectedReplies");
            ViewClickUtils.setSafeClick(textView, new SelectedRepliesClick());
            textView = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvCancelIllumination");
            ViewClickUtils.setSafeClick(textView, new CancelIlluminationClick());
            AppCompatImageView closeView = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(closeView, "ivClose");
            ViewClickUtils.setSafeClick(closeView, new CloseDialogClick());
        }
    }

    @Nullable
    public final IlluminateCommentDialogBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@Nullable IlluminateCommentDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding is inflated here rather than in onCreateView, and its root is set straight
        // into the dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        this.binding = IlluminateCommentDialogBinding.inflate(this.getLayoutInflater());
        Context context = this.getContext();
        // Without a context, the binding is still inflated but never attached, and setupViews is
        // skipped, so no click handlers are set.
        if (context != null) {
            View rootView = this.binding != null ? this.binding.getRoot() : null;
            if (rootView != null) {
                dialog.setContentView(rootView);
                // After setContentView, the root's parent is the container supplied by the bottom
                // sheet dialog. That is why this lookup must follow that call.
                ViewParent parHolderView = rootView.getParent();
                if (parHolderView != null) {
                    // Clear the bottom sheet container's default background.
                    ((View) parHolderView).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                }

                // Runs only once the root is in the dialog, so visibility and handlers apply to
                // the views actually shown.
                this.setupViews();
            }
        }

        return dialog;
    }

    @NotNull
    public final Function1<String, Unit> getClickListener() {
        return this.clickListener;
    }

    /**
     * The flags choose which option rows setupViews shows; see setupViews for the case where both
     * are true.
     */
    public IlluminateCommentDialog(@NotNull Function1<? super String, Unit> clickListener, boolean showReplyLayout, boolean showEssenceLayout) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // Widening the listener type is sound, because a function that accepts any supertype of
        // String also accepts String.
        this.clickListener = (Function1) clickListener;
        this.showReplyLayout = showReplyLayout;
        this.showEssenceLayout = showEssenceLayout;
    }

    /**
     * For the fragment manager alone, which re-creates a shown sheet this way (rotation, process
     * restore). The listener is lost then, so onCreate closes the sheet.
     */
    public IlluminateCommentDialog() {
        this(key -> Unit.INSTANCE, false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state means the system re-created this sheet without its listener.
        if (savedInstanceState != null) {
            this.dismiss();
        }
    }

}
