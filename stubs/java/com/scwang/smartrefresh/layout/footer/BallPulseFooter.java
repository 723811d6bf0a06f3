// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served): BallPulseFooter, the load-more footer with pulsing dots; here it shows the classic footer's texts.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class BallPulseFooter extends ClassicsFooter {
    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
