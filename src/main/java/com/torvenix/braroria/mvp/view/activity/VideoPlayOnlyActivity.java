package com.torvenix.braroria.mvp.view.activity;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.braroria.weiget.PlayTextureView;
import com.torvenix.pellanix.braroria.R;

import braroria.player.VideoPlayer;

/**
 * 全屏播放一个视频（VideoLauncher 打开；extras：intent_play_url，last_position 为接着播的毫秒数）。
 * 画面有了才准备播放，准备好后跳到 last_position。
 */
public class VideoPlayOnlyActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener {
    public VideoPlayer videoPlayer;
    public PlayTextureView textureView;
    public long lastPosition;
    public boolean prepared;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_video_play_only);
        ((TextView) findViewById(R.id.gv_title_text)).setText("视频");
        findViewById(R.id.gv_title_back).setOnClickListener(v -> finish());
        lastPosition = getIntent().getLongExtra("last_position", 0);
        textureView = findViewById(R.id.gv_play_only_texture);
        videoPlayer = VideoPlayer.create();
        videoPlayer.initPlayer();
        videoPlayer.setTextureView(textureView);
        videoPlayer.setListener(new VideoPlayer.PlayerListener() {
            @Override
            public void onPrepared2() {
                prepared = true;
                if (lastPosition > 0) {
                    videoPlayer.seekTo(lastPosition);
                }
            }
        });
        videoPlayer.setDataSource(getIntent().getStringExtra("intent_play_url"));
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (prepared) {
            videoPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        videoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        videoPlayer.setSurfaceTexture(surface);
        videoPlayer.prepareAsync();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
