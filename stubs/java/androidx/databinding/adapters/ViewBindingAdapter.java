// Stand-in for androidx.databinding:databinding-adapters (not served): ViewBindingAdapter, the members
// the app's bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    /** android:onClick with android:clickable. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    /** android:background. */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
