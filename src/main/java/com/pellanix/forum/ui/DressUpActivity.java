/*
 * Shows a fixed page. onCreate sets its layout and an action bar with the dress-up title and a
 * back button that closes the activity; nothing is loaded.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

/**
 * 个性装扮 (code page.user.dress.up): the titled page that the jump opens, with a back button.
 */
@Route(path = "/forum/DressUpActivity")
public class DressUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dress_up);

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_dress_up));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }
}
