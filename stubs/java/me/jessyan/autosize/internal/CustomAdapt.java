// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): CustomAdapt, an activity's own
// design size. No density adaptation is done here: screens keep the system density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** Whether the design size below is a width (true) or a height. */
    boolean isBaseOnWidth();

    /** The design size in dp. */
    float getSizeInDp();
}
