/*
 * Base class for fragments: it caches the host activity, its resources and the screen size, then
 * inflates getLayoutId() and can colour and size a status_bar_fix view. It also turns resume and
 * hide changes into two hooks. onFirstVisible fires once, when the fragment is both resumed and
 * not hidden, and onVisibilityChanged reports every change of hidden state.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.basecommons.R;

import androidx.core.content.ContextCompat;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * rootView is set in onCreateView, activity and resources in onAttach, and the screen size in
     * onCreate.
     */
    public View rootView;
    public Activity activity;
    public Resources resources;
    public int screenWidth;
    public int screenHeight;
    public LayoutInflater layoutInflater;
    public Dialog dialog;
    public View statusBarView;

    /**
     * getLayoutId()布局文件
     */
    public abstract int getLayoutId();

    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 返回值不为null时,{@link #getLayoutId()}对应的layout中id为status_bar_fix的View<br>
     * 使用main_color作为背景,并设置为该布局参数
     */
    public ViewGroup.LayoutParams getStatusBarLayoutParams() {
        return null;
    }

    @Deprecated
    public final View inflateView(int resId) {
        return LayoutInflater.from(getActivity()).inflate(resId, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // This expects getActivity() to be non-null at attach time, since resources are read from
        // it directly.
        resources = activity.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size is read in pixels from the activity's default display, before
        // super.onCreate runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // Inflating with a null parent means the inflater applies no layout params from the
        // layout's root element.
        rootView = layoutInflater.inflate(getLayoutId(), null);
        // The view gets main_color and the returned params only when getStatusBarLayoutParams() is
        // non-null and the layout contains status_bar_fix.
        if (getStatusBarLayoutParams() != null) {
            statusBarView = rootView.findViewById(R.id.status_bar_fix);
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_color));
                statusBarView.setLayoutParams(getStatusBarLayoutParams());
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * The layout is inflated: subclasses find their views and start loading here.
     */
    public void onViewCreated(View view) {
    }

    /** The activity this fragment is attached to (null once detached). */
    public Activity getAttachedActivity() {
        return getActivity();
    }

    /**
     * This is set after the first onFirstVisible and never reset, so a rebuilt view on the same
     * instance does not fire the hook again.
     */
    private boolean firstVisibleDone;

    @Override
    public void onResume() {
        super.onResume();
        // This covers a fragment that is visible when it resumes; one added while hidden waits for
        // onHiddenChanged.
        if (!firstVisibleDone && !isHidden()) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This covers being unhidden while already resumed. When the fragment is not resumed,
        // onResume fires the hook later instead.
        if (!hidden && !firstVisibleDone && isResumed()) {
            firstVisibleDone = true;
            onFirstVisible();
        }
        // This runs on every change of hidden state; on the first reveal, onFirstVisible runs
        // before it.
        onVisibilityChanged(!hidden);
    }

    /** The first time the page is shown to the user (resumed and not hidden): load its data here. */
    public void onFirstVisible() {
    }

    /** The page was shown (true) or hidden (false) among its siblings. */
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
