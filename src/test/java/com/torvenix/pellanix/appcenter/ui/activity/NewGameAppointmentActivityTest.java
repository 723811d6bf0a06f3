package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The new-game reservation page lists the server's new games, each with how many have booked it. */
@RunWith(RobolectricTestRunner.class)
public class NewGameAppointmentActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theNewGamesShowWithTheirBookings() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/NewGameAppointmentActivity").navigation(host);
        NewGameAppointmentActivity page = (NewGameAppointmentActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView list = page.findViewById(R.id.new_game_appointment_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && names(list).size() == 4, 50, 10000));
        assertEquals("[铁血战线, 剑影江湖, 极速飞车, 萌宠消消乐]", names(list).toString());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(AppDriver.texts(list).contains("1人预约"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (AppInfoEntity e : ((BaseQuickAdapter<AppInfoEntity, ?>) list.getAdapter()).getData()) {
            names.add(e.app.name);
        }
        return names;
    }
}
