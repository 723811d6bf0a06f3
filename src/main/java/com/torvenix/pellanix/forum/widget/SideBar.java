package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The letter index bar beside the game-search list (`apps_sideBar` of activity_game_search); its
 * binding only holds it.
 */
public class SideBar extends View {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
