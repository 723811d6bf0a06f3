package valrito.ui.fragment.rebate;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Zero-argument function that returns the fragment it was built with. Arity 0 is passed to Lambda
 * to match Function0.
 */
public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @NotNull
    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
