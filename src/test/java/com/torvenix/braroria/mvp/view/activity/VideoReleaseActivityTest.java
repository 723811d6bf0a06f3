/*
 * Checks VideoReleaseActivity's upload of a local file against a StubServer started per test,
 * signing in by posting to the server's login endpoint and storing the result in SystemUserCache.
 * The first test uploads a fresh file and reads back the upload row greenDAO stored for that path
 * and user. The second inserts a draft row, flags the upload manager for drafts, opens the page in
 * release mode and confirms its dialog. It then checks that finishing the upload sends no release
 * request until the submit button is tapped, and exactly one after.
 */
package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;


import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.braroria.bean.VideoUploadBean;
import com.torvenix.braroria.db.VideoUploadBeanDao;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.download.okhttp.SystemUserCache;
import braroria.data.BraroRiaDaoProvider;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** A chosen video is uploaded from the publish page and kept in the upload table (published from the feed: VideoHomeFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class VideoReleaseActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Logs player01 in over HTTP without going through the app, then stores the returned token,
     * user id and login flag in SystemUserCache so the activity's own requests go out as that
     * user. The id is returned for the row queries. A response missing content, userDetail or
     * userToken fails with an exception.
     */
    private static long signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject content = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("content");
            long id = content.getAsJsonObject("userDetail").get("userId").getAsLong();
            SystemUserCache.companion.putToken(content.getAsJsonObject("userToken").get("token").getAsString());
            SystemUserCache.companion.putId(id);
            SystemUserCache.companion.putLoginStatus(true);
            return id;
        }
    }

    @Test
    public void chosenVideoIsUploadedAndItsRowStoredForTheUser() throws Exception {
        long userId = signIn();
        Context context = RuntimeEnvironment.getApplication();
        File video = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 32 * 1024 = 32768 zero bytes; the size asserted on the stored row must be this same
            // number.
            out.write(new byte[32 * 1024]);
        }

        VideoReleaseActivity activity = Robolectric.buildActivity(VideoReleaseActivity.class,
                new Intent(context, VideoReleaseActivity.class).putExtra("video_path", video.getAbsolutePath()))
                .setup().get();
        assertTrue(AppDriver.waitUntil(() -> "上传完成".equals(activity.progressText.getText().toString()), 20, 20000));

        // The row is looked up by the file path given to the page and by the signed-in user;
        // unique() yields null when nothing matches, which the next assertion catches.
        VideoUploadBean row = BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().queryBuilder()
                .where(VideoUploadBeanDao.Properties.CompressPath.eq(video.getAbsolutePath()),
                        VideoUploadBeanDao.Properties.UserId.eq(userId))
                .unique();
        assertNotNull(row);
        assertEquals(4, row.getUploadStatus());
        assertEquals(100, row.getProgress());
        assertEquals(32 * 1024, row.getSize());
        assertTrue(row.getVideoHttp(), row.getVideoHttp().endsWith(".mp4"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("aliyun/oss/get-upload-info") && r.contains("NEW_GAME_VIDEO")));
    }

    /** A draft with its title and game, its upload resumed and finished on the page, is published only at the tap, once. */
    @Test
    public void aResumedDraftIsPublishedOnlyWhenTapped() throws Exception {
        long userId = signIn();
        Context context = RuntimeEnvironment.getApplication();
        File video = new File(context.getCacheDir(), "draft-clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[16 * 1024]);
        }
        // the row that saving a paused draft leaves
        VideoUploadBean draft = new VideoUploadBean();
        draft.setCompressPath(video.getAbsolutePath());
        draft.setUserId(userId);
        draft.setSize(video.length());
        draft.setVideoBucket("stub-videos");
        draft.setVideoObjectKey("videos/new_game_video/" + userId);
        draft.setDescription("星海征途 速通路线");
        draft.setGameId(1);
        draft.setUploadStatus(1);
        draft.setSaveDrafts(true);
        VideoUploadBeanDao dao = BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao();
        dao.insert(draft);
        // The manager's own drafts flag is set too, besides the row's, before the page opens.
        braroria.player.VideoUploadManager.getInstance().setSaveDrafts(true);

        VideoReleaseActivity activity = Robolectric.buildActivity(VideoReleaseActivity.class,
                new Intent(context, VideoReleaseActivity.class).putExtra("video_path", video.getAbsolutePath())
                        .putExtra("video_release", 1)).setup().get();
        // Opening with video_release set shows a dialog first; the test taps its
        // tv_wifi_check_right button so the upload proceeds.
        AppDriver.showingDialog().findViewById(R.id.tv_wifi_check_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> "上传完成".equals(activity.progressText.getText().toString()), 20, 20000));
        // waitUntil returns false when its limit passes without the condition holding, so this
        // proves the finished upload alone sends no release_video request.
        assertFalse(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("video/release_video")), 50, 2000));

        activity.submitText.performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("video/release_video")), 50, 10000));
        // Exactly one release request is allowed; a second one, automatic or from the tap, fails
        // here.
        assertEquals(1, server.received().stream().filter(r -> r.contains("video/release_video")).count());
    }
}
