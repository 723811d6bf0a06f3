package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Reporting a video: without a reason chosen nothing is sent (a report sent: VideoHomeFragmentTest). */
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
    public void withoutAReasonNothingIsSent() throws Exception {
        AppDriver.signIn("player01", "abc123");
        VideoReportingActivity page = open("1");
        page.findViewById(R.id.tv_gv_report_submit).performClick();
        AppDriver.waitUntil(() -> false, 20, 300);

        assertFalse(page.isFinishing());
        assertFalse(server.received().stream().anyMatch(r -> r.contains("video/report?")));
    }
}
