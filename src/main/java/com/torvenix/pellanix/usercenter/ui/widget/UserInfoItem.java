package com.torvenix.pellanix.usercenter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

/**
 * One row of a profile-style list: a title on the left, its value on the right and an arrow that
 * shows the row opens something.
 */
public class UserInfoItem extends RelativeLayout {

    private final TextView titleText;
    private final TextView contentText;
    private final ImageView arrowImage;

    public UserInfoItem(Context context) {
        this(context, null);
    }

    public UserInfoItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_user_info_item, this, true);
        titleText = findViewById(R.id.tv_user_info_item_title);
        contentText = findViewById(R.id.tv_user_info_item_content);
        arrowImage = findViewById(R.id.iv_user_info_item_arrow);
    }

    public void setContent(@Nullable String title, @Nullable CharSequence content) {
        titleText.setText(title);
        contentText.setText(content);
    }

    public void setInfo(@Nullable String title, @Nullable CharSequence content) {
        setContent(title, content);
    }

    /** For a row that can no longer be changed. */
    public void hideArrow() {
        arrowImage.setVisibility(View.GONE);
    }
}
