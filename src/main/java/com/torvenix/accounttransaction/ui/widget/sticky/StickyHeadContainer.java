package com.torvenix.accounttransaction.ui.widget.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a copy of a list's header row over the list. showSticky binds it to the header at an
 * adapter position (through the data callback, once a position); PagingDecoration moves it up as
 * the next header comes.
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        void onDataChange(int index);
    }

    private DataCallback dataCallback;
    private int stickyIndex = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void showSticky(int index) {
        if (index != stickyIndex) {
            stickyIndex = index;
            if (dataCallback != null) {
                dataCallback.onDataChange(index);
            }
        }
    }

    public void hideSticky() {
        stickyIndex = -1;
        setTranslationY(0f);
    }

    /** Pushes the header up by offset pixels (0: in place). */
    public void scrollChild(int offset) {
        setTranslationY(-offset);
    }
}
