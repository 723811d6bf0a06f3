/*
 * Carries a game's score summary as public fields with plain accessors that copy nothing and check
 * nothing. Unlike the reply beans, it does not implement Serializable.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

/** A game's score statistics: average, how many scored, the share of each star and the comment count. */
public class CommentScoreInfo {
    /**
     * averageScore and the five star ratios are Strings, so they keep whatever text was supplied.
     * Nothing here parses them, checks that the ratios add up, or formats them, and any caller
     * doing math must parse them first.
     */
    public String averageScore;
    /**
     * scoreCount and commentCount are separate ints and nothing ties them together; both read 0
     * until set.
     */
    public int scoreCount;
    public String oneStarRatio;
    public String twoStarRatio;
    public String threeStarRatio;
    public String fourStarRatio;
    public String fiveStarRatio;
    public int commentCount;

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public String getOneStarRatio() {
        return oneStarRatio;
    }

    public void setOneStarRatio(String oneStarRatio) {
        this.oneStarRatio = oneStarRatio;
    }

    public String getTwoStarRatio() {
        return twoStarRatio;
    }

    public void setTwoStarRatio(String twoStarRatio) {
        this.twoStarRatio = twoStarRatio;
    }

    public String getThreeStarRatio() {
        return threeStarRatio;
    }

    public void setThreeStarRatio(String threeStarRatio) {
        this.threeStarRatio = threeStarRatio;
    }

    public String getFourStarRatio() {
        return fourStarRatio;
    }

    public void setFourStarRatio(String fourStarRatio) {
        this.fourStarRatio = fourStarRatio;
    }

    public String getFiveStarRatio() {
        return fiveStarRatio;
    }

    public void setFiveStarRatio(String fiveStarRatio) {
        this.fiveStarRatio = fiveStarRatio;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
