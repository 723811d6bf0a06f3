/*
 * Serializable group with a code, a name and a list of UserBadgeInfo titles.
 */
package forum.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TitleGroup implements Serializable {
    public String code;
    public String name;
    public ArrayList<UserBadgeInfo> titles;
}
