/*
 * Serializable titled section with a list of images, a count and footer text; each nested
 * ContentImage holds a URL, a name and an integer width and height.
 */
package forum.model;

import java.io.Serializable;
import java.util.List;

public class ContentSection implements Serializable {
    public String title;
    public List<ContentImage> images;
    public int count;
    public String footer;

    public static class ContentImage implements Serializable {
        public String url;
        public String name;
        public int width;
        public int height;
    }
}
