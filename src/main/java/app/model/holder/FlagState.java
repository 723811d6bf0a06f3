/*
 * Boolean box with a public field and no accessors, set only through the constructor.
 */
package app.model.holder;

public class FlagState {
    public boolean flag;

    public FlagState(boolean flag) {
        this.flag = flag;
    }
}
