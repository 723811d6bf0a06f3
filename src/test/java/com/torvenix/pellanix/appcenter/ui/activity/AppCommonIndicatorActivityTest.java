package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonInsicatorTwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A tab with sub-tabs opens the sub-tab page; its size filter narrows the list to the chosen range. */
@RunWith(RobolectricTestRunner.class)
public class AppCommonIndicatorActivityTest {
    /**
     * Kept so the test can read the requests the server received.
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
    public void theSizeFilterNarrowsTheSubTabList() throws Exception {
        // Three levels: the page holds the tab "游戏", which holds the sub-tab "全部".
        BmIndicatorChildEntity all = new BmIndicatorChildEntity();
        all.setName("全部");
        all.setDataId(5);
        List<BmIndicatorChildEntity> subTabs = new ArrayList<>();
        subTabs.add(all);
        BmIndicatorChildEntity games = new BmIndicatorChildEntity();
        games.setName("游戏");
        games.setSubTab(subTabs);
        List<BmIndicatorChildEntity> tabs = new ArrayList<>();
        tabs.add(games);
        BmIndicatorChildEntity page = new BmIndicatorChildEntity();
        page.setSubTab(tabs);

        // A plain activity gives ARouter a context to start from. The started intent is then taken
        // with nextStarted and opened.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/AppCommonIndicatorActivity")
                .withParcelable("listarry", page).withString("title", "精选").navigation(host);
        AppCommonIndicatorActivity indicator = (AppCommonIndicatorActivity) AppDriver.open(AppDriver.nextStarted());
        AppCommonInsicatorTwoFragment[] sub = new AppCommonInsicatorTwoFragment[1];
        // The one-slot array lets the lambda hand the found fragment out. The condition holds only
        // once that fragment has a view and its list holds five items.
        assertTrue(AppDriver.waitUntil(() -> (sub[0] = subTabPage(indicator)) != null && shown(sub[0]) == 5, 50, 10000));

        TextView size = sub[0].getView().findViewById(R.id.tv_apk_size);
        size.performClick();
        // The popup is the fragment's own screenPop, which the tap on the size label shows.
        PopupWindow pop = sub[0].screenPop;
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_type3).performClick();
        assertEquals("50M-100M", size.getText().toString());
        assertTrue(AppDriver.waitUntil(() -> shown(sub[0]) == 1, 50, 10000));
        // 52428800 is 50 × 1024 × 1024, so the range's lower end is sent in bytes.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("packageSizeStart=52428800")));
    }

    @Test
    public void rankLinkWithATrailingAmpersandStillOpensItsPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link ends in "&", yet pageCode must come out as "gameRank" with nothing trailing.
        app.util.PageJumpRouter.INSTANCE.openAppIndicator(host, "bm://page.rank?pageCode=gameRank&", "游戏榜单", "热门榜");
        android.content.Intent page = AppDriver.nextStarted();
        assertEquals(AppCommonIndicatorActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("gameRank", page.getStringExtra("pageCode"));
    }

    private static AppCommonInsicatorTwoFragment subTabPage(AppCommonIndicatorActivity page) {
        // Returns the first such fragment whose view exists. It returns null before then, so the
        // wait keeps polling.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppCommonInsicatorTwoFragment && f.getView() != null) return (AppCommonInsicatorTwoFragment) f;
        }
        return null;
    }

    private static int shown(AppCommonInsicatorTwoFragment sub) {
        // Gives -1 while the list or its adapter is missing, so an early check never matches 5 or
        // 1. The count comes from the adapter's data list, not from getItemCount.
        View frame = sub.getView().findViewById(R.id.framelayout);
        RecyclerView list = frame.findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
