package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.braroria.R;

/**
 * 全屏播放一个视频（extras：intent_play_url 等）：此处只有标题栏。
 */
public class VideoPlayOnlyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_title_only);
        ((TextView) findViewById(R.id.gv_title_text)).setText("视频");
        findViewById(R.id.gv_title_back).setOnClickListener(v -> finish());
    }
}
