package appcenter.ui.adapter;

import static org.junit.Assert.assertEquals;

import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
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
        assertEquals(110, adapter.getItemType(rows, 0));
        assertEquals(400, adapter.getItemType(rows, 1));
        // category59 and category60 share the column template
        assertEquals(359, adapter.getItemType(rows, 2));
        // category6's provider is not in this build, so the row stays empty instead of failing
        assertEquals(1200, adapter.getItemType(rows, 3));
        assertEquals(1200, adapter.getItemType(rows, 4));
    }
}
