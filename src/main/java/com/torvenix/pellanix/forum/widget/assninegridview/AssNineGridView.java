/*
 * A GridLayout that builds its children straight from a NineGridAdapter: setAdapter clears the
 * grid, takes at most nine of the adapter's image entries, asks the adapter for each ImageView,
 * sizes it as a square cell and routes its click back to adapter.onItemClick with its index.
 */
package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridLayout;

import app.ui.ninegrid.NineGridAdapter;

/**
 * Shows up to nine pictures in rows of three, square cells filling the width.
 */
public class AssNineGridView extends GridLayout {
    public static final int MAX_COUNT = 9;
    public static final int COLUMNS = 3;

    private int spacing;

    public AssNineGridView(Context context) {
        super(context);
        init();
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setColumnCount(COLUMNS);
        // A 4dp gap between columns and under every row.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter adapter) {
        removeAllViews();
        // No adapter or no image list leaves the grid empty.
        if (adapter == null || adapter.getImageInfo() == null) {
            return;
        }
        // Twelve images, for example, show only the first nine.
        int count = Math.min(adapter.getImageInfo().size(), MAX_COUNT);
        // Before layout getWidth is 0, so half the screen width is used instead; a 1080px screen
        // gives 540.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels / 2;
        // Three cells share the width less two gaps: 540px at density 2 (8px spacing) gives (540 -
        // 16) / 3 = 174px.
        int cell = (width - spacing * (COLUMNS - 1)) / COLUMNS;
        for (int i = 0; i < count; i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cell;
            params.height = cell;
            // The third column has no right margin so each row fits the width; every cell keeps a
            // bottom gap.
            params.setMargins(0, 0, i % COLUMNS == COLUMNS - 1 ? 0 : spacing, spacing);
            // Copied so each click lambda reports its own position.
            final int index = i;
            android.widget.ImageView imageView = adapter.createImageView(i);
            imageView.setOnClickListener(v -> adapter.onItemClick(getContext(), this, index, adapter.getImageInfo()));
            addView(imageView, params);
        }
    }
}
