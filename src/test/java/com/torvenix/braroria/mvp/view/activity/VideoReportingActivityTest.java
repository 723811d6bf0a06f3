package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.download.okhttp.SystemUserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Reporting a video from its menu: the server's reasons are listed, one is chosen and the report is sent. */
@RunWith(RobolectricTestRunner.class)
public class VideoReportingActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static void signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject content = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("content");
            SystemUserCache.companion.putToken(content.getAsJsonObject("userToken").get("token").getAsString());
            SystemUserCache.companion.putId(content.getAsJsonObject("userDetail").get("userId").getAsLong());
            SystemUserCache.companion.putLoginStatus(true);
        }
    }

    private static VideoReportingActivity open(String videoId) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoId);
        ARouter.getInstance().build("/braroRia/VideoReportingActivity").with(bundle).navigation(launcher);
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        VideoReportingActivity page = Robolectric.buildActivity(VideoReportingActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_gv_report_options);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("广告引流"), 20, 20000));
        return page;
    }

    @Test
    public void theChosenReasonAndDescriptionReachTheServerAndThePageCloses() throws Exception {
        signIn();
        VideoReportingActivity page = open("1");
        assertEquals(5, page.options.size());

        RecyclerView list = page.findViewById(R.id.rv_gv_report_options);
        list.getChildAt(2).performClick();
        ((EditText) page.findViewById(R.id.et_gv_report_content)).setText("视频里有引流二维码");
        page.findViewById(R.id.tv_gv_report_submit).performClick();

        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/report?")
                && r.contains("reporting_id=3") && r.contains("video_id=1") && r.contains("token=")));
    }

    @Test
    public void withoutAReasonNothingIsSent() throws Exception {
        signIn();
        VideoReportingActivity page = open("1");
        page.findViewById(R.id.tv_gv_report_submit).performClick();
        AppDriver.waitUntil(() -> false, 20, 300);

        assertFalse(page.isFinishing());
        assertFalse(server.received().stream().anyMatch(r -> r.contains("video/report?")));
    }
}
