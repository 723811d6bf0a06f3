package app.home.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemH;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appcenter.ui.adapter.HomeMultipleItemAdapter;
import stubserver.StubServer;

/** J7/J16: a game downloaded from one home feed card shows its state on every card of that game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeRecommendFragmentTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aGameInTwoCardsShowsItsDownloadOnBoth() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 0, 8000));
        AppDriver.showingDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        Activity main = AppDriver.open(next[0]);
        View decor = main.getWindow().getDecorView();
        // 星海征途 stands in the 热门推荐 row and in the 新游上架 list; the screen is tall enough for both
        List<BmDetailProgressNewButton> buttons = new ArrayList<>();
        assertTrue(AppDriver.waitUntil(() -> {
            RecyclerView feed = feed(decor);
            if (feed == null) return false;
            buttons.clear();
            cards(feed, "星海征途", buttons);
            return buttons.size() == 2;
        }, 100, 15000));

        ShadowEnvironment.addExternalDir(new File(main.getCacheDir(), "sdcard").getAbsolutePath());
        buttons.get(0).label.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.contains(1) && AppInfoCache.getAppInfo(1).getState() == 5, 20, 30000));
        AppDriver.waitUntil(() -> false, 20, 200);
        assertEquals("安装", buttons.get(0).label.getText().toString());
        assertEquals("安装", buttons.get(1).label.getText().toString());
    }

    private static RecyclerView feed(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeMultipleItemAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = feed(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The download buttons of the cards (row or list items) that show the game. */
    private static void cards(View view, String game, List<BmDetailProgressNewButton> out) {
        if (view instanceof BmRecommendAppItemH && view.isShown() && AppDriver.texts(view).contains(game)) {
            out.add(((BmRecommendAppItemH) view).getBtn());
        } else if (view instanceof BmRecommendAppItemV && view.isShown() && AppDriver.texts(view).contains(game)) {
            out.add(((BmRecommendAppItemV) view).getDownBtn());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards(((ViewGroup) view).getChildAt(i), game, out);
            }
        }
    }
}
