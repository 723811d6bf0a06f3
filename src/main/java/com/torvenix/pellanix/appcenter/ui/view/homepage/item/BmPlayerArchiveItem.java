/*
 * Builds a vertical card in code: a game row (40dp icon and name), a save row (name and heat), the
 * description, a full-width screenshot 120dp high, and a user row (20dp avatar, name and time).
 * row() makes horizontal rows centred vertically. text() makes single-line text views, cut off
 * with an ellipsis and given 6dp of left padding, and adds each one to the parent it is given, so
 * that argument decides where the text lands. All fields are final and set once in the
 * constructor; the setters only set text or load images.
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
 * One cloud save shared by a player, in the home feed: the game's icon and name, the save's name,
 * heat, description and screenshot, and the sharing user's avatar, name and share time.
 */
public class BmPlayerArchiveItem extends LinearLayout {

    private final ImageView gameIcon;
    private final TextView gameName;
    private final TextView cloudArchiveName;
    private final TextView degreeOfHeat;
    private final TextView archiveInstructions;
    private final ImageView archiveScreenshot;
    private final ImageView userIcon;
    private final TextView userName;
    private final TextView fileTime;

    public BmPlayerArchiveItem(Context context) {
        this(context, null);
    }

    public BmPlayerArchiveItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // density converts dp to px: at density 2, the icon is 80 px, small is 40 px and the
        // screenshot is 240 px high.
        float density = getResources().getDisplayMetrics().density;
        int icon = (int) (40 * density);
        int small = (int) (20 * density);
        LinearLayout game = row(context);
        gameIcon = new ImageView(context);
        game.addView(gameIcon, new LayoutParams(icon, icon));
        gameName = text(context, game, 14, 0xFF000000);
        // Each addView on this layout fixes the card's top-to-bottom order.
        addView(game);
        LinearLayout archive = row(context);
        cloudArchiveName = text(context, archive, 13, 0xFF323232);
        degreeOfHeat = text(context, archive, 11, 0xFFFF6A00);
        addView(archive);
        // Passing this view as the parent puts the description straight into the card, between the
        // save row and the screenshot.
        archiveInstructions = text(context, this, 12, 0xFF909090);
        archiveScreenshot = new ImageView(context);
        archiveScreenshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With a MATCH_PARENT width and CENTER_CROP, the image fills the 120dp strip and is
        // cropped to fit.
        addView(archiveScreenshot, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (120 * density)));
        LinearLayout user = row(context);
        userIcon = new ImageView(context);
        user.addView(userIcon, new LayoutParams(small, small));
        userName = text(context, user, 11, 0xFF909090);
        fileTime = text(context, user, 11, 0xFF909090);
        addView(user);
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        return row;
    }

    private TextView text(Context context, LinearLayout parent, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        // Every text view gets this padding, including the first one in a row, so icons and texts
        // are spaced apart.
        view.setPadding((int) (6 * getResources().getDisplayMetrics().density), 0, 0, 0);
        parent.addView(view);
        return view;
    }

    public void setGameIcon(String url) {
        ImageLoaderUtils.loadUrlRounded(getContext(), url, gameIcon);
    }

    public void setGameName(String name) {
        gameName.setText(name);
    }

    public void setCloudArchiveName(String name) {
        cloudArchiveName.setText(name);
    }

    public void setDegreeOfHeat(int heat) {
        // The number follows a fixed label and a space, so 1520 shows as "热度 1520"; negative
        // values show as they are.
        degreeOfHeat.setText("热度 " + heat);
    }

    public void setArchiveInstructions(String instructions) {
        archiveInstructions.setText(instructions);
    }

    public void setUserName(String name) {
        userName.setText(name);
    }

    public void setFileTime(String time) {
        fileTime.setText(time);
    }

    public void setUserIcon(String url) {
        // Avatars load as circles, game icons as rounded images, and the screenshot with no
        // shaping.
        ImageLoaderUtils.loadUrlCircle(getContext(), url, userIcon);
    }

    public void setArchiveScreenshot(String url) {
        ImageLoaderUtils.loadUrl(getContext(), url, archiveScreenshot);
    }
}
