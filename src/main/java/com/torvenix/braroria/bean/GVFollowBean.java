/*
 * Adds the game's download URL, package name and version code to the liked-video fields, for
 * videos in the follow list. All other fields and accessors come from GVFavoriteBean, so it
 * inherits Serializable from there.
 */
package com.torvenix.braroria.bean;

/** A video of a user the current user follows (follow_list). */
public class GVFollowBean extends GVFavoriteBean {
    public String download_url;
    public String package_name;
    /**
     * version_code is a String and must be parsed before it can be compared with an installed
     * version number.
     */
    public String version_code;

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
