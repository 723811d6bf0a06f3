/*
 * Serializable labelled entry with a position, a type and a selected flag.
 */
package forum.model;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    public int position ;
    public String label ;
    public int type ;
    public boolean selected = false ;

    public SelectableItem(int pos, String label, boolean isSel) {
        this.position = pos;
        this.label = label;
        // Goes through the setter, so the flag passed in replaces the false default; type is left
        // at 0.
        setSelected(isSel);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
