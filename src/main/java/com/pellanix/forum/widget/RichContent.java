/*
 * show rebuilds the view from nothing on every call. It adds the HTML text, then one 180dp picture
 * per image and one per video cover, then one orange name row per linked game, tagged with its
 * ForumApp. appViews keeps those rows, so bindApp can find a game's row by id and update its name
 * from an AppInfo. The three public setters differ only in text size: 15sp for a post and 14sp for
 * comments.
 */
package com.pellanix.forum.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.util.ArrayList;
import java.util.List;

import app.forum.post.publish.AuditTarget;
import app.util.ImageLoaderUtils;

/**
 * The body of a post or comment: its text (HTML), then its pictures, its videos' covers and the
 * games it links, one under the other. A linked game shows its name; its download state is
 * refreshed through refreshAppInfo/bindApp.
 */
public class RichContent extends LinearLayout {

    public AuditTarget presenter;
    /**
     * Cleared and refilled by each show, so it holds only the current body's game rows.
     */
    public final List<TextView> appViews = new ArrayList<>();
    /**
     * A null list from the caller is stored as an empty one, so the loop in show never sees null.
     */
    public List<ForumApp> apps = new ArrayList<>();

    public RichContent(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RichContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPresenter(AuditTarget presenter) {
        this.presenter = presenter;
    }

    /** A post's body; playNum is how often its video was played. */
    public void setPostContent(Context context, String content, List<TopicInfo.TopicImage> images,
                               List<TopicInfo.TopicVideo> videos, List<ForumApp> apps, int playNum) {
        // Posts use 15sp text.
        show(context, content, images, videos, apps, 15);
    }

    /** A comment's body. */
    public void setCommentContent(Context context, String content, List<TopicInfo.TopicImage> images,
                                  List<TopicInfo.TopicVideo> videos, List<ForumApp> apps) {
        // Comments use 14sp text.
        show(context, content, images, videos, apps, 14);
    }

    /** A comment's body at the head of its replies. */
    public void setContent(Context context, String content, List<TopicInfo.TopicImage> images,
                           List<TopicInfo.TopicVideo> videos, List<ForumApp> apps) {
        show(context, content, images, videos, apps, 14);
    }

    private void show(Context context, String content, List<TopicInfo.TopicImage> images,
                      List<TopicInfo.TopicVideo> videos, List<ForumApp> apps, int textSp) {
        // Clearing first keeps repeated binds from stacking views, and keeps bindApp from updating
        // rows of an older body.
        removeAllViews();
        appViews.clear();
        this.apps = apps == null ? new ArrayList<>() : apps;
        // Null or empty content adds no text view; the pictures then start at the top.
        if (!TextUtils.isEmpty(content)) {
            TextView text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
            text.setTextColor(Color.parseColor("#333333"));
            text.setText(Html.fromHtml(content));
            // LinkMovementMethod makes the links in the HTML respond to taps.
            text.setMovementMethod(LinkMovementMethod.getInstance());
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // 180dp in pixels, e.g. 540 at density 3.
        int pictureHeight = (int) (180 * getResources().getDisplayMetrics().density);
        if (images != null) {
            for (TopicInfo.TopicImage image : images) {
                addPicture(context, image.b_img_url, pictureHeight);
            }
        }
        if (videos != null) {
            for (TopicInfo.TopicVideo video : videos) {
                // Only the video's cover is shown, as a still picture.
                addPicture(context, video.b_video_img, pictureHeight);
            }
        }
        for (ForumApp app : this.apps) {
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            name.setTextColor(Color.parseColor("#FFA700"));
            name.setText(app.app_name);
            // The tag carries the game's ForumApp, so bindApp can match the row by app_id.
            name.setTag(app);
            appViews.add(name);
            addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void addPicture(Context context, String url, int height) {
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // An 8dp gap above each picture separates it from the view before.
        params.topMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(picture, params);
        ImageLoaderUtils.loadUrl(context, url, picture);
    }

    /** A linked game's download state changed: its row shows the game's name again. */
    public void refreshAppInfo(AppInfo appInfo) {
        // Delegates to bindApp.
        bindApp(appInfo);
    }

    public void bindApp(AppInfo appInfo) {
        for (TextView view : appViews) {
            ForumApp app = (ForumApp) view.getTag();
            // The numeric appid is compared as text, e.g. appid 123 matches app_id "123"; rows
            // that don't match stay untouched.
            if (String.valueOf(appInfo.getAppid()).equals(app.app_id)) {
                // An empty name from the AppInfo keeps the name from the post.
                view.setText(TextUtils.isEmpty(appInfo.getAppname()) ? app.app_name : appInfo.getAppname());
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
