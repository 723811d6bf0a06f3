/*
 * Holds an app comment draft: a star value, the text and the image paths.
 */
package com.pellanix.greendaolib.bean;

import java.util.List;

/** 应用评论草稿, 以 appId 为主键 */
public class UserCommentInfo {
    /**
     * appId is a primitive int, so an unset draft has the key 0 rather than null.
     */
    private int appId;
    /**
     * starStep is a float stored without rounding or range checks, so values such as 3.5 or -1 are
     * kept as given.
     */
    private float starStep;
    private String content;
    /**
     * imgPaths is kept by reference by both the constructor and the setter, so later changes to
     * the caller's list show up here.
     */
    private List<String> imgPaths;

    public UserCommentInfo() {
    }

    public UserCommentInfo(int appId, float starStep, String content, List<String> imgPaths) {
        this.appId = appId;
        this.starStep = starStep;
        this.content = content;
        this.imgPaths = imgPaths;
    }

    public int getAppId() {
        return this.appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public float getStarStep() {
        return this.starStep;
    }

    public void setStarStep(float starStep) {
        this.starStep = starStep;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgPaths() {
        return this.imgPaths;
    }

    public void setImgPaths(List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }
}
