/*
 * Extends AppInfoEntity, so one object can be handled as a game and also carry the image, link,
 * titles and nested content of a home template entry. A second game can sit in appInfo, apart from
 * the inherited part, and sub games sit in subList. Every field here is public with a getter and
 * setter that read or write it directly, without copies or checks.
 */
package com.torvenix.pellanix.appcenter.data.bean.home;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import java.util.List;

/** One entry of a home template: a game (the AppInfoEntity part) or an image/link entry, with its sub games. */
public class BmHomeAppInfoEntity extends AppInfoEntity {
    /**
     * id and dataId are separate ints, and nothing here links them; both read 0 until set.
     */
    public int id;
    public int dataId;
    public String name;
    public String icon;
    public String imgUrl;
    /**
     * jumpType is an int code and filter is a String, both kept as given; nothing here checks
     * which codes exist.
     */
    public int jumpType;
    /**
     * adHeight reads 0 when nothing sets it, so a layout sizing from it gets 0 unless it checks.
     */
    public int adHeight;
    public String filter;
    public String recommend;
    /**
     * subList is passed by reference and is null, not empty, when unset, so code iterating it must
     * check for null first.
     */
    public List<BmAppSubInfoEntity> subList;
    /**
     * These three title fields mirror those in BmHomeTitleInfoEntity.DataBean but are stored
     * separately, so setting one does not change the other.
     */
    public String leftTitle;
    public String backgroundUrl;
    public String describe;
    public String content;
    public String appName;
    /**
     * commentCount is an Integer, not an int, so it can be null, and unboxing a null into an int
     * throws NullPointerException.
     */
    public Integer commentCount;
    public String totalScore;
    public String middleTitle;
    public String rightTitle;
    public AppInfoEntity appInfo;
    /**
     * archiveShareVo and posts are nested objects that stay null unless the entry carries them.
     */
    public ArchiveShareEntity archiveShareVo;
    /** The post shown by an amway-wall entry. */
    public BmHomePostsEntity posts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public List<BmAppSubInfoEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<BmAppSubInfoEntity> subList) {
        this.subList = subList;
    }


    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public String getMiddleTitle() {
        return middleTitle;
    }

    public void setMiddleTitle(String middleTitle) {
        this.middleTitle = middleTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public ArchiveShareEntity getArchiveShareVo() {
        return archiveShareVo;
    }

    public void setArchiveShareVo(ArchiveShareEntity archiveShareVo) {
        this.archiveShareVo = archiveShareVo;
    }

    public BmHomePostsEntity getPosts() {
        return posts;
    }

    public void setPosts(BmHomePostsEntity posts) {
        this.posts = posts;
    }
}
