/*
 * Shows a popup for a game whose download has finished, with a title, app name, icon, status text
 * and a start button. The constructor hides the title bar, makes the window background
 * transparent, inflates the layout, looks up its views and attaches the two click handlers.
 * Callers fill the views through setters that return the dialog, so calls can be chained, and they
 * register Kotlin function callbacks for the close and start buttons. Each button runs its
 * callback with the dialog and then dismisses it. The create factories build the dialog, and by
 * default it closes on an outside touch.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;

import app.util.ImageLoaderUtils;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下载游戏完成弹窗
 */
public final class GameLoadedDialog extends Dialog{
    /**
     * Holds the create factories; Java callers reach them through this field or through the static
     * create methods that forward to it.
     */
    @NotNull
    public static final Companion Companion = new Companion();
    public TextView titleView;
    public TextView appNameView;
    public ImageView appIconView;
    public ImageView closeView;
    public TextView startView;
    public TextView downloadCompleteView;
    /**
     * Called with this dialog when the close or start button is clicked, before the dialog
     * dismisses itself; while null, a click only dismisses.
     */
    public Function1<? super GameLoadedDialog, Unit> closeListener;
    public Function1<? super GameLoadedDialog, Unit> jumpListener;
    /**
     * Fixed at construction and applied once in bindViews, so changing the behaviour later means
     * calling setCanceledOnTouchOutside directly.
     */
    public final boolean canceledOnTouchOutside;
    /**
     * The inflated root view, kept so that show can ask it for a new layout pass.
     */
    @NotNull
    public final View contentView;

    @JvmStatic
    @NotNull
    public static final GameLoadedDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
        return Companion.create(context, canceledOnTouchOutside);
    }

    @JvmStatic
    @NotNull
    public static final GameLoadedDialog create(@NotNull Context context) {
        return Companion.create(context);
    }


    /**
     * Order matters here: requestWindowFeature must run before setContentView or Android throws,
     * and bindViews must come after setContentView because findViewById searches the content just
     * set.
     */
    public GameLoadedDialog(Context context, boolean canceledOnTouchOutside){
        super(context);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        if (getWindow() != null) {
            Window window = this.getWindow();
            if (window != null) {
                // A fully transparent background, so only the layout's own background shows
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Inflated with a null parent, so the root's layout attributes from XML are not applied
        // during inflation.
        View inflate = View.inflate(context, R.layout.dialog_game_loaded, null);
        this.contentView = inflate;
        setContentView(this.contentView);
        this.bindViews();
        this.setListeners();

    }

    private final void bindViews() {
        // A lookup gives null when the layout lacks that id, which is why setListeners and each
        // setter check the field before using it.
        this.titleView = (TextView)this.findViewById(R.id.tv_title);
        this.appNameView = (TextView)this.findViewById(R.id.item_app_name);
        this.appIconView = (ImageView)this.findViewById(R.id.item_app_icon);
        this.closeView = (ImageView)this.findViewById(R.id.iv_close);
        this.downloadCompleteView = (TextView)this.findViewById(R.id.item_download_complete);
        this.startView = (TextView)this.findViewById(R.id.tv_start);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    }

    /**
     * Both handlers forward to the static click methods with this dialog; a button view that was
     * not found simply gets no handler.
     */
    private final void setListeners() {
        ImageView closeButton = this.closeView;
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    GameLoadedDialog.onCloseClick(GameLoadedDialog.this, it);
                }
            });
        }

        TextView startButton = this.startView;
        if (startButton != null) {
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    GameLoadedDialog.onJumpClick(GameLoadedDialog.this, it);

                }
            });
        }

    }

    public final boolean getCanceledOnTouchOutside() {
        return this.canceledOnTouchOutside;
    }

    @NotNull
    public final GameLoadedDialog setAppIcon(@Nullable String url) {
        ImageView appIcon = this.appIconView;
        if (appIcon != null) {
            ImageLoaderUtils.loadUrl(this.getContext(), url, appIcon);
        }
        return this;
    }

    @NotNull
    public final GameLoadedDialog setAppName(@Nullable String name){
        TextView appName = this.appNameView;
        if (appName != null) {
            appName.setText(name);
        }

        return this;
    }

    @Nullable
    public final Function1 getCloseListener() {
        return  closeListener;
    }

    /**
     * Writes the same field as setOnCloseClickListener, which differs only in returning the dialog
     * for chaining.
     */
    public final void setCloseListener(@Nullable Function1 listener) {
        this.closeListener = listener;
    }

    @Nullable
    public final Function1 getJumpListener() {
        return jumpListener;
    }

    public final void setJumpListener(@Nullable Function1 listener) {
        this.jumpListener = listener;
    }

    @NotNull
    public final GameLoadedDialog setDownloadInfo(@Nullable String keyWord) {
        TextView downloadComplete = this.downloadCompleteView;
        if (downloadComplete != null) {
            downloadComplete.setText(keyWord);
        }
        return this;
    }

    @NotNull
    public final GameLoadedDialog setStart(@Nullable String start){
        TextView startButton = this.startView;
        if (startButton != null) {
            startButton.setText(start);
        }
        return this;
    }

    @NotNull
    public final GameLoadedDialog setTitle(@Nullable String title) {
        TextView titleText = this.titleView;
        if (titleText != null) {
            titleText.setText(title);
        }

        return this;
    }

    @NotNull
    public final GameLoadedDialog setOnCloseClickListener(@Nullable Function1 listener) {
        this.closeListener = listener;
        return this;
    }

    @NotNull
    public final GameLoadedDialog setOnJumpClickListener(@Nullable Function1 listener) {
        this.jumpListener = listener;
        return this;
    }

    /**
     * Requests a new layout of the content before showing, so views changed by the setters after
     * construction are measured again.
     */
    @Override
    public void show() {
        this.contentView.requestLayout();
        super.show();
    }

    /**
     * Runs the jump callback first, while the dialog is still showing, then dismisses whether or
     * not a callback was set; the clicked view is not used.
     */
    public static final void onJumpClick(GameLoadedDialog dialog, View view) {
        Function1<? super GameLoadedDialog, Unit> listener = dialog.jumpListener;
        if (listener != null) {
            listener.invoke(dialog);
        }

        dialog.dismiss();

    }

    /**
     * Same sequence as onJumpClick but with the close callback: callback first if present, then
     * dismiss in every case.
     */
    public static final void onCloseClick(GameLoadedDialog dialog, View view) {
        Function1<? super GameLoadedDialog, Unit> listener = dialog.closeListener;
        if (listener != null) {
            listener.invoke(dialog);
        }

        dialog.dismiss();
    }

    public static final class Companion {

        @JvmStatic
        @NotNull
        public final GameLoadedDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
            return new GameLoadedDialog(context, canceledOnTouchOutside);
        }

        @JvmStatic
        @NotNull
        public final GameLoadedDialog create(@NotNull Context context){
            // Uses true, so this dialog closes when the user touches outside it.
            return new GameLoadedDialog(context, true);
        }

    }
}
