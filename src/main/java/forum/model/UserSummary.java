/*
 * Serializable user summary with a name, an avatar and a UserDetail profile.
 */
package forum.model;

import java.io.Serializable;

public class UserSummary implements Serializable {
    public String name;
    public UserDetail profile;
    public String avatar;
}
