/*
 * Serializable page of ReplyItem replies with a cursor, a message and a total.
 */
package forum.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReplyPage implements Serializable {
    public String cursor;
    public String message;
    public int total;
    public ArrayList<ReplyItem> replies;
}
