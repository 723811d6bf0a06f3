/*
 * Uploads a 300 KiB file through VideoReleaseActivity and checks, from the StubServer's request
 * log, that it went up as a multipart upload. That means one POST opening it under the signed-in
 * user's key and exactly two part PUTs. The test then finds the stored upload row and downloads
 * its address, which must return the same bytes.
 */
package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.torvenix.braroria.bean.VideoUploadBean;
import com.torvenix.braroria.db.VideoUploadBeanDao;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

import app.download.okhttp.SystemUserCache;
import braroria.data.BraroRiaDaoProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * A video's upload, the resumable kind: a video larger than one part goes up through the OSS SDK's
 * multipart calls to the storage stand-in, and the address the app keeps for it serves its bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadStorageTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void videoGoesUpInPartsAndIsServedAtItsAddress() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Context context = RuntimeEnvironment.getApplication();
        byte[] bytes = new byte[300 * 1024];
        // A fixed seed makes the 307200 bytes the same on every run, and random content means a
        // download that mixes up or drops parts fails the byte compare.
        new Random(7).nextBytes(bytes);
        File video = new File(context.getCacheDir(), "long-clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }

        VideoReleaseActivity activity = Robolectric.buildActivity(VideoReleaseActivity.class,
                new Intent(context, VideoReleaseActivity.class).putExtra("video_path", video.getAbsolutePath()))
                .setup().get();
        assertTrue(AppDriver.waitUntil(() -> "上传完成".equals(activity.progressText.getText().toString()), 20, 20000));

        List<String> received = server.received();
        // The opening POST must hit bucket stub-videos under videos/new_game_video/10001/ with
        // ?uploads in its query; the failure message is the whole request log.
        assertTrue(received.toString(), received.stream().anyMatch(r -> r.matches("POST stub-videos/videos/new_game_video/10001/.*\\?uploads.*")));
        // Exactly two PUTs carrying partNumber must be logged, so the file must be split into two
        // parts, no more and no fewer.
        assertEquals(received.toString(), 2, received.stream().filter(r -> r.startsWith("PUT stub-videos/") && r.contains("partNumber=")).count());
        VideoUploadBean row = BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao().queryBuilder()
                .where(VideoUploadBeanDao.Properties.CompressPath.eq(video.getAbsolutePath()),
                        VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getSystemUserCache().id))
                .unique();
        assertNotNull(row);
        assertTrue(row.getVideoHttp(), row.getVideoHttp().startsWith("http://127.0.0.1:" + StubServer.port() + "/static/videos/"));
        assertArrayEquals(bytes, get(row.getVideoHttp()));
    }

    /**
     * Downloads the address with a new OkHttpClient and returns the whole body; try-with-resources
     * closes the response.
     */
    private static byte[] get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
