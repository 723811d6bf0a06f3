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

import app.databinding.DialogOnekeyRegisterBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import o.e3.x.s1;
import o.e3.x.w_2;
import o.i0;
import o.n3.b0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0016\u0018\0 \u00172\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0017B\u0017\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006¢\u0006\u0002\u0010\u0007J\r\u0010\f\u001a\u00020\rH\u0016¢\u0006\u0002\u0010\u000eJ\b\u0010\u000f\u001a\u00020\u0010H\u0002J \u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0002J\b\u0010\u0016\u001a\u00020\u0010H\u0002R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b¨\u0006\u0018"}, d2 = {"Lcom/torvenix/pellanix/basecommons/weight/OnekeyRegisterDialog;", "Lcom/torvenix/pellanix/basecommons/weight/BamenAbsKtDialog;", "Lcom/torvenix/pellanix/basecommons/databinding/DialogOnekeyRegisterBinding;", "context", "Landroid/content/Context;", "args", "Landroid/os/Bundle;", "(Landroid/content/Context;Landroid/os/Bundle;)V", "getArgs", "()Landroid/os/Bundle;", "setArgs", "(Landroid/os/Bundle;)V", "getLayoutId", "", "()Ljava/lang/Integer;", "initView", "", "saveCustomViewBitmap", "contentView", "Landroid/view/View;", "fileName", "", "saveScreen", "Companion", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public class OnekeyRegisterDialog extends BamenAbsKtDialog<DialogOnekeyRegisterBinding> {
    @d_2
    public static final String PASSWORD_KEY = "key_password";
    @d_2
    public static final String SAVE_PIC_DIR;
    public static final String SDCARD_ROOT;
    @d_2
    public static final String USERNAME_KEY = "key_username";
    @d_2
    public static final Companion companion = new Companion((w_2) null);
    @e_2
    public Bundle args;

    public OnekeyRegisterDialog(@d_2 Context context, @e_2 Bundle args2) {
        super(context);
        this.args = args2;
        ViewDataBinding binding = (DialogOnekeyRegisterBinding) getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                setContentView(root);
            }
        }
        initView();
    }

    @e_2
    public final Bundle getArgs() {
        return this.args;
    }

    @Override
    @d_2
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.dialog_onekey_register);
    }

    public final void setArgs(@e_2 Bundle bundle) {
        this.args = bundle;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 w_2) {
            this();
        }
    }

    static {
        String str;
        if (b0.c(Environment.getExternalStorageState(), "mounted", true)) {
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
            DialogOnekeyRegisterBinding usernameBinding = (DialogOnekeyRegisterBinding) getBinding();
            TextView textView = usernameBinding != null ? usernameBinding.showUsernameText : null;
            if (textView != null) {
                s1 s1Var = s1.a;
                String string3 = getMResource().getString(R.string.register_success_username);
                Object[] objArr = {string};
                String format = String.format(string3, Arrays.copyOf(objArr, objArr.length));
                textView.setText(format);
            }
            DialogOnekeyRegisterBinding passwordBinding = (DialogOnekeyRegisterBinding) getBinding();
            TextView textView2 = passwordBinding != null ? passwordBinding.showPasswordText : null;
            if (textView2 != null) {
                s1 s1Var2 = s1.a;
                String string4 = getMResource().getString(R.string.register_success_password);
                Object[] objArr2 = {string2};
                String format2 = String.format(string4, Arrays.copyOf(objArr2, objArr2.length));
                textView2.setText(format2);
            }
        }
        DialogOnekeyRegisterBinding closeBinding = (DialogOnekeyRegisterBinding) getBinding();
        if (closeBinding != null) {
            TextView textView3 = closeBinding.iKnowText;
            if (textView3 != null) {
                textView3.setOnClickListener(view -> dismiss());
            }
        }
        DialogOnekeyRegisterBinding saveBinding = (DialogOnekeyRegisterBinding) getBinding();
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
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // let the media scanner pick up the saved picture
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file2));
                context.sendBroadcast(intent);
                ToastHelper.INSTANCE.showToast(context, R.string.save_success);
            } catch (IOException e) {
                e.printStackTrace();
                ToastHelper.INSTANCE.showToast(context, R.string.save_failed);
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
            public void onAnimationEnd(@d_2 Animation animation) {
                OnekeyRegisterDialog.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(@d_2 Animation animation) {
            }

            @Override
            public void onAnimationStart(@d_2 Animation animation) {
            }
        });
        DialogOnekeyRegisterBinding animationBinding = (DialogOnekeyRegisterBinding) getBinding();
        if (animationBinding != null) {
            LinearLayout linearLayout = animationBinding.containerLayout;
            if (linearLayout != null) {
                linearLayout.startAnimation(loadAnimation);
            }
        }
    }
}
