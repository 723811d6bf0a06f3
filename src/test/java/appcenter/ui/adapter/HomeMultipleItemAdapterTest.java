/*
 * Checks how HomeMultipleItemAdapter turns a row's template name into an item type, then renders
 * one-row feeds in a real RecyclerView under Robolectric. feedOf builds an activity, attaches a
 * new adapter, fills one row with one game entry and idles the main looper, so the row is bound
 * before any texts are read. The progress test then sends an AppInfo as a change payload for
 * position 0 and idles again, so the row is updated through the payload rebind.
 */
package appcenter.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.downframework.data.entity.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The home feed picks a row's provider by its template type; a type without a provider shows the empty row. */
@RunWith(RobolectricTestRunner.class)
public class HomeMultipleItemAdapterTest {

    @Test
    public void templateTypesPickTheirProviderAndAMissingProviderFallsBackToTheEmptyRow() {
        HomeMultipleItemAdapter adapter = new HomeMultipleItemAdapter(100, null);
        List<HomeMultipleTypeModel> rows = Arrays.asList(
                new HomeMultipleTypeModel("banner10"),
                new HomeMultipleTypeModel("tabCategory"),
                new HomeMultipleTypeModel("category60"),
                new HomeMultipleTypeModel("category6"),
                new HomeMultipleTypeModel("no-such-template"));
        // Rows are looked up by index in the list passed in, so indexes 0 to 4 check the five
        // templates in turn.
        assertEquals(110, adapter.getItemType(rows, 0));
        assertEquals(400, adapter.getItemType(rows, 1));
        // category59 and category60 share the column template
        assertEquals(359, adapter.getItemType(rows, 2));
        // category6's provider is not in this build, so the row stays empty instead of failing
        assertEquals(1200, adapter.getItemType(rows, 3));
        // An unknown name gets the same 1200 as a template whose provider is absent, so the item
        // type cannot tell these two cases apart.
        assertEquals(1200, adapter.getItemType(rows, 4));
    }

    /** A feed of one row whose only entry (id 11) shows the game of id 3. */
    private static RecyclerView feedOf(String type, int orderStyle, BmHomeAppInfoEntity entry) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        HomeMultipleItemAdapter adapter = new HomeMultipleItemAdapter(100, null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        HomeMultipleTypeModel row = new HomeMultipleTypeModel(type);
        // Each test passes the number from its template name as the order style: 59 for category59
        // and 9 for category9.
        row.setOrderStyle(orderStyle);
        AppEntity app = new AppEntity();
        app.setId(3);
        app.setName("星海征途");
        app.setMasterName("星海征途");
        entry.setId(11);
        entry.setApp(app);
        // The entry's id is 11 and the game's id is 3, so a match on 3 cannot come from the entry
        // id.
        row.setHomeAppInfoDatas(Collections.singletonList(entry));
        adapter.setList(Collections.singletonList(row));
        // Idling the main looper runs the posted layout pass, so the row's views exist when texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void aColumnRowShowsAGameWithAnEmptyVersionList() {
        BmHomeAppInfoEntity entry = new BmHomeAppInfoEntity();
        // The version list is empty but not null, and the column row must still bind and show the
        // game's name.
        entry.setAppVersionRecords(new ArrayList<>());
        RecyclerView list = feedOf("category59", 59, entry);
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("星海征途"));
    }

    @Test
    public void aThreeColumnRowShowsTheDownloadProgressOfItsGame() {
        BmHomeAppInfoEntity entry = new BmHomeAppInfoEntity();
        AppPackageEntity apk = new AppPackageEntity();
        // The package's appId 3 is the same as the game id, and the AppInfo sent below also
        // carries appid 3.
        apk.setAppId(3);
        apk.setPackageName("com.example.star");
        entry.setAndroidPackage(apk);
        RecyclerView list = feedOf("category9", 9, entry);
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("下载"));
        AppInfo download = new AppInfo();
        download.setAppid(3);
        download.setState(1);
        download.setProgress(40);
        // The AppInfo goes in as a payload, asking for a partial rebind of position 0; state 1
        // with progress 40 must show as "40%".
        list.getAdapter().notifyItemChanged(0, download);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("40%"));
    }
}
