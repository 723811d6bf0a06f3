/*
 * Serializable image entry whose width and height are strings, along with a thumb, caption and
 * format.
 */
package forum.model;

import java.io.Serializable;

public class ImageRecord implements Serializable {

    public String url;
    public String width;
    public String height;
    public String thumb;
    public String caption;
    public String format;
}
