/*
 * Serializable titled section whose entries are a single TitleGroup.
 */
package forum.model;

import java.io.Serializable;

public class RankSection implements Serializable {
    public String subtitle;
    public String title;
    public TitleGroup entries;
}
