package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.appdetails.tabs.AppDetailsGiftTabFragment;
import app.appdetails.tabs.AppGiftFragment;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** J21: the detail page's gift tab lists the game's gifts; claiming one shows its code. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsGiftTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theGiftTabListsTheGamesGiftsAndClaimingShowsTheCode() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // the game is installed, so its gift is claimed at once
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starsea";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        AppDetailsGiftTabFragment[] tab = new AppDetailsGiftTabFragment[1];
        AppGiftFragment[] gifts = new AppGiftFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof AppDetailsGiftTabFragment) tab[0] = (AppDetailsGiftTabFragment) f;
            }
            if (tab[0] == null) return false;
            gifts[0] = (AppGiftFragment) tab[0].getChildFragmentManager().findFragmentByTag("gift");
            return gifts[0] != null && gifts[0].getView() != null
                    && AppDriver.texts(gifts[0].getView()).contains("星海征途 新手礼包");
        }, 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/bag-count") && r.contains("appId=1")));

        RecyclerView list = gifts[0].getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.linear_gift_receive).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(gifts[0].getView()).stream()
                .anyMatch(t -> t.startsWith("礼包码：GB1-10001-")), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/get-cdk") && r.contains("giftBagId=1")));
    }
}
