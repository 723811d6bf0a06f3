/*
 * Serializable tag with a name and a string value.
 */
package forum.model;

import java.io.Serializable;

public class TagItem implements Serializable {
    public String name;
    public String value;
}
