/*
 * Serializable tag that holds only a name string.
 */
package forum.model;

import java.io.Serializable;

public class Tag implements Serializable {
    public String name ;
}
