/*
 * Abstract base for fragments that inflates the subclass layout, binds it with ButterKnife and can
 * size a status bar placeholder inside it. It merges two Android signals, resume/pause and
 * hidden/shown, into one user-visible flag held in userVisible. setUserVisible turns each change
 * of that flag into callbacks, and onFirstVisible fires once per instance, before the first
 * onVisible. A single loading dialog is created lazily by showLoading and released by
 * dismissLoading or onDestroy.
 */
package app.forum.main.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.torvenix.pellanix.download.bean.AppListInfo;
import com.torvenix.pellanix.forum.R;

import app.util.NetworkUtils;
import app.dialog.DialogHelper;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    public Activity activity;
    public View rootView, statusBarView;
    public LayoutInflater inflater;
    public Dialog loadingDialog;
    public Resources resources;
    public int screenWidth, screenHeight;

    /**
     * 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * The dialog is built only when none is held, so text is used only on that first build. A
     * second call before dismissLoading shows the existing dialog with its old text.
     */
    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showProgress(activity, text).create();
        }

        loadingDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        // Activity and resources are cached here, before onCreate and onCreateView, so subclasses
        // can use them from then on.
        resources = activity.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Screen size in pixels comes from the host activity's default display. It is stored
        // before super.onCreate runs.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // A null parent means the layout root's own layout_* attributes are not applied on
        // inflation.
        rootView = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        // The placeholder is touched only when a subclass returns params and the layout has a view
        // with id status_bar_fix. That view is then painted white and given those params.
        if (getStatusBarLayoutParams() != null) {
            statusBarView = rootView.findViewById(R.id.status_bar_fix);
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                statusBarView.setLayoutParams(getStatusBarLayoutParams());
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /** The layout is inflated: subclasses find their views and start loading here. */
    public void initViews(View view) {
    }

    /** The activity this fragment is attached to (null once detached). */
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
        // The page counts as visible only when it is both shown and resumed. Being shown while
        // paused leaves the flag false until onResume.
        setUserVisible(!hidden && isResumed());
    }

    /**
     * Both flags start false. firstVisibleDone never resets, so onFirstVisible runs at most once
     * per fragment instance.
     */
    private boolean firstVisibleDone;
    private boolean userVisible;

    @Override
    public void onResume() {
        super.onResume();
        setUserVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setUserVisible(false);
    }

    private void setUserVisible(boolean visible) {
        // Repeated calls with the same value are dropped, so callbacks fire only on real
        // transitions. For example, onResume giving true and then onHiddenChanged(false) while
        // resumed produce one onVisible, not two.
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        if (visible) {
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstVisible();
            }
            onVisible();
        }
        onUserVisibleChanged(visible);
    }

    /** The first time the page is shown to the user (resumed and not hidden): load its data here. */
    public void onFirstVisible() {
    }

    /** Each time the page is shown to the user (resumed and not hidden). */
    public void onVisible() {
    }

    /** The page was shown to the user (true) or left their sight (false: paused or hidden). */
    public void onUserVisibleChanged(boolean visible) {
    }

    /** The page was shown (true) or hidden (false) among its siblings. */
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * @return 可以为null
     */
    public ViewGroup.LayoutParams getStatusBarLayoutParams() {
        return null;
    }

    /**
     * @return 默认是false
     */
    public boolean needsStatusBarFix() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed here before super.onDestroy, whatever state the activity is in.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    public void dismissLoading() {
        // While the helper reports the activity finished, the dialog is neither dismissed nor
        // cleared. onDestroy dismisses it later.
        if (loadingDialog != null && !NetworkUtils.isActivityFinished(getActivity())) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Deprecated
    public final View inflateView(int resId) {
        return LayoutInflater.from(getActivity()).inflate(resId, null);
    }

    /**
     * Empty EventBus handler: receiving an AppListInfo does nothing here.
     */
    @Subscribe
    public void test(AppListInfo appListInfo) {
    }


}
