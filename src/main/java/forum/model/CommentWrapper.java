/*
 * Serializable pairing of a Comment with an author, content text and the Tag it replies to.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.Comment;

import java.io.Serializable;

public class CommentWrapper implements Serializable {
    public Comment comment;
    public String author;
    public String content;
    public Tag replyTo;
}
