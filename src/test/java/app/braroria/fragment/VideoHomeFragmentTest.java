package app.braroria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;

import app.dialog2.PrivacyPolicyDialog;
import app.util.KvStore;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** J103: a bm://page.video.home link on the main screen opens the video feed; a like reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        VideoHomeFragment.allowMobilePlay = false;
        StubServer.stop();
    }

    private static MainActivity startMain() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> privacyDialog() != null, 0, 8000));
        privacyDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        return (MainActivity) AppDriver.open(next[0]);
    }

    private static Dialog privacyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    @Test
    public void theVideoHomeLinkShowsTheFeedAndALikeReachesTheServer() throws Exception {
        MainActivity main = startMain();
        AppDriver.signIn("player02", "abc456");
        PageJumpRouter.jumpByUrl(main, "bm://page.video.home", null);
        BraroRiaFragment[] home = new BraroRiaFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (home[0] = (BraroRiaFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VIDEO_HOME_TAG)) != null, 50, 5000));
        VideoHomeFragment feed = home[0].videoPresenter;
        assertTrue(AppDriver.waitUntil(() -> feed.adapter != null && feed.adapter.getData().size() == 2, 50, 20000));
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 Boss 速通"), 50, 5000));
        assertTrue(AppDriver.texts(root).contains("@夜雨听风"));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST video/video_home")));

        RecyclerView list = feed.recyclerView;
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        row.findViewById(R.id.gv_video_item_like).performClick();
        assertTrue(AppDriver.waitUntil(() -> feed.adapter.getData().get(0).getLike_num() == 211, 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/like?") && r.contains("video_id=1") && r.contains("flag=1")));
        assertEquals("211", ((android.widget.TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.gv_video_item_like_num)).getText().toString());

        // off Wi-Fi the feed asks before it plays; accepting plays the snapped video
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof WifiCheckDialog, 50, 5000));
        AppDriver.showingDialog().findViewById(R.id.tv_wifi_check_right).performClick();
        assertTrue(AppDriver.waitUntil(() -> feed.playerManager.getDataSource() != null
                && feed.playerManager.getDataSource().endsWith("/static/video/1.mp4"), 50, 5000));
    }
}
