/*
 * Wraps one fixed Fragment as a no-argument Kotlin function, so the view model lazy helpers can
 * get that fragment as the owner whenever they need it.
 */
package accounttransaction.ui.fragment;

public final class FragmentSupplier extends kotlin.jvm.internal.Lambda<androidx.fragment.app.Fragment> implements kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    public final androidx.fragment.app.Fragment fragment;
    
    public FragmentSupplier(androidx.fragment.app.Fragment fragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.fragment = fragment;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final androidx.fragment.app.Fragment invoke() {
        return fragment;
    }
}
