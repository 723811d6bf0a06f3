/*
 * Returns the fragment it was given, so the view model lazy uses that fragment as the source of
 * its store and factory.
 */
package accounttransaction.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlreadySoldFragmentOwner extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public AlreadySoldFragmentOwner(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Fragment invoke() {
        return fragment;
    }
}
