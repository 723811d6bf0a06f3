/*
 * Mutable boolean box; the no-argument constructor leaves enabled at false, the Java default for
 * the field.
 */
package app.model.holder;

public class BooleanHolder {
    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public BooleanHolder(){}

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
