/*
 * A FrameLayout that inflates the floating window's layout and wires up its close, return and icon
 * buttons. Every touch goes first through one stored listener, consulted in dispatchTouchEvent
 * before any child sees the event. This lets a drag helper hold back events that would otherwise
 * turn into child clicks.
 */
package app.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import app.common.constant.CommonConstants;

public class SuspensionView extends FrameLayout {
    public Context context;
    public ImageView iconView;
    /**
     * Checked by FloatingWindowManager.animateToEdge, which skips its slide while this is true.
     */
    public boolean attached = false;
    public SuspensionView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        requestLayout();
    }


    /**
     * One shared instance, separate from the ones FloatingWindowManager creates with new.
     */
    public static volatile SuspensionView instance;

    /**
     * Double-checked locking on the volatile field; the first caller's context is kept for good,
     * and later contexts are ignored.
     */
    public static SuspensionView getInstance(Context mContext) {
        if (instance == null) {
            synchronized (SuspensionView.class) {
                if (instance == null) {
                    instance = new SuspensionView(mContext);
                }
            }
        }
        return instance;
    }

    public View.OnTouchListener touchListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // Returning true withholds the event from the children, so no child click fires for
            // it.
            if (touchListener.onTouch(this, ev)) {
                // 如果触摸事件被拦截，直接返回true，表示事件已被处理
                return true;
            }
        }
        // 如果事件未被拦截，调用父类的dispatchTouchEvent方法
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Stores the listener instead of calling super, so it runs only from dispatchTouchEvent,
        // before the children rather than after them.
        touchListener = listener;
    }

    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initViews() {
        // Inflated without a root and attached by addView at the end.
        View view = View.inflate(context, R.layout.suspension_window_layout, null);
        // Acts only for an Activity context: it reports a pause for that Activity, then clears the
        // download-paused flag.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                AppLifecycleMonitor.getInstance().dispatchPause(act);
                CommonConstants.Companion.setDownloadPaused(false);
            }
        });
        view.findViewById(R.id.tv_return).setOnClickListener(v -> {
            // The stored session token is used as a package name; nothing happens when it is empty
            // or when the package has no launch intent.
            if (!TextUtils.isEmpty(CommonConstants.fetchSessionToken())) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(CommonConstants.fetchSessionToken());
                if (launchIntent != null) context.startActivity(launchIntent);
            }

        });
        ImageView gameIcon = (ImageView) view.findViewById(R.id.iv_game_icon);
        gameIcon.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(CommonConstants.fetchSessionToken())) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(CommonConstants.fetchSessionToken());
                if (launchIntent != null) context.startActivity(launchIntent);
            }

        });
        // decodeByteArray returns null for bytes it cannot decode, which leaves the icon cleared.
        if (!ObjectUtils.Companion.isEmpty(CommonConstants.fetchCachedBytes()))
            gameIcon.setImageBitmap(BitmapFactory.decodeByteArray(CommonConstants.fetchCachedBytes(), 0, CommonConstants.fetchCachedBytes().length));

        addView(view);

    }


}
