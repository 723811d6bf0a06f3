package welfare.rebate;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.valrito.ui.activity.rebate.RebateGiftCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.download.okhttp.SystemUserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The rebate gift-code page lists the signed-in user's gift codes from the server, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RebateGiftCodeActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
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

    @Test
    public void listsTheUsersGiftCodesNewestFirst() throws Exception {
        signIn();
        RebateGiftCodeActivity page = (RebateGiftCodeActivity) AppDriver.open(
                new Intent(RuntimeEnvironment.getApplication(), RebateGiftCodeActivity.class));

        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("礼包码：FLDJ2025A1"), 20, 20000));
        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        // player01's two codes, the later one first; player02's is not there
        assertTrue(texts.toString(), texts.contains("礼包码：FLDJ2025B2"));
        assertTrue(texts.toString(), texts.indexOf("礼包码：FLDJ2025B2") < texts.indexOf("礼包码：FLDJ2025A1"));
        assertTrue(texts.toString(), texts.contains("累充返利道具礼包"));
        assertTrue(texts.toString(), !texts.contains("礼包码：FLDJ2025C3"));
    }
}
