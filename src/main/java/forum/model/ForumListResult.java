/*
 * Serializable titled list of BForumInfo forums with a subtitle and a count that is stored apart
 * from the list size.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.BForumInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumListResult implements Serializable {
    public ArrayList<BForumInfo> forums;
    public String title;
    public String subtitle;
    public int count;
}
