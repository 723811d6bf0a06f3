/*
 * Serializable page of BForumInfo forums carrying its page number, page size, title and subtitle.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.BForumInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumPageInfo implements Serializable {
    public int pageSize;
    public int page;
    public String subtitle;
    public String title;
    public ArrayList<BForumInfo> forums;
}
