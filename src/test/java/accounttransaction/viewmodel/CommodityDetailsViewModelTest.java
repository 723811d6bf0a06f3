/*
 * Robolectric tests that call CommodityDetailsViewModel directly against a stub server, started
 * and stopped around each test. One test loads goods "1" and checks the CommodityBean posted to
 * getDetailsData. The other requests trading status for goods "1" and "999" at the same time, then
 * waits until the first request reports status "1" through its success callback and the second
 * reaches its failure callback.
 */
package accounttransaction.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvenix.accounttransaction.bean.CommodityBean;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import stubserver.StubServer;

/** The goods details of an account on sale, with the other accounts of its game; the trading status of a goods. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailsViewModelTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void loadsGoodsDetails() {
        CommodityDetailsViewModel vm = new CommodityDetailsViewModel();
        vm.loadDetails(false, "1");
        // The details arrive asynchronously, so the test polls the LiveData value until it is set.
        assertTrue(AppDriver.waitUntil(() -> vm.getDetailsData().getValue() != null, 50, 10000));
        CommodityBean bean = vm.getDetailsData().getValue();
        assertEquals("星海征途 满级账号 全图鉴", bean.getGoodsDetails().getNameSuffix());
        assertEquals(68800L, bean.getGoodsDetails().getPrice());
        assertEquals(2, bean.getGoodsDetails().getGoodsScreenshotsList().size());
        assertNotNull(bean.getRelGoodsList());
    }

    @Test
    public void unknownGoodsReportsNoStatus() {
        CommodityDetailsViewModel vm = new CommodityDetailsViewModel();
        AtomicReference<TradingCommodityInfo> status = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        // The callbacks are Kotlin functions, so each must return Unit.INSTANCE; the atomic
        // holders let the lambdas record results in locals they could not otherwise reassign.
        vm.observeTradingStatus("1", info -> { status.set(info); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        vm.observeTradingStatus("999", info -> Unit.INSTANCE, () -> { failed.set(true); return Unit.INSTANCE; });
        // Both requests are in flight together, and the wait ends only when the success of "1" and
        // the failure of "999" have both been recorded.
        assertTrue(AppDriver.waitUntil(() -> status.get() != null && failed.get(), 50, 10000));
        assertEquals("1", status.get().getStatus());
    }
}
