/*
 * Serializable topic listing for a named forum, with a title, a string state, a nested page of
 * TopicInfo topics and a separate flat data list.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicListResult  implements Serializable{
    public String forumName;
    public TopicListPage page;
    public String title;
    /** state "1" with data: the selected posts of the page. */
    public String state;
    public ArrayList<TopicInfo> data;

    /**
     * Page body: a count plus its topics.
     */
    public static class TopicListPage implements Serializable{
        public int count;
        public ArrayList<TopicInfo> topics;
    }
}
