package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.braroria.R;

/**
 * 短视频用户主页（点视频作者头像进入，extras：userId）：此处只有标题栏，主页的页签随 PlayerIssueFragment 接入。
 */
public class PlayerHomeActivityForum extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_title_only);
        ((TextView) findViewById(R.id.gv_title_text)).setText("TA的主页");
        findViewById(R.id.gv_title_back).setOnClickListener(v -> finish());
    }
}
