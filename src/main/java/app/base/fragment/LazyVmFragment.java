package app.base.fragment;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment;

/**
 * Runs lazyInit once per view, on the first resume while the fragment is shown (a tab is set up
 * only when the user first opens it).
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
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }
}
