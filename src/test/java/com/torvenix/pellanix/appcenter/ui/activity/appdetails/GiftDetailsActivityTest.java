package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.ui.binding.ActivityGiftDetailsBinding;
import app.util.PageJumpRouter;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The gift page's route shows the gift; claiming it with the game installed shows its code. */
@RunWith(RobolectricTestRunner.class)
public class GiftDetailsActivityTest {

    /**
     * Kept so the tests can inspect the requests the stub received.
     */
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
    public void claimingTheGiftShowsItsCode() throws Exception {
        // The token is stored directly before the page opens, in place of a sign-in through the
        // UI.
        SystemUserCache.companion.putToken(signIn());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starsea";
        // Registering a PackageInfo through the shadow package manager makes the package look
        // installed on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // The game entity and its package entity travel as serializable extras; the package name
        // matches the one installed above.
        AppEntity app = new AppEntity();
        app.id = 1;
        app.name = "星海征途";
        AppPackageEntity appPackage = new AppPackageEntity();
        appPackage.setPackageName("com.example.starsea");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigation through ARouter from a plain host activity; the resulting intent is captured
        // rather than launched for real.
        ARouter.getInstance().build("/appCenter/GiftDetailsActivity")
                .withString("appId", "1").withString("giftBagId", "1")
                .withSerializable("app", app).withSerializable("appPackage", appPackage).navigation(host);
        Intent intent = AppDriver.nextStarted();
        // Confirms that the route path resolves to the gift page class.
        assertEquals(GiftDetailsActivity.class.getName(), intent.getComponent().getClassName());
        GiftDetailsActivity page = (GiftDetailsActivity) AppDriver.open(intent);
        ActivityGiftDetailsBinding binding = page.getBinding();
        // A remaining count of 820 is the sign that the stub's gift details have been bound.
        assertTrue(AppDriver.waitUntil(() -> "820".equals(binding.tvRemainNum.getText().toString()), 20, 20000));
        assertEquals("钻石x100、金币x5000", binding.tvIntroduction.getText().toString());
        assertEquals("领取礼包", binding.tvReceiveGift.getText().toString());

        // Claims the gift; the code block becomes visible once the code request returns.
        binding.llReceiveGift.performClick();
        assertTrue(AppDriver.waitUntil(() -> binding.llCdk.getVisibility() == View.VISIBLE, 20, 20000));
        String code = binding.tvCdk.getText().toString();
        // Only the code's prefix is checked, and the whole code is used as the failure message.
        assertTrue(code, code.startsWith("GB1-10001-"));
        // After a claim, the button reads 已领取.
        assertEquals("已领取", binding.tvReceiveGift.getText().toString());
        // The code request must carry the gift's id as a query parameter.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/get-cdk") && r.contains("giftBagId=1")));
    }

    @Test
    public void aGiftLinkOpensThatGift() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://gift.detail?appId=1&giftBagId=1", null);
        GiftDetailsActivity page = (GiftDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityGiftDetailsBinding binding = page.getBinding();
        assertTrue(AppDriver.waitUntil(() -> "820".equals(binding.tvRemainNum.getText().toString()), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/detail") && r.contains("giftBagId=1")));
    }

    /**
     * Logs in through the stub with a plain OkHttp form post and returns the token found anywhere
     * in the JSON reply's objects.
     */
    private static String signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        // The response is closed when the block ends, after its body has been read as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return find(JsonParser.parseString(response.body().string())).get("token").getAsString();
        }
    }

    /**
     * Returns the first object, depth first in entry order, that has a primitive token field. Null
     * or non-object elements end a branch, so tokens inside arrays are not seen.
     */
    private static JsonObject find(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o;
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonObject t = find(child.getValue());
            if (t != null) return t;
        }
        return null;
    }
}
