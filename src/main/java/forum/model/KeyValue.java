/*
 * Serializable pair made of a string key and a string value.
 */
package forum.model;

import java.io.Serializable;

public class KeyValue implements Serializable {
    public String key ;
    public String value ;
}
