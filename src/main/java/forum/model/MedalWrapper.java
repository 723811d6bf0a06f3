/*
 * Serializable medal with an icon, a name and a RankGroups object.
 */
package forum.model;

import java.io.Serializable;

public class MedalWrapper implements Serializable {
    public String icon;
    public String name;

    public RankGroups medal;
}
