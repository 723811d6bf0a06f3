/*
 * Tests posting a comment with a picture. pickPicture writes a small file into the cache, taps the
 * first cell of the picker view and answers the chooser's result with that file's URI; a rating
 * and text are then submitted. With a signed-in user, the log must hold a PUT under stub-images/,
 * its key must appear in the comment list, and the stored bytes must equal the single compressed
 * file the page left in its cache. With no user, the page stays open with an upload-error toast,
 * and neither the PUT nor the comment POST is made.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.download.okhttp.SystemUserCache;
import app.ui.binding.PostCommentBinding;
import app.util.ConfigUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * A comment with a picture: the picture goes up through the OSS SDK to the storage stand-in (a simple
 * PutObject), and the comment then posted carries the uploaded object's key; without upload
 * credentials (no signed-in user) the storage refuses and the comment is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCommentPictureTest {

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
    public void pictureIsStoredAndTheCommentCarriesIt() throws Exception {
        AppDriver.signIn("player01", "abc123");
        PostCommentActivity page = open();
        pickPicture(page);
        PostCommentBinding binding = page.getBinding();
        binding.ratingBar.setRating(5f);
        binding.contentEditText.setText("画面很美");
        app.util.ViewClickUtils.setLastTime(0L);
        binding.submitButton.performClick();

        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 20000));
        String put = server.received().stream().filter(r -> r.startsWith("PUT stub-images/")).findFirst().orElse(null);
        assertNotNull(server.received().toString(), put);
        // The key is everything after the prefix: a logged "PUT
        // stub-images/images/comment/10001/<uuid>.jpg" gives "images/comment/10001/<uuid>.jpg".
        String key = put.substring("PUT stub-images/".length());
        // Thirty-six hex digits and dashes match a UUID in its usual form, and the key ends in
        // .jpg even though the picked file is a .png.
        assertTrue(key, key.matches("images/comment/10001/[0-9a-f-]{36}\\.jpg"));
        File[] sent = new File(page.getCacheDir(), "compressed").listFiles();
        // Exactly one compressed file must exist, so the upload is compared with what the page
        // produced and not with the picked file.
        assertEquals(1, sent.length);
        // The object is fetched back as raw bytes, so any change to the binary content fails the
        // comparison.
        assertArrayEquals(Files.readAllBytes(sent[0].toPath()), get("stub-images/" + key));
        String comments = new String(get("api/comment/v1/comment/app/list?targetId=2"), "UTF-8");
        // The comment list must carry the key as the picture's url field; the body is read as
        // UTF-8.
        assertTrue(comments, comments.contains("\"url\":\"" + key + "\""));
    }

    @Test
    public void refusedUploadKeepsThePageAndSendsNoComment() throws Exception {
        // nobody has signed in on this device (signing out keeps the last id)
        SystemUserCache.companion.clearSystemUserCache();
        // Removing the saved id as well leaves the page with no user at all.
        ConfigUtils.remove(SystemUserCache.KEY_ID);
        PostCommentActivity page = open();
        pickPicture(page);
        page.getBinding().ratingBar.setRating(4f);
        app.util.ViewClickUtils.setLastTime(0L);
        page.getBinding().submitButton.performClick();

        // The toast is awaited rather than the page's state, since the refusal arrives from the
        // storage call.
        assertTrue(AppDriver.waitUntil(() -> "图片上传错误，请重新申请".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertFalse(page.isFinishing());
        assertTrue(server.received().stream().noneMatch(r -> r.startsWith("PUT stub-images/")));
        assertTrue(server.received().stream().noneMatch(r -> r.startsWith("POST") && r.contains("comment/v2/comment/app")));
    }

    /** Taps the add cell and answers the picture chooser with a file. */
    private static void pickPicture(PostCommentActivity page) throws Exception {
        File picture = new File(page.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A few bytes are enough, because the test never checks them as an image.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        RecyclerView cells = (RecyclerView) page.getBinding().pickResultView.getChildAt(0);
        // A measure with both specs 0, which is UNSPECIFIED, followed by a fixed layout makes the
        // picker's cells exist before the first one is tapped.
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 400);
        cells.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(page);
        // The chooser intent comes from the shadow's record of activities started for a result, so
        // receiveResult answers that same request.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Exactly one photo must be registered before the caller goes on to submit.
        assertEquals(1, page.getBinding().pickResultView.getPhotos().size());
    }

    private static PostCommentActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/PostCommentActivity")
                .withInt("appId", 2).withString("name", "剑影江湖").withInt("downCount", 12345)
                .withString("sizeStr", "1.2G").navigation(host);
        // The started intent's class is not checked here, so a wrong route shows up as a failed
        // cast.
        return (PostCommentActivity) AppDriver.open(AppDriver.nextStarted());
    }

    private static byte[] get(String path) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.port() + "/" + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().bytes();
        }
    }
}
