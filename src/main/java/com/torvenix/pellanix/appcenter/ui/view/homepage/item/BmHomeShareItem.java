/*
 * Builds its children in code, stacked vertically: a 56dp icon, the name, the size and downloads
 * line, a horizontal row with a 20dp avatar and the user name, and then the features line. The
 * constructor creates every child, so all fields are final and the setters only fill them. Text
 * views made by text() are single-line and cut off at the end with an ellipsis.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageLoaderUtils;

/**
 * One game shared by a user, in the home feed: the game's icon and name, its size and downloads,
 * the sharing user's avatar and name, and the game's features.
 */
public class BmHomeShareItem extends LinearLayout {

    private final ImageView shareIcon;
    private final TextView shareName;
    private final TextView downloadInfo;
    private final ImageView userIcon;
    private final TextView userName;
    private final TextView shareFeatures;

    public BmHomeShareItem(Context context) {
        this(context, null);
    }

    public BmHomeShareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts dp to px: at density 3, 56 gives 168 px and 20 gives 60 px, and the cast drops
        // any fraction.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        int small = (int) (20 * getResources().getDisplayMetrics().density);
        shareIcon = new ImageView(context);
        addView(shareIcon, new LayoutParams(size, size));
        // text() appends each view to this layout in call order, so the order of these calls is
        // the order on screen.
        shareName = text(context, 14, 0xFF000000);
        downloadInfo = text(context, 11, 0xFF909090);
        LinearLayout user = new LinearLayout(context);
        user.setOrientation(HORIZONTAL);
        user.setGravity(Gravity.CENTER_VERTICAL);
        userIcon = new ImageView(context);
        user.addView(userIcon, new LayoutParams(small, small));
        // Built by hand because text() adds its view to the outer layout, while the user name
        // belongs in the user row; unlike text(), it gets no ellipsis.
        userName = new TextView(context);
        userName.setTextSize(11);
        userName.setTextColor(0xFF909090);
        userName.setSingleLine(true);
        user.addView(userName);
        addView(user);
        shareFeatures = text(context, 12, 0xFF323232);
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        addView(view);
        return view;
    }

    public void setShareIcon(String url) {
        ImageLoaderUtils.loadUrlRounded(getContext(), url, shareIcon);
    }

    public void setShareName(String name) {
        shareName.setText(name);
    }

    /** The size and the download count, shown together as "size  count". */
    public void setDownloadInfo(String size, String downloads) {
        // The two parts are joined with two spaces only when both are present: ("12 MB", "3000")
        // gives "12 MB  3000". Either part alone shows by itself, and both empty or null clear the
        // line.
        String text = TextUtils.isEmpty(size) ? "" : size;
        if (!TextUtils.isEmpty(downloads)) {
            text = TextUtils.isEmpty(text) ? downloads : text + "  " + downloads;
        }
        downloadInfo.setText(text);
    }

    public void setUserIcon(String url) {
        ImageLoaderUtils.loadUrlCircle(getContext(), url, userIcon);
    }

    public void setUserName(String name) {
        userName.setText(name);
    }

    public void setShareFeatures(String features) {
        shareFeatures.setText(features);
    }
}
