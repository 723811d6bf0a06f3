/*
 * Serializable page of comments with a message, page size and number, total count, and cursors to
 * the next and previous pages.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.Comment;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentListResult implements Serializable {

    public ArrayList<Comment> comments;
    public String message;
    public int pageSize;
    public int pageNum;
    public int total;
    public String nextCursor;
    public String prevCursor;
}
