package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.R;

/**
 * Search bar at the top of the home-like tabs: the search box with a rotating hint, the download
 * entry (with a mark while tasks run) and the message entry.
 */
public class BmHomepageSearchView extends LinearLayout {

    public LinearLayout llSearchView;
    public TextView tvSearchHint;
    public ImageView ivSearchDownload;
    public View ivDownloadPoint;
    public ImageView ivNews;

    public BmHomepageSearchView(Context context) {
        this(context, null);
    }

    public BmHomepageSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bm_homepage_search_view, this, true);
        llSearchView = findViewById(R.id.ll_search_view);
        tvSearchHint = findViewById(R.id.tv_search_hint);
        ivSearchDownload = findViewById(R.id.iv_search_download);
        ivDownloadPoint = findViewById(R.id.iv_download_point);
        ivNews = findViewById(R.id.iv_news);
    }

    /** Shows the mark on the download entry while any download task is running. */
    public void setHasDownload(boolean hasDownload) {
        ivDownloadPoint.setVisibility(hasDownload ? View.VISIBLE : View.GONE);
    }

    public void setRandomHint(String hint) {
        tvSearchHint.setText(hint);
    }
}
