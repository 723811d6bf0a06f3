package app.forum.vm;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** A game's community tab, once shown, leaves the visit's footprint (location 2) with the server. */
@RunWith(RobolectricTestRunner.class)
public class FootprintVmTest {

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
    public void theCommunityTabReportsItsFootprint() throws Exception {
        AppDriver.signIn("player02", "abc456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity detail = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // One-element array so the lambda can store the index it finds; indexOf gives -1 until the
        // label is rendered, which keeps the wait polling.
        int[] index = {-1};
        assertTrue(AppDriver.waitUntil(() -> (index[0] = AppDriver.texts(detail.findViewById(R.id.magic_indicator)).indexOf("社区")) >= 0, 20, 20000));
        pager.setCurrentItem(index[0]);
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("api/data-report/v1/footprint") && r.contains("location=2")), 20, 20000));
    }
}
