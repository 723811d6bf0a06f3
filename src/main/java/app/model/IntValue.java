/*
 * Wraps one mutable int, readable by field or getter.
 */
package app.model;

public class IntValue {
    public int value;
    public IntValue(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
}
