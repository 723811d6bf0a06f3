/*
 * Serializable post summary holding a title, an author, a creation time kept as a string, a cover,
 * four engagement counters, and pinned and locked flags. Every getter and setter reads or writes
 * the matching public field directly without validation, so callers may also assign the fields
 * themselves.
 */
package forum.model;

import java.io.Serializable;

public class PostDetail implements Serializable {
    public String title;
    public String author;
    /**
     * Stored exactly as given, with no parsing or format check.
     */
    public String createTime;
    public String cover;
    /**
     * Each counter defaults to 0 until set, and the setters accept any int, negatives included.
     */
    public int viewCount;
    public int likeCount;
    public int shareCount;
    public int replyCount;
    /**
     * Both flags default to false, and isPinned and isLocked report them.
     */
    public boolean pinned;
    public boolean locked;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
