/*
 * Serializable titled group of TopicBlock entries with a count, a subtitle and an owning Tag.
 */
package forum.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicGroup implements Serializable {
    public int count;
    public String title;
    public String subtitle;
    public Tag owner;
    public ArrayList<TopicBlock> topics;
}
