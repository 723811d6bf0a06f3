/*
 * Exercises the rebate pages against the stub server. The first test signs in over plain HTTP and
 * stores the token in SystemUserCache. It starts the submit page with a one-game list and position
 * 0 as extras, waits for the form to fill, enters a code and submits. It then queries the
 * application-info endpoint to check that only the older day remains open. The second test opens
 * the rebate page by its route and finds RebateApplyFragment among the page's fragments. It opens
 * and closes the batch panel, then checks that a row's second activity opens a page for activity
 * 14.
 */
package com.torvenix.pellanix.valrito.ui.activity.rebate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.download.okhttp.SystemUserCache;
import app.usercenter.binding.FragmentRebateApplyBinding;
import app.util.ArouterUtils;
import app.usercenter.binding.ActivityRebateApplySubmitBinding;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;
import valrito.ui.fragment.rebate.RebateApplyFragment;

/** Applying for a rebate: the game's sub-account and newest recharge day fill the form, and the application is saved for that day. */
@RunWith(RobolectricTestRunner.class)
public class RebateApplySubmitActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void applicationForTheNewestRechargeDayIsSaved() throws Exception {
        // The raw token is fetched here because it is needed twice: once for the cache the page
        // reads, and again as a query parameter in openDays.
        String token = signIn();
        SystemUserCache.companion.putToken(token);
        // Only appId and appName are set; appId 1 matches the appId that openDays queries.
        RebateApplyRecordNewBean game = new RebateApplyRecordNewBean();
        game.appId = 1;
        game.appName = "星海征途";
        ArrayList<RebateApplyRecordNewBean> games = new ArrayList<>();
        games.add(game);
        // The two extras hand the page the game list and select its first entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RebateApplySubmitActivity.class)
                .putParcelableArrayListExtra("rebate_games", games).putExtra("rebate_games_position", 0);
        RebateApplySubmitActivity page = (RebateApplySubmitActivity) AppDriver.open(intent);
        ActivityRebateApplySubmitBinding binding = page.getBinding();

        // The wait ends once codeLabel shows 18.05, and the other filled fields are only compared
        // after that.
        assertTrue(AppDriver.waitUntil(() -> "18.05".contentEquals(binding.codeLabel.getText()), 20, 20000));
        assertEquals("星海征途", binding.moneyText.getText().toString());
        assertEquals("小号1", binding.accountLabel.getText().toString());
        assertEquals("2024-12-4", binding.typeLabel.getText().toString());
        assertEquals("起舞001", binding.nameEdit.getText().toString());

        binding.codeEdit.setText("2412");
        binding.submitButton.performClick();
        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 20000));

        // the applied day is no longer open for the sub-account; the older one still is
        JsonArray days = openDays(token).get(0).getAsJsonObject().getAsJsonArray("rebateApplications");
        assertEquals(1, days.size());
        assertEquals("2024-12-03", days.get(0).getAsJsonObject().get("rebateDate").getAsString());
    }

    /** The batch panel opened and closed, a row's second activity still opens its own page. */
    @Test
    public void afterTheBatchPanelARowsActivityOpensItsOwnPage() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/RebateActivity");
        Activity page = AppDriver.open(AppDriver.nextStarted());
        // fragment stays null if no RebateApplyFragment is attached, and getBinding() below would
        // then throw a NullPointerException.
        RebateApplyFragment fragment = null;
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof RebateApplyFragment) fragment = (RebateApplyFragment) f;
        }
        FragmentRebateApplyBinding binding = fragment.getBinding();
        View decor = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 2000);
            RecyclerView.ViewHolder game = binding.recyclerView.findViewHolderForAdapterPosition(0);
            // until the list loads, position 0 may hold the adapter's empty view
            RecyclerView activities = game == null ? null : game.itemView.findViewById(R.id.recycler_view);
            // Two child rows in the inner list mean the game's activities are bound, so position 1
            // exists for the later click.
            return activities != null && activities.getChildCount() == 2;
        }, 20, 10000));
        View row = binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The row's batch button opens the panel, and after the 1.1 s pause between taps the
        // panel's own batch button closes it.
        row.findViewById(R.id.tv_batch_submission).performClick();
        Thread.sleep(1100);
        binding.gameRebate.tvBatchSubmission.performClick();
        RecyclerView activities = row.findViewById(R.id.recycler_view);
        activities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_apply).performClick();
        String url = AppDriver.nextStarted().getStringExtra("url");
        assertTrue(url, url.endsWith("activityId=14"));
    }

    /**
     * Reads the open rebate days for appId 1, passing the token as a query parameter, and returns
     * content.rebateInfos from the JSON reply.
     */
    private static JsonArray openDays(String token) throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/platform/v1/rebate-application/application-info?appId=1&token=" + token)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.getAsJsonObject("content").getAsJsonArray("rebateInfos");
        }
    }

    /**
     * Unlike the token search in the view model test, this reads the token at the fixed path
     * content.userToken.token and throws if any part of that path is missing.
     */
    private static String signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.getAsJsonObject("content").getAsJsonObject("userToken").get("token").getAsString();
        }
    }
}
