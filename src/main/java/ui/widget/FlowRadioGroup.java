/*
 * Places radio buttons in wrapped rows, like text flowing onto new lines, instead of in a single
 * line. onMeasure rebuilds the shared rows list by adding children left to right until the next
 * one would overflow the inner width. onLayout then positions views from that list, so it depends
 * on a measure pass having run first. Row also gives each button a click listener that reports the
 * button's trimmed text to the OnOptionSelectListener.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends RadioGroup {

    public Context context;
    /**
     * Both spacing fields are in pixels. The default 10 is used as raw pixels; only values passed
     * through the setters are converted from dp.
     */
    public int horizontalSpacing = 10;
    public OnOptionSelectListener listener;

    /**
     * Rebuilt on every measure pass and read by onLayout.
     */
    public List<Row> rows;
    public int verticalSpacing = 10;

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.rows = new ArrayList<>();
    }

    public int dpToPx(Context context, float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (int rowIndex = 0; rowIndex < this.rows.size(); rowIndex++) {
            Row row = this.rows.get(rowIndex);
            if (rowIndex > 0) {
                // Each row starts below the previous one by that row's tallest child plus
                // verticalSpacing. For example, with paddingTop 8, a first row 40 high and spacing
                // 10, the second row's top is 58.
                paddingTop += this.rows.get(rowIndex - 1).getHeight() + this.verticalSpacing;
            }
            List<View> views = row.getViews();
            for (int viewIndex = 0; viewIndex < views.size(); viewIndex++) {
                View view = views.get(viewIndex);
                if (viewIndex == 0) {
                    view.layout(paddingLeft, paddingTop, paddingLeft + view.getMeasuredWidth(), paddingTop + view.getMeasuredHeight());
                } else {
                    View previousView = views.get(viewIndex - 1);
                    int left = previousView.getRight() + this.horizontalSpacing;
                    // Later views copy the previous view's top and bottom, so every view in a row
                    // takes the first view's height rather than its own.
                    view.layout(left, previousView.getTop(), view.getMeasuredWidth() + left, previousView.getBottom());
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.rows.clear();
        int size = MeasureSpec.getSize(widthMeasureSpec);
        Row row = null;
        int paddingLeft = (size - getPaddingLeft()) - getPaddingRight();
        // wrap children into rows that fit the available width
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            View childAt = getChildAt(childIndex);
            // A spec of 0 means UNSPECIFIED with size 0, so each child reports its natural size
            // whatever the group's width.
            childAt.measure(0, 0);
            if (row == null) {
                row = new Row();
            }
            // The first view of a row is always accepted, even if it is wider than the available
            // width, so an oversized child sits alone in its own row.
            if (row.getViews().size() == 0) {
                row.addView(childAt);
            } else if (row.getWidth() + this.horizontalSpacing + childAt.getMeasuredWidth() > paddingLeft) {
                this.rows.add(row);
                row = new Row();
                row.addView(childAt);
            } else {
                row.addView(childAt);
            }
            // The row being filled is stored only here, after the last child; with no children the
            // list stays empty.
            if (childIndex == getChildCount() - 1) {
                this.rows.add(row);
            }
        }
        int paddingTop = getPaddingTop() + getPaddingBottom();
        for (int rowIndex = 0; rowIndex < this.rows.size(); rowIndex++) {
            paddingTop += this.rows.get(rowIndex).getHeight();
        }
        // Width is always the spec size. Height is the vertical padding plus each row's height
        // plus one verticalSpacing between each pair of rows; for example, rows of 40 and 30 with
        // spacing 10 and no padding give 80.
        setMeasuredDimension(size, paddingTop + ((this.rows.size() - 1) * this.verticalSpacing));
        // With no children the formula above would subtract one spacing, so the size is reset to
        // zero.
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        }
    }

    public void setHorizontalSpacing(int spacingDp) {
        // Takes dp and stores pixels; the new value applies from the next measure pass.
        this.horizontalSpacing = dpToPx(this.context, (float) spacingDp);
    }

    public void setListener(OnOptionSelectListener onOptionSelectListener) {
        this.listener = onOptionSelectListener;
    }

    public void setVerticalSpacing(int spacingDp) {
        this.verticalSpacing = dpToPx(this.context, (float) spacingDp);
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(String optionText);
    }

    public class Row {
        public int height;
        public List<View> views = new ArrayList();
        public int width;

        public Row() {
        }

        /**
         * Children must be RadioButtons or the cast throws ClassCastException. The contains check
         * keeps one view from being counted twice in a row's width.
         */
        public void addView(View view) {
            if (!this.views.contains(view)) {
                ((RadioButton) view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (FlowRadioGroup.this.listener != null) {
                            FlowRadioGroup.this.listener.onOptionSelected(((RadioButton) view).getText().toString().trim());
                        }
                    }
                });
                if (this.views.size() == 0) {
                    this.width = view.getMeasuredWidth();
                } else {
                    // Spacing is added only between views, which matches the overflow test in
                    // onMeasure.
                    this.width += view.getMeasuredWidth() + FlowRadioGroup.this.horizontalSpacing;
                }
                this.height = Math.max(view.getMeasuredHeight(), this.height);
                this.views.add(view);
            }
        }

        public int getHeight() {
            return this.height;
        }

        public List<View> getViews() {
            return this.views;
        }

        public int getWidth() {
            return this.width;
        }
    }

}
