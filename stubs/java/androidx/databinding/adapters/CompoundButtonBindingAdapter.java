// Stand-in for androidx.databinding:databinding-adapters (not served): CompoundButtonBindingAdapter,
// the members the app's bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** android:checked; leaves the button alone when it already shows that state. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
