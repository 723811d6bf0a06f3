/*
 * Checks that UserCommentInfo keeps at most one draft per app. load(42L) and deleteByKey(42L)
 * reach the row whose appId is 42, so the app id acts as the key. A second insertOrReplace with
 * that id replaces the whole row, and a later delete removes it.
 */
package com.pellanix.greendaolib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pellanix.greendaolib.bean.UserCommentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserCommentInfoDaoTest {

    @Test
    public void commentDraftIsKeptOncePerApp() {
        UserCommentInfoDao dao = BamenDBManager.getInstance().getDaoSession().getUserCommentInfoDao();
        UserCommentInfo draft = new UserCommentInfo();
        draft.setAppId(42);
        draft.setStarStep(4f);
        draft.setContent("好玩");
        draft.setImgPaths(Arrays.asList("/a.png", "/b.png"));
        // insertOrReplace is used rather than insert because the next draft has the same app id.
        dao.insertOrReplace(draft);

        UserCommentInfo again = new UserCommentInfo();
        again.setAppId(42);
        again.setContent("很好玩");
        // The row is replaced, not merged: the image paths that again never set read back as null,
        // and count stays at 1.
        dao.insertOrReplace(again);
        dao.detachAll();

        UserCommentInfo saved = dao.queryBuilder().where(UserCommentInfoDao.Properties.AppId.eq(42)).unique();
        assertEquals("很好玩", saved.getContent());
        assertNull(saved.getImgPaths());
        assertEquals(1, dao.count());

        // Writing the first draft again brings its image paths back, so replacement works in both
        // directions.
        dao.insertOrReplace(draft);
        dao.detachAll();
        assertEquals(Arrays.asList("/a.png", "/b.png"), dao.load(42L).getImgPaths());
        dao.deleteByKey(42L);
        // Once the row is deleted, load finds nothing and returns null.
        assertNull(dao.load(42L));
    }
}
