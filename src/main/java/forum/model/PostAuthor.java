/*
 * Serializable post author with a name, an avatar and a UserRank.
 */
package forum.model;

import java.io.Serializable;

public class PostAuthor implements Serializable {
    public UserRank user;
    public String name;
    public String avatar;
}
