package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.braroria.R;

/**
 * 短视频搜索页（左滑视频首页或点搜索进入）：此处只有标题栏，搜索的页面链未在树中。
 */
public class GVSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_title_only);
        ((TextView) findViewById(R.id.gv_title_text)).setText("搜索视频");
        findViewById(R.id.gv_title_back).setOnClickListener(v -> finish());
    }
}
