/*
 * Fills one inflated row layout from values the caller passes in. Each setter writes one child
 * view, and the text setters hide their view when the value is empty. setTags and setIntroduction
 * build their lines through the shared append helper. The row keeps no download state: the click
 * listener, progress and status go straight to the button, which getDownBtn also exposes.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity;
import com.torvenix.pellanix.basecommons.bean.CategoryEntity;
import com.torvenix.pellanix.basecommons.bean.TagAppTop;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

import java.util.List;

import app.util.ImageLoaderUtils;

/**
 * A game row of the home feed's vertical lists: icon, name, label, tags, introduction, an
 * optional video card and the download button.
 */
public class BmRecommendAppItemV extends LinearLayout {

    private LinearLayout parentLayout;
    private View cardView;
    private ImageView videoThumb;
    private TextView videoTitle;
    private ImageView appIcon;
    private ImageView cornerMark;
    private TextView appName;
    private TextView appLabel;
    private TextView tagsView;
    private TextView introductionView;
    private BmDetailProgressNewButton downBtn;

    public BmRecommendAppItemV(Context context) {
        super(context);
        initView(context);
    }

    public BmRecommendAppItemV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BmRecommendAppItemV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this LinearLayout as root, so the layout's views become its children, then
     * caches them. All three constructors call this, and every setter relies on these fields being
     * set.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_bm_recommend_app_item_v, this);
        parentLayout = findViewById(R.id.ll_recommend_app_parent);
        cardView = findViewById(R.id.fl_recommend_app_video);
        videoThumb = findViewById(R.id.iv_recommend_app_video_thumb);
        videoTitle = findViewById(R.id.tv_recommend_app_video_title);
        appIcon = findViewById(R.id.iv_recommend_app_icon);
        cornerMark = findViewById(R.id.iv_recommend_app_corner);
        appName = findViewById(R.id.tv_recommend_app_name);
        appLabel = findViewById(R.id.tv_recommend_app_label);
        tagsView = findViewById(R.id.tv_recommend_app_tags);
        introductionView = findViewById(R.id.tv_recommend_app_introduction);
        downBtn = findViewById(R.id.btn_recommend_app_down);
    }

    public BmDetailProgressNewButton getDownBtn() {
        return downBtn;
    }

    public LinearLayout getParentLayot() {
        return parentLayout;
    }

    public void setAppIcon(String url) {
        ImageLoaderUtils.loadUrlRounded(getContext(), url, appIcon);
    }

    public void setAppName(String name) {
        appName.setText(name);
    }

    public void setAppLabel(String label) {
        appLabel.setText(label);
        // An empty or null label hides the view with GONE, so it takes no space.
        appLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /** Shows the first corner mark's image, or hides the mark. */
    public void setTagImage(List<AppCornerMarkEntity> marks) {
        // Only the first mark counts. If it is null or has no URL, the mark is hidden even when
        // later marks have images.
        if (marks == null || marks.isEmpty() || marks.get(0) == null || TextUtils.isEmpty(marks.get(0).cornerMarkUrl)) {
            cornerMark.setVisibility(View.GONE);
            return;
        }
        cornerMark.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadUrl(getContext(), marks.get(0).cornerMarkUrl, cornerMark);
    }

    public void setCardViewVisible(boolean visible) {
        cardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void initVideo(String name, AppVideoEntity video) {
        videoTitle.setText(name);
        // A null video passes a null URL to the loader; the title is set either way.
        ImageLoaderUtils.loadUrl(getContext(), video != null ? video.thumbnail : null, videoThumb);
    }

    /** Up to three tag names, then the download count (when above 0) and the size. */
    public void setTags(List<TagsEntity> tags, int downloadNum, String sizeStr) {
        StringBuilder text = new StringBuilder();
        if (tags != null) {
            int shown = 0;
            for (TagsEntity tag : tags) {
                // Reaching three shown tags skips the rest instead of breaking, and null or
                // unnamed tags don't count toward the three. Example: tags A, null, B, C, D with
                // downloadNum 1200 and sizeStr 1.2G give "A · B · C · 1200人在玩 · 1.2G".
                if (tag == null || TextUtils.isEmpty(tag.name) || shown == 3) {
                    continue;
                }
                append(text, tag.name);
                shown++;
            }
        }
        // A zero or negative count leaves the players part out.
        if (downloadNum > 0) {
            append(text, downloadNum + "人在玩");
        }
        if (!TextUtils.isEmpty(sizeStr)) {
            append(text, sizeStr);
        }
        tagsView.setText(text);
    }

    /**
     * The introduction line: the top-list tag when there is one, else the keywords, else the
     * summary. The first tag name and the category are the fallbacks of an empty summary.
     */
    public void setIntroduction(List<AppKeywordsEntity> keywords, String tagName, String summary,
                                TagAppTop tagAppTop, CategoryEntity category) {
        StringBuilder text = new StringBuilder();
        // A top-list entry wins over keywords: tagName RPG with order 3 gives "RPG 第3名".
        if (tagAppTop != null && !TextUtils.isEmpty(tagAppTop.tagName)) {
            append(text, tagAppTop.tagName + " 第" + tagAppTop.order + "名");
        } else if (keywords != null && !keywords.isEmpty()) {
            // Keywords are joined with " · ", skipping null or empty words. If none has a word,
            // the text stays empty and the fallbacks below apply.
            for (AppKeywordsEntity keyword : keywords) {
                if (keyword != null && !TextUtils.isEmpty(keyword.word)) {
                    append(text, keyword.word);
                }
            }
        }
        // The fallbacks apply only when nothing above produced text, in the order summary,
        // tagName, category name. When all are empty, the view gets empty text, which clears any
        // earlier value.
        if (text.length() == 0) {
            if (!TextUtils.isEmpty(summary)) {
                text.append(summary);
            } else if (!TextUtils.isEmpty(tagName)) {
                text.append(tagName);
            } else if (category != null && !TextUtils.isEmpty(category.name)) {
                text.append(category.name);
            }
        }
        introductionView.setText(text);
    }

    private static void append(StringBuilder text, String part) {
        // The separator goes only between parts, so a single part has none and nothing is put in
        // front of the first.
        if (text.length() > 0) {
            text.append(" · ");
        }
        text.append(part);
    }

    /**
     * This and the next two methods forward to the download button; the row holds no download
     * state of its own.
     */
    public void setOnButtonListener(View.OnClickListener listener) {
        downBtn.setOnButtonListener(listener);
    }

    public void updateProgress(int progress) {
        downBtn.updateProgress(progress);
    }

    public void updateStatus(AppInfo info) {
        downBtn.updateStatus(info);
    }
}
