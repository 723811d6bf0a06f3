package app.base.fragment;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment;

/**
 * Runs lazyInit once per view, the first time the fragment is both resumed and shown (a tab is set
 * up only when the user first opens it, also when show/hide opens it after it resumed hidden).
 */
public abstract class LazyVmFragment<T extends ViewDataBinding> extends BaseVmFragment<T> {

    private boolean lazyInitDone;

    public void lazyInit() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyInitDone && !isHidden()) {
            lazyInitDone = true;
            lazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !lazyInitDone && isResumed()) {
            lazyInitDone = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }
}
