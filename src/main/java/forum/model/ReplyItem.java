package forum.model;

import java.io.Serializable;

/**
 * 一条回复
 */
public class ReplyItem implements Serializable {
}
