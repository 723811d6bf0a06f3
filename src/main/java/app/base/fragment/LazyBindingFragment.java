package app.base.fragment;

import androidx.databinding.ViewDataBinding;

import app.util.BmLog;

/**
 * Runs onLazyInit once per view, the first time the fragment is both resumed and visible.
 */
public abstract class LazyBindingFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> {

    public boolean lazyInitDone;

    public abstract void onLazyInit();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view runs lazy init again.
        lazyInitDone = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is skipped here and is initialised when it is shown.
        if (!lazyInitDone && !isHidden()) {
            BmLog.logVerboseText("janus_test", "lazyInit");
            onLazyInit();
            lazyInitDone = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !lazyInitDone && isResumed()) {
            onLazyInit();
            lazyInitDone = true;
        }
    }
}
