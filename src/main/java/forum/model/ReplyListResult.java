/*
 * Serializable page of ReplyComment replies with a message, page size and number, total, and next
 * and previous cursors.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.ReplyComment;

import java.io.Serializable;
import java.util.ArrayList;

public class ReplyListResult implements Serializable {

    public ArrayList<ReplyComment> replies;
    public String message;
    public int pageSize;
    public int pageNum;
    public int total;
    public String nextCursor;
    public String prevCursor;
}
