// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent, which the
// app would generate with getters for instance binding adapters; the app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
