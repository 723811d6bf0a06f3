/*
 * Mutable long box set at construction; setValue accepts any long without a range check.
 */
package app.model.holder;

public final class DurationHolder {
    public long value;

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public DurationHolder(long value) {
        this.value = value;
    }
}
