package forum.model;

import java.io.Serializable;

/**
 * 排行里的一篇帖子
 */
public class ForumPost implements Serializable {
}
