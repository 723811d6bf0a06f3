/*
 * Serializable forum grouping with a name, icon, description, cover and sort value, plus the
 * BForumInfo forums it contains.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.BForumInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumSection implements Serializable {
    public String name;
    public String icon;
    public String description;
    public String cover ;
    public int sort;
    public ArrayList<BForumInfo> forums;
}
