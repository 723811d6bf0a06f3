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
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OnekeyRegisterDialog extends BamenAbsKtDialog<OnekeyRegisterDialogBinding> {
    @NotNull
    public static final String PASSWORD_KEY = "key_password";
    @NotNull
    public static final String SAVE_PIC_DIR;
    public static final String SDCARD_ROOT;
    @NotNull
    public static final String USERNAME_KEY = "key_username";
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public Bundle args;

    public OnekeyRegisterDialog(@NotNull Context context, @Nullable Bundle args2) {
        super(context);
        this.args = args2;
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
        String str;
        if ("mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
            str = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            str = "/mnt/sdcard";
        }
        SDCARD_ROOT = str;
        StringBuilder sb = new StringBuilder();
        sb.append(SDCARD_ROOT);
        sb.append("/bmsq/savePic");
        SAVE_PIC_DIR = sb.toString();
    }

    private final void initView() {
        setCanceledOnTouchOutside(false);
        Bundle bundle = this.args;
        if (bundle != null) {
            String string = (bundle != null ? bundle.getString(USERNAME_KEY) : null);
            Bundle bundle2 = this.args;
            String string2 = (bundle2 != null ? bundle2.getString(PASSWORD_KEY) : null);
            OnekeyRegisterDialogBinding usernameBinding = (OnekeyRegisterDialogBinding) getBinding();
            TextView textView = usernameBinding != null ? usernameBinding.showUsernameText : null;
            if (textView != null) {
                String string3 = getContext().getResources().getString(R.string.register_success_username);
                Object[] objArr = {string};
                String format = String.format(string3, Arrays.copyOf(objArr, objArr.length));
                textView.setText(format);
            }
            OnekeyRegisterDialogBinding passwordBinding = (OnekeyRegisterDialogBinding) getBinding();
            TextView textView2 = passwordBinding != null ? passwordBinding.showPasswordText : null;
            if (textView2 != null) {
                String string4 = getContext().getResources().getString(R.string.register_success_password);
                Object[] objArr2 = {string2};
                String format2 = String.format(string4, Arrays.copyOf(objArr2, objArr2.length));
                textView2.setText(format2);
            }
        }
        OnekeyRegisterDialogBinding closeBinding = (OnekeyRegisterDialogBinding) getBinding();
        if (closeBinding != null) {
            TextView textView3 = closeBinding.iKnowText;
            if (textView3 != null) {
                textView3.setOnClickListener(view -> dismiss());
            }
        }
        OnekeyRegisterDialogBinding saveBinding = (OnekeyRegisterDialogBinding) getBinding();
        if (saveBinding != null) {
            TextView textView4 = saveBinding.saveToAlbumText;
            if (textView4 != null) {
                textView4.setOnClickListener(view -> saveScreen());
            }
        }
    }

    private final void saveCustomViewBitmap(Context context, View view, String str) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SAVE_PIC_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(SAVE_PIC_DIR, str);
        if (!file2.exists()) {
            try {
                file2.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // let the media scanner pick up the saved picture
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file2));
                context.sendBroadcast(intent);
                ToastHelper.INSTANCE.showResToast(context, R.string.save_success);
            } catch (IOException e) {
                e.printStackTrace();
                ToastHelper.INSTANCE.showResToast(context, R.string.save_failed);
            }
        }
    }

    private final void saveScreen() {
        Window window2 = getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                Context context = getContext();
                saveCustomViewBitmap(context, decorView, System.currentTimeMillis() + ".png");
            }
        }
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
        OnekeyRegisterDialogBinding animationBinding = (OnekeyRegisterDialogBinding) getBinding();
        if (animationBinding != null) {
            LinearLayout linearLayout = animationBinding.containerLayout;
            if (linearLayout != null) {
                linearLayout.startAnimation(loadAnimation);
            }
        }
    }
}
