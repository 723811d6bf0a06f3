/*
 * Mutable holder for one forum post's display data. It holds text fields, author and forum names,
 * a count, a time string with a separate numeric timestamp, a link and a tag. Every field is
 * public and also has a final getter and setter that read or write it directly, so both access
 * paths see the same value. String fields are nullable and start as null, and the numeric fields
 * start at zero.
 */
package h.v.e.info;

import org.jetbrains.annotations.Nullable;

/**
 *类描述：forum信息
 *
 */
public final class ForumPostInfo {

    /**
     * Stored as given; no value is checked or limited.
     */
    public int status;

    public @Nullable  String title;
    /**
     * 简介
     */
    public @Nullable  String content;
    public @Nullable  String avatar;
    /**
     * 用户昵称
     */
    public @Nullable  String nickname;
    /**
     * 大版块名称
     */
    public @Nullable  String forumName;
    public  int count;
    /**
     * 时间
     */
    public @Nullable String time;
    /**
     * 跳转地址
     */
    public @Nullable String url;
    public @Nullable String tag;
    /**
     * Set separately from the time string and never derived from it, so a caller that uses both
     * must keep them consistent.
     */
    public long timestamp;

    public final int getStatus() {

        return this.status;
    }

    public final @Nullable String getTitle() {
        return this.title;
    }

    public final @Nullable String getContent() {
        return this.content;
    }

    public final @Nullable String getAvatar() {
        return this.avatar;
    }

    public final @Nullable String getNickname() {
        return this.nickname;
    }

    public final @Nullable String getForumName() {
        return this.forumName;
    }


    public final int getCount() {
        return this.count;
    }

    public final @Nullable String getTime() {
        return this.time;
    }

    public final @Nullable String getUrl() {
        return this.url;
    }

    public final @Nullable String getTag() {
        return this.tag;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }


    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setForumName(@Nullable String forumName) {
        this.forumName = forumName;
    }


    public final void setTime(@Nullable String time) {
        this.time = time;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }


    public final void setCount(int count) {
        this.count = count;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
