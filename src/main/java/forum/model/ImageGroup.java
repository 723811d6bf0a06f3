/*
 * Serializable titled group of ImageRecord entries, with a subtitle and a count.
 */
package forum.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageGroup implements Serializable {
    public ArrayList<ImageRecord> images;
    public String title;
    public String subtitle;
    public int count;
}
