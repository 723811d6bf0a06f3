/*
 * Frame layout that inflates a text view and a progress bar from its layout and acts as a download
 * button. updateState maps a state code and a percentage to a label, a progress value and a white
 * text colour. Each constructor runs init, so the child views exist and the initial state is
 * shown. The setters do nothing when a child view was not found.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProgressButton extends FrameLayout {

    @Nullable
    public Context context;
    @Nullable
    public TextView textView;
    @Nullable
    public ProgressBar progressBar;

    public ProgressButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    public ProgressButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    public ProgressButton(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_base_progress_button, this);
        // A missing id leaves the field null, which each setter checks before use.
        textView = findViewById(R.id.id_btn_progressButton_button);
        progressBar = findViewById(R.id.id_pb_progressButton_progressBar);
        this.context = context;
        // State -1 is the initial state: label 下载 (download) with a full bar.
        updateState(-1, 0);
    }

    /**
     * A null listener is ignored and leaves any earlier listener in place; clicks go only to the
     * text view.
     */
    public final void setOnButtonListener(@Nullable View.OnClickListener listener) {
        if (listener != null) {
            if (textView != null) {
                textView.setOnClickListener(listener);
            }
        }
    }

    public final void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public final void setText(@Nullable CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public final void setTextSize(int size) {
        if (textView != null) {
            // TextView.setTextSize treats this value as sp.
            textView.setTextSize(size);
        }
    }

    private void applyState(String text, int progress, int textColor) {
        setTextColor(textColor);
        setText(text);
        setProgress(progress);
    }

    public final void updateState(int state, int progress) {
        switch (state) {
            case -1:
                applyState("下载", 100, Color.parseColor("#ffffff"));
                break;
            case 2:
                // State 2 shows the percentage, so 42 gives "42%", and switches to the installing
                // label 安装中 at exactly 100.
                if (progress == 100) {
                    applyState("安装中", progress, Color.parseColor("#ffffff"));
                } else {
                    applyState(progress + "%", progress, Color.parseColor("#ffffff"));
                }
                break;
            case 5:
                // State 5 always shows the installing label, with the given progress.
                applyState("安装中", progress, Color.parseColor("#ffffff"));
                break;
            default:
                // Any other code, such as 0 or 3, shows 继续 (continue) with the given progress.
                applyState("继续", progress, Color.parseColor("#ffffff"));
        }

        // The background drawable is reset on every update, whatever the state.
        this.setBackgroundResource(R.drawable.bm_button_blue_white);
    }
}
