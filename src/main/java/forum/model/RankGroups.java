/*
 * Serializable set of four ForumPost lists: top, hot, recent and featured.
 */
package forum.model;

import java.io.Serializable;
import java.util.List;

public class RankGroups implements Serializable {
    public List<ForumPost> top;
    public List<ForumPost> hot;
    public List<ForumPost> recent;
    public List<ForumPost> featured;
}
