/*
 * Serializable ranking entry that pairs a ForumUser with a rank, score and level.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.ForumUser;

import java.io.Serializable;

public class UserRank implements Serializable {
    public ForumUser user;
    public int rank;
    public int score;
    public int level;
}
