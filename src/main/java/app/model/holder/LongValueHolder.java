/*
 * Mutable long box with the same shape as DurationHolder; any long value is accepted.
 */
package app.model.holder;

public final class LongValueHolder {
    public long value;

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public LongValueHolder(long value) {
        this.value = value;
    }
}
