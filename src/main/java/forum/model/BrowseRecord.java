/*
 * Serializable record of one viewed page, with its title, URL, extra text and start and end times.
 */
package forum.model;

import java.io.Serializable;

public class BrowseRecord implements Serializable {
    public String title;
    public long startTime;
    public long endTime;
    public String url;
    public String extra;
}
