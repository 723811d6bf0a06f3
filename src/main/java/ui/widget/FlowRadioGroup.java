package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup that wraps its children into rows; every child must be a RadioButton, or Row.addView
 * throws ClassCastException.
 */
public class FlowRadioGroup extends RadioGroup {

    public Context context;
    /**
     * Defaults are raw pixels; only the setters convert from dp.
     */
    public int horizontalSpacing = 10;
    public OnOptionSelectListener listener;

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
        // Adding 0.5 rounds to the nearest pixel for positive values, e.g. 10dp at density 2.75
        // gives 28.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Relies on the rows built by the last onMeasure pass.
        super.onLayout(z, i, i2, i3, i4);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (int i5 = 0; i5 < this.rows.size(); i5++) {
            Row row = this.rows.get(i5);
            if (i5 > 0) {
                paddingTop += this.rows.get(i5 - 1).getHeight() + this.verticalSpacing;
            }
            List<View> views = row.getViews();
            for (int i6 = 0; i6 < views.size(); i6++) {
                View view = views.get(i6);
                if (i6 == 0) {
                    view.layout(paddingLeft, paddingTop, paddingLeft + view.getMeasuredWidth(), paddingTop + view.getMeasuredHeight());
                } else {
                    View view2 = views.get(i6 - 1);
                    int left = view2.getRight() + this.horizontalSpacing;
                    // Each later view copies the previous view's top and bottom, so a row takes
                    // its first view's height.
                    view.layout(left, view2.getTop(), view.getMeasuredWidth() + left, view2.getBottom());
                }
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.rows.clear();
        int size = MeasureSpec.getSize(i);
        Row row = null;
        int paddingLeft = (size - getPaddingLeft()) - getPaddingRight();
        // wrap children into rows that fit the available width
        for (int i3 = 0; i3 < getChildCount(); i3++) {
            View childAt = getChildAt(i3);
            // A spec of 0 is UNSPECIFIED, so each child takes its wanted size regardless of the
            // group's width.
            childAt.measure(0, 0);
            if (row == null) {
                row = new Row();
            }
            // An empty row always accepts a child, so a child wider than the line still gets a row
            // of its own.
            if (row.getViews().size() == 0) {
                row.addView(childAt);
            } else if (row.getWidth() + this.horizontalSpacing + childAt.getMeasuredWidth() > paddingLeft) {
                this.rows.add(row);
                row = new Row();
                row.addView(childAt);
            } else {
                row.addView(childAt);
            }
            if (i3 == getChildCount() - 1) {
                this.rows.add(row);
            }
        }
        int paddingTop = getPaddingTop() + getPaddingBottom();
        for (int i4 = 0; i4 < this.rows.size(); i4++) {
            paddingTop += this.rows.get(i4).getHeight();
        }
        setMeasuredDimension(size, paddingTop + ((this.rows.size() - 1) * this.verticalSpacing));
        // Without children the height formula would subtract one verticalSpacing.
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        }
    }

    public void setHorizontalSpacing(int i) {
        this.horizontalSpacing = dpToPx(this.context, (float) i);
    }

    public void setListener(OnOptionSelectListener onOptionSelectListener) {
        this.listener = onOptionSelectListener;
    }

    public void setVerticalSpacing(int i) {
        this.verticalSpacing = dpToPx(this.context, (float) i);
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(String str);
    }

    public class Row {
        public int height;
        public List<View> views = new ArrayList();
        public int width;

        public Row() {
        }

        public void addView(View view) {
            // Skips duplicates, which would otherwise count their width twice.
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
