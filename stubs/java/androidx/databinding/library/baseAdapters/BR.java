// Stand-in for androidx.databinding:databinding-adapters (not served): its BR, with the ids that the
// app's observables notify through it.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int bottomPadding = 1;
    public static final int icon = 2;
    public static final int leftPadding = 3;
    public static final int rightPadding = 4;
    public static final int subtitle = 5;
    public static final int title = 6;
    public static final int topPadding = 7;
}
