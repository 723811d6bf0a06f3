/*
 * Mutable pair of a checked flag and an int position, both set by the constructor. setPosition
 * accepts any int, negatives included, without a check.
 */
package app.model.holder;

// 选择状态
public final class SelectionState {
    public boolean checked;
    public int position;

    public final int getPosition() {
        return position;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SelectionState(boolean checked, int position) {
        this.checked = checked;
        this.position = position;
    }
}
