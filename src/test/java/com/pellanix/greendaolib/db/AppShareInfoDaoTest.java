/*
 * Checks that AppShareInfo rows survive a round trip through the DAO taken from the shared
 * database session. A row given a tag list and a sixty-four flag reads both back, and a row given
 * neither reads back a null list and a zero flag.
 */
package com.pellanix.greendaolib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pellanix.greendaolib.bean.AppShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppShareInfoDaoTest {

    @Test
    public void shareDraftKeepsItsTagsAndSixtyFourFlag() {
        AppShareInfoDao dao = BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao();
        AppShareInfo draft = new AppShareInfo();
        draft.setPackageName("com.example.game");
        draft.setAddedTagList(Arrays.asList("休闲", "单机"));
        draft.setSixtyFourSign(1);
        // The id that insert returns is the key that load uses below, and each row gets its own
        // id.
        long id = dao.insert(draft);

        AppShareInfo noTags = new AppShareInfo();
        noTags.setPackageName("com.example.other");
        long otherId = dao.insert(noTags);
        // detachAll empties the DAO's identity scope, so the loads below read the rows from the
        // database rather than returning the same in-memory objects that were inserted.
        dao.detachAll();

        AppShareInfo saved = dao.load(id);
        assertEquals(Arrays.asList("休闲", "单机"), saved.getAddedTagList());
        assertEquals(1, saved.getSixtyFourSign());
        AppShareInfo other = dao.load(otherId);
        // An unset tag list comes back as null rather than as an empty list, and an unset flag
        // comes back as 0.
        assertNull(other.getAddedTagList());
        assertEquals(0, other.getSixtyFourSign());
    }
}
