/*
 * Shows a dialog with app update details (log, version, size) and switches between optional,
 * forced and ready-to-install layouts from a VersionInfo and a type string. A Companion factory
 * puts both into the argument bundle, onCreate reads them back under the same keys, and
 * onCreateView inflates the binding, runs initView to fill and show views, then styles and sizes
 * the dialog window. Button taps go through onClick, which may swap the buttons for a progress
 * view before passing the tap to an OnButtonClickListener.
 */
package app.update.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.UpdateVersion;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import app.databinding.FragmentDialogUpdateinfoBinding;
import app.download.okhttp.CommonUtils;
import app.util.DensityUtils;
import app.util.DeviceInfoUtil;
import app.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps no state beyond the public fields below; every view access checks binding for null, so
 * methods that touch views do nothing before onCreateView has inflated it.
 */
public final class UpdateInfoDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set from the arguments in onCreate; null when the fragment was built without the factory or
     * given a null VersionInfo.
     */
    @Nullable
    public UpdateVersion.VersionInfo versionInfo;
    @Nullable
    public String type;
    /**
     * Assigned in onCreateView before initView runs; initView, setBtnBG and onClick depend on it
     * being set by then.
     */
    @Nullable
    public FragmentDialogUpdateinfoBinding binding;
    /**
     * Receives the button taps forwarded by onClick; if it is null, taps only change views and
     * nothing else responds.
     */
    @Nullable
    public OnButtonClickListener listener;
    @NotNull
    public static final Companion Companion = new Companion();
    
    
    public UpdateInfoDialogFragment() {
        super();
    }
    
    @SuppressLint("SetTextI18n")
    private final void initView() {
        // Scrolling is enabled even when no log is set, so a long log set later can still scroll
        // inside its fixed-height view.
        TextView tvUpdateLog = binding != null ? binding.tvUpdateLog : null;
        if (tvUpdateLog != null) {
            tvUpdateLog.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // Text and layout changes happen only when versionInfo has content; the click listeners
        // further down are attached either way.
        if (!ObjectUtils.Companion.isEmpty(versionInfo)) {
            if (!TextUtils.isEmpty(versionInfo != null ? versionInfo.getUpdateLog() : null)) {
                TextView logView = binding != null ? binding.tvUpdateLog : null;
                if (logView != null) {
                    String updateLog = versionInfo != null ? versionInfo.getUpdateLog() : null;
                    // Fallback so toSpanned never receives null.
                    if (updateLog == null) {
                        updateLog = "";
                    }
                    logView.setText(CommonUtils.INSTANCE.toSpanned(updateLog));
                }
            }
            TextView tvVersionName = binding != null ? binding.tvVersionName : null;
            if (tvVersionName != null) {
                tvVersionName.setText(" V" + (versionInfo != null ? versionInfo.getVersionName() : null));
            }
            TextView tvSize = binding != null ? binding.tvSize : null;
            if (tvSize != null) {
                tvSize.setText(getString(R.string.update_size) + (versionInfo != null ? versionInfo.getSize() : null));
            }
            // A forced update only offers the single update button
            if (TextUtils.equals("1", String.valueOf(versionInfo != null ? Integer.valueOf(versionInfo.getForceUpdateState()) : null))) {
                // Reached when forceUpdateState turns into the string "1"; a state of 0 gives "0"
                // and takes the else branch, which shows the two-button row instead.
                TextView tvStrongerUpdate = binding != null ? binding.tvStrongerUpdate : null;
                if (tvStrongerUpdate != null) {
                    tvStrongerUpdate.setVisibility(View.VISIBLE);
                }
                ViewGroup llButtons = binding != null ? binding.llButtons : null;
                if (llButtons != null) {
                    llButtons.setVisibility(View.GONE);
                }
            } else {
                TextView tvStrongerUpdate = binding != null ? binding.tvStrongerUpdate : null;
                if (tvStrongerUpdate != null) {
                    tvStrongerUpdate.setVisibility(View.GONE);
                }
                ViewGroup llButtons = binding != null ? binding.llButtons : null;
                if (llButtons != null) {
                    llButtons.setVisibility(View.VISIBLE);
                }
            }
            // Runs after the forced/optional choice, so a downloadComplete type overrides it: the
            // single button becomes a one-click install action and the close icon and install tip
            // appear, whatever the force state.
            if (!TextUtils.isEmpty(type) && TextUtils.equals("downloadComplete", type)) {
                TextView tvStrongerUpdate = binding != null ? binding.tvStrongerUpdate : null;
                if (tvStrongerUpdate != null) {
                    tvStrongerUpdate.setText(getString(R.string.one_click_install));
                }
                ViewGroup llButtons = binding != null ? binding.llButtons : null;
                if (llButtons != null) {
                    llButtons.setVisibility(View.GONE);
                }
                ImageView ivClose = binding != null ? binding.ivClose : null;
                if (ivClose != null) {
                    ivClose.setVisibility(View.VISIBLE);
                }
                TextView installButton = binding != null ? binding.tvStrongerUpdate : null;
                if (installButton != null) {
                    installButton.setVisibility(View.VISIBLE);
                }
                TextView tvInstallTip = binding != null ? binding.tvInstallTip : null;
                if (tvInstallTip != null) {
                    tvInstallTip.setVisibility(View.VISIBLE);
                }
            }
        }
        // All four controls share this fragment as listener, and onClick tells them apart by view
        // id.
        if (binding != null) {
            TextView tvNextTime = binding.tvNextTime;
            if (tvNextTime != null) {
                tvNextTime.setOnClickListener(this);
            }
        }
        if (binding != null) {
            TextView tvUpdateImmediately = binding.tvUpdateImmediately;
            if (tvUpdateImmediately != null) {
                tvUpdateImmediately.setOnClickListener(this);
            }
        }
        if (binding != null) {
            TextView tvStrongerUpdate = binding.tvStrongerUpdate;
            if (tvStrongerUpdate != null) {
                tvStrongerUpdate.setOnClickListener(this);
            }
        }
        if (binding != null) {
            ImageView ivClose = binding.ivClose;
            if (ivClose != null) {
                ivClose.setOnClickListener(this);
            }
        }
    }
    
    /**
     * Changes only the background view behind the buttons; it is called after initView so it does
     * not alter which buttons are visible.
     */
    private final void setBtnBG(int drawableId) {
        if (binding != null) {
            AppCompatTextView tvButtonBackground = binding.tvButtonBackground;
            if (tvButtonBackground != null) {
                tvButtonBackground.setBackgroundResource(drawableId);
            }
        }
    }
    
    @Nullable
    public final FragmentDialogUpdateinfoBinding getBinding() {
        return binding;
    }
    
    public final void setBinding(@Nullable
    FragmentDialogUpdateinfoBinding p0) {
        this.binding = p0;
    }
    
    @Override
    public void onClick(@NotNull
    View v) {
        // Routes by view id: update now and the single update button both end in onUpdateClick,
        // and next time and the close icon both end in onCancelClick.
        int id = v.getId();
        if (id == R.id.tv_update_immediately) {
            ViewGroup llButtons = binding != null ? binding.llButtons : null;
            if (llButtons != null) {
                llButtons.setVisibility(View.GONE);
            }
            // The progress view takes the button row's place before the listener is told, so the
            // user cannot tap the buttons twice while the update starts.
            RelativeLayout rlProgress = binding != null ? binding.rlProgress : null;
            if (rlProgress != null) {
                rlProgress.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onUpdateClick(v);
            }
        } else if (id == R.id.tv_next_time || id == R.id.iv_close) {
            if (listener != null) {
                listener.onCancelClick(v);
            }
        } else if (id == R.id.tv_stronger_update) {
            // Only an empty type swaps the single button for progress; with downloadComplete the
            // button stays as the install action, and the listener is still called below in both
            // cases.
            if (TextUtils.isEmpty(type)) {
                TextView tvStrongerUpdate = binding != null ? binding.tvStrongerUpdate : null;
                if (tvStrongerUpdate != null) {
                    tvStrongerUpdate.setVisibility(View.GONE);
                }
                RelativeLayout rlProgress = binding != null ? binding.rlProgress : null;
                if (rlProgress != null) {
                    rlProgress.setVisibility(View.VISIBLE);
                }
            }
            if (listener != null) {
                listener.onUpdateClick(v);
            }
        }
    }
    
    @Override
    public void onCreate(@Nullable
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "versionInfo" and "type" keys must match the ones the Companion writes, or both
        // fields stay null and initView skips filling the views.
        Bundle arguments = getArguments();
        versionInfo = (UpdateVersion.VersionInfo) (arguments != null ? arguments.getSerializable("versionInfo") : null);
        Bundle typeArguments = getArguments();
        type = typeArguments != null ? typeArguments.getString("type") : null;
    }
    
    @Override
    @Nullable
    public View onCreateView(@NotNull
    LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // Binding must exist before initView, since every view it touches is reached through this
        // field.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_updateinfo, container, false);
        // Channel-specific update logo
        if (TextUtils.equals("\u5149\u73af\u8054\u76df", DeviceInfoUtil.getChannel(getContext()))) {
            if (binding != null) {
                AppCompatImageView ivLogo = binding.ivLogo;
                if (ivLogo != null) {
                    ivLogo.setImageResource(R.drawable.gh_update_logo);
                }
            }
        }
        initView();
        // Applied after initView so the modifier button background and hidden logo override what
        // initView and the channel check set up.
        if (!TextUtils.isEmpty(type) && "modifier".equals(type)) {
            setBtnBG(R.drawable.modifier_update_bt);
            ImageView ivLogo = binding != null ? binding.ivLogo : null;
            if (ivLogo != null) {
                ivLogo.setVisibility(View.GONE);
            }
        }
        // Whenever versionInfo is present the dialog is made not cancelable, so back presses and
        // outside taps do not close it and only the listener's callbacks can.
        if (versionInfo != null) {
            setCancelable(!TextUtils.equals("1", "1"));
        }
        // A transparent window background and decor view let the layout's own shapes and corners
        // show instead of the default dialog frame.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog decorDialog = getDialog();
        if (decorDialog != null) {
            Window window = decorDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        Dialog sizeDialog = getDialog();
        Window sizeWindow;
        WindowManager.LayoutParams attributes;
        // Attributes stay null when there is no dialog or window, and then the size steps below
        // are skipped.
        if (sizeDialog != null && (sizeWindow = sizeDialog.getWindow()) != null) {
            attributes = sizeWindow.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            // Width is the screen width minus a fixed margin; on a 1080 px wide screen where that
            // dimension resolves to 120 px the dialog is 960 px wide, and the height follows the
            // content.
            attributes.width = DensityUtils.getScreenWidth(getContext()) - ResourceUtils.getDimensionPixelSize(R.dimen.dp_40);
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        Dialog attributesDialog = getDialog();
        Window attributesWindow = attributesDialog != null ? attributesDialog.getWindow() : null;
        if (attributesWindow != null) {
            attributesWindow.setAttributes(attributes);
        }
        // Returns null only if inflation left binding null; otherwise the inflated root becomes
        // the dialog content.
        return binding != null ? binding.getRoot() : null;
    }
    
    @Nullable
    public final OnButtonClickListener getListener() {
        return listener;
    }
    
    public final void setListener(@Nullable
    OnButtonClickListener p0) {
        this.listener = p0;
    }
    
    /**
     * Unlike setListener, a null argument is ignored here, so an existing listener is never
     * cleared by this method.
     */
    public final void setOnButtonClickListener(@Nullable
    OnButtonClickListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }
    
    /**
     * Factory that builds the fragment with its data in the argument bundle, where onCreate reads
     * it back.
     */
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        /**
         * Leaves "type" unset, so type reads back as null and the dialog takes the default path
         * with no install or modifier styling.
         */
        @NotNull
        public final UpdateInfoDialogFragment newInstance(@Nullable
        UpdateVersion.VersionInfo versionInfo) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("versionInfo", versionInfo);
            UpdateInfoDialogFragment fragment = new UpdateInfoDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        
        /**
         * The type may be "downloadComplete" for the install layout or "modifier" for the
         * alternate button style; other values are stored but only change behaviour in onClick,
         * where any non-empty type stops the single button from switching to progress.
         */
        @NotNull
        public final UpdateInfoDialogFragment newInstance(@Nullable
        UpdateVersion.VersionInfo versionInfo, @Nullable
        String type) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("versionInfo", versionInfo);
            bundle.putString("type", type);
            UpdateInfoDialogFragment fragment = new UpdateInfoDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
    
    /**
     * onCancelClick comes from the next-time and close controls; onUpdateClick comes from both
     * update buttons, including the install button after a download completes.
     */
    public static abstract interface OnButtonClickListener {
        
        public abstract void onCancelClick(@Nullable
        View v);
        
        public abstract void onUpdateClick(@Nullable
        View v);
    }
}
