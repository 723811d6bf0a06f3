/*
 * Shows the username and password of a newly registered account, taken from a Bundle, and lets the
 * user either close the dialog or save a picture of it. The constructor sets the content view from
 * the base class binding and then calls initView, which fills in the two texts and wires the two
 * buttons. Saving draws the dialog window into a PNG under SAVE_PIC_DIR and asks the media scanner
 * to index it. It then plays an animation on the container and dismisses the dialog when the
 * animation ends.
 */
package ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import app.util.ToastHelper;

import app.base.BamenAbsKtDialog;
import app.databinding.OnekeyRegisterDialogBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OnekeyRegisterDialog extends BamenAbsKtDialog<OnekeyRegisterDialogBinding> {
    /**
     * PASSWORD_KEY and USERNAME_KEY are the Bundle keys read in initView; callers must store the
     * credentials as strings under these names.
     */
    @NotNull
    public static final String PASSWORD_KEY = "key_password";
    @NotNull
    public static final String SAVE_PIC_DIR;
    public static final String SDCARD_ROOT;
    @NotNull
    public static final String USERNAME_KEY = "key_username";
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Read only by initView during construction, so calling setArgs later does not change the
     * texts already shown.
     */
    @Nullable
    public Bundle args;

    public OnekeyRegisterDialog(@NotNull Context context, @Nullable Bundle args2) {
        super(context);
        this.args = args2;
        // If the binding or its root is null, the content view is left unset.
        ViewDataBinding binding = (OnekeyRegisterDialogBinding) getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                setContentView(root);
            }
        }
        initView();
    }

    @Nullable
    public final Bundle getArgs() {
        return this.args;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        // Overrides the base class hook with this dialog's layout resource.
        return Integer.valueOf(R.layout.dialog_onekey_register);
    }

    public final void setArgs(@Nullable Bundle bundle) {
        this.args = bundle;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        String sdcardRoot;
        // The storage state is compared case-insensitively with "mounted"; any other state falls
        // back to the fixed path. Either way, a root R gives a picture folder of R/bmsq/savePic.
        if ("mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
            sdcardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            sdcardRoot = "/mnt/sdcard";
        }
        SDCARD_ROOT = sdcardRoot;
        StringBuilder sb = new StringBuilder();
        sb.append(SDCARD_ROOT);
        sb.append("/bmsq/savePic");
        SAVE_PIC_DIR = sb.toString();
    }

    private final void initView() {
        setCanceledOnTouchOutside(false);
        Bundle bundle = this.args;
        if (bundle != null) {
            // A missing key yields null, which is passed to the format call as is.
            String username = (bundle != null ? bundle.getString(USERNAME_KEY) : null);
            Bundle bundle2 = this.args;
            String password = (bundle2 != null ? bundle2.getString(PASSWORD_KEY) : null);
            OnekeyRegisterDialogBinding usernameBinding = (OnekeyRegisterDialogBinding) getBinding();
            TextView usernameText = usernameBinding != null ? usernameBinding.showUsernameText : null;
            if (usernameText != null) {
                // The localized strings serve as format patterns, and the value is substituted
                // into them.
                usernameText.setText(String.format(getContext().getResources().getString(R.string.register_success_username), username));
            }
            OnekeyRegisterDialogBinding passwordBinding = (OnekeyRegisterDialogBinding) getBinding();
            TextView passwordText = passwordBinding != null ? passwordBinding.showPasswordText : null;
            if (passwordText != null) {
                passwordText.setText(String.format(getContext().getResources().getString(R.string.register_success_password), password));
            }
        }
        OnekeyRegisterDialogBinding closeBinding = (OnekeyRegisterDialogBinding) getBinding();
        if (closeBinding != null) {
            TextView iKnowText = closeBinding.iKnowText;
            if (iKnowText != null) {
                // Closes the dialog without saving anything.
                iKnowText.setOnClickListener(view -> dismiss());
            }
        }
        OnekeyRegisterDialogBinding saveBinding = (OnekeyRegisterDialogBinding) getBinding();
        if (saveBinding != null) {
            TextView saveText = saveBinding.saveToAlbumText;
            if (saveText != null) {
                saveText.setOnClickListener(view -> saveScreen());
            }
        }
    }

    private final void saveCustomViewBitmap(Context context, View view, String fileName) {
        // The bitmap size comes from the view's laid-out size, so saving needs the dialog to be
        // shown; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SAVE_PIC_DIR);
        if (!file.exists()) {
            // This also creates any missing parent folders. If that fails, createNewFile below
            // throws IOException and the failure toast is shown.
            file.mkdirs();
        }
        File picFile = new File(SAVE_PIC_DIR, fileName);
        // If a file of the same name already exists, it is left untouched and the method returns
        // without any toast.
        if (!picFile.exists()) {
            try {
                picFile.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(picFile);
                try {
                    // PNG is lossless, so the encoder ignores the quality value of 100. The
                    // finally block closes the stream even if compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // let the media scanner pick up the saved picture
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(picFile));
                context.sendBroadcast(intent);
                // The success toast appears only after the stream is closed and the scan is
                // requested; any IOException along the way shows the failure toast instead.
                ToastHelper.INSTANCE.showResToast(context, R.string.save_success);
            } catch (IOException e) {
                e.printStackTrace();
                ToastHelper.INSTANCE.showResToast(context, R.string.save_failed);
            }
        }
    }

    private final void saveScreen() {
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                Context context = getContext();
                // The whole decor view is captured, so the picture covers the dialog window. The
                // file name is the current time in milliseconds plus .png.
                saveCustomViewBitmap(context, decorView, System.currentTimeMillis() + ".png");
            }
        }
        // The animation starts after the capture, so it does not appear in the picture. The dialog
        // is dismissed when it ends, whether or not saving worked.
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.save_pic_anim);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(@NotNull Animation animation) {
                OnekeyRegisterDialog.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(@NotNull Animation animation) {
            }

            @Override
            public void onAnimationStart(@NotNull Animation animation) {
            }
        });
        // If the binding or the container is null, the animation never runs and the dialog stays
        // open.
        OnekeyRegisterDialogBinding animationBinding = (OnekeyRegisterDialogBinding) getBinding();
        if (animationBinding != null) {
            LinearLayout linearLayout = animationBinding.containerLayout;
            if (linearLayout != null) {
                linearLayout.startAnimation(loadAnimation);
            }
        }
    }
}
