/*
 * A zero-argument Kotlin function that returns the fragment it was built with. The gift tab gives
 * it to both view-model providers, making that fragment the owner.
 */
package app.appdetails.tabs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    @NotNull
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
