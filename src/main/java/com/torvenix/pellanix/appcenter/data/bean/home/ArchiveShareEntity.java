/*
 * Holds one shared save with getters only. There are no setters, so the public fields are filled
 * by direct assignment, and values read null or 0 until then.
 */
package com.torvenix.pellanix.appcenter.data.bean.home;

/** A cloud save shared by a player, as a home "playerArchive" entry carries it. */
public class ArchiveShareEntity {
    /**
     * shareId is a long while archiveHeat is an int; code passing the id on must keep the long
     * width.
     */
    public long shareId;
    public String title;
    public int archiveHeat;
    public String description;
    public String nickname;
    public String shareDate;
    public String avatar;
    public String archiveShareScreenshotsUrl;

    public long getShareId() {
        return shareId;
    }

    public String getTitle() {
        return title;
    }

    public int getArchiveHeat() {
        return archiveHeat;
    }

    public String getDescription() {
        return description;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShareDate() {
        return shareDate;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getArchiveShareScreenshotsUrl() {
        return archiveShareScreenshotsUrl;
    }
}
