package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.UpdateSharingAppBinding;
import app.util.ArouterUtils;
import stubserver.StubServer;

/** J33: updating a shared game opens with the shared game and asks for the upload permit of a share. */
@RunWith(RobolectricTestRunner.class)
public class UpdateShareAppActivityTest {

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
    public void theUpdatePageShowsTheSharedGame() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Robolectric.buildActivity(Activity.class).setup();
        AppShareInfo info = new AppShareInfo();
        info.setAppId(1);
        info.setName("星海征途");
        info.setPackageName("com.example.starsea");
        info.setVersion("1.1.0");
        info.setVersionCode("101");
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareInfo", info);
        bundle.putString("sizeStr", "320M");
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/UpdateShareAppActivity");
        Intent intent = AppDriver.nextStarted();
        assertEquals(UpdateShareAppActivity.class.getName(), intent.getComponent().getClassName());
        UpdateShareAppActivity page = (UpdateShareAppActivity) AppDriver.open(intent);
        UpdateSharingAppBinding binding = page.getBinding();
        assertEquals("星海征途", binding.textView7.getText().toString());
        assertEquals("当前版本：1.1.0", binding.textView2.getText().toString());
        assertEquals("游戏大小：320M", binding.textView1.getText().toString());
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/public/v1/aliyun/oss/get-upload-info") && r.contains("APP_SHARE")));
    }
}
