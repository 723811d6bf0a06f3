/*
 * Holds fixed navigation targets as string constants: routes in a custom bm scheme, some carrying
 * query parameters such as a forum id or a data id, and https pages on a web portal. Nothing is
 * computed; the instance field is a stateless shared object.
 */
package app.login.ui;

import org.jetbrains.annotations.NotNull;

public final class UrlConstants {
    @NotNull
    public static final String ACTIVITY = "bm://page.activity";
    @NotNull
    public static final String MALL_HOME = "https://web.portal.example/portal-h5/mall/";
    /**
     * The forumId value is part of the route, so changing it points the link at another forum.
     */
    @NotNull
    public static final String BBS_FORUM = "bm://bbs.forum?forumId=1354";
    /**
     * The manage_dataid query value travels with the route and selects what the category page
     * opens on.
     */
    @NotNull
    public static final String CATEGORY_MANAGE = "bm://page.category?manage_dataid=775";
    @NotNull
    public static final String COMMENT_ENCOURAGEMENT = "bm://favorable.comment.encouragement";
    /**
     * The https constants are web pages, not in-app routes, so whatever handles them must load a
     * web page rather than dispatch an app route.
     */
    @NotNull
    public static final String COMPENSATION_HOME = "https://web.portal.example/portal-h5/compensation/home";
    @NotNull
    public static final String INVITATION = "bm://page.invitation";
    @NotNull
    public static final String KEFU = "https://web.portal.example/portal-h5/help/kefu/kefu.html";
    @NotNull
    public static final UrlConstants instance = new UrlConstants();
    @NotNull
    public static final String REBATE_HOME = "bm://rebate.application.home";
    @NotNull
    public static final String SHARE_APP = "bm://page.share.bamen";
    @NotNull
    public static final String TASK_HOME = "bm://page.task.home";
    @NotNull
    public static final String USER_BILL = "bm://page.user.bill";
    @NotNull
    public static final String USER_COMMUNITY = "bm://page.user.community";
    @NotNull
    public static final String USER_DRESS_UP = "bm://page.user.dress.up";
    @NotNull
    public static final String USER_GAME = "bm://page.user.game";
    @NotNull
    public static final String VIP_CENTER = "bm://page.vip.center";
    @NotNull
    public static final String WEEKLY_HOME = "https://web.portal.example/h5/activity/special/weekly/home";
}
