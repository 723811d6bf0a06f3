/*
 * Serializable page of ForumSection items with a total, cursor, page number and size, and a
 * message.
 */
package forum.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicPage implements Serializable {

    public ArrayList<ForumSection> items;
    public int total;
    public String cursor;
    public int pageNum;
    public int pageSize;
    public String message;
}
