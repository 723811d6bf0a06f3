/*
 * Serializable titled block with an icon, a subtitle and a count, holding a list of TopicInfo
 * topics.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicBlock implements Serializable {
    public String icon;
    public String title;
    public String subtitle;
    public int count;
    public ArrayList<TopicInfo> topics;
}
