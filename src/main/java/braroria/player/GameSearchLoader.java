/*
 * Builds GVSearchBean lists from two independent sources: the COLLECTED_ENTITY table of a user
 * database file in the app's databases directory, and the AppInfo values held by AppInfoCache.
 * Each bean gets a name, an icon and a game id as a string. Both methods return a new list, which
 * is empty when their source has nothing.
 */
package braroria.player;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.braroria.bean.GVSearchBean;

import com.torvenix.downframework.cache.AppInfoCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GameSearchLoader {

    public List<GVSearchBean> loadCollectedGames(Context context) {
        List<GVSearchBean> gvModels = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openUserDatabase(context);
            if (database != null) {
                // Reads every row. Columns are looked up by name, and the numeric _id becomes the
                // string game id.
                cursor = database.rawQuery("select * from COLLECTED_ENTITY", null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        GVSearchBean gvModel = new GVSearchBean();
                        gvModel.setAppName(cursor.getString(cursor.getColumnIndex("APPNAME")));
                        gvModel.setGameId(String.valueOf(cursor.getLong(cursor.getColumnIndex("_id"))));
                        gvModel.setIcon(cursor.getString(cursor.getColumnIndex("ICON")));
                        gvModels.add(gvModel);
                    }
                }
            }
        } catch (Exception e) {
            //查询失败时返回已读取的数据
        } finally {
            // Both handles are closed in finally, whether the query succeeded or threw.
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return gvModels;
    }

    public List<GVSearchBean> loadInstalledApps(Context context) {
        ConcurrentHashMap<?, AppInfo> infos = (ConcurrentHashMap<?, AppInfo>) AppInfoCache.getAppInfoMap();
        // Values are first copied into a list, so the loop runs over a snapshot taken in the map's
        // iteration order.
        List<AppInfo> iterator = new ArrayList<>(infos.values());
        int size = iterator.size();
        List<GVSearchBean> gvModels = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GVSearchBean gvModel = new GVSearchBean();
            gvModel.setIcon(iterator.get(i).getIcon());
            gvModel.setGameId(String.valueOf(iterator.get(i).getAppid()));
            gvModel.setAppName(iterator.get(i).getAppname());
            gvModels.add(gvModel);
        }
        return gvModels;
    }

    private SQLiteDatabase openUserDatabase(Context context) {
        StringBuilder pathBuilder = new StringBuilder();
        //查询数据库位置
        pathBuilder.append(context.getCacheDir().getParent());
        pathBuilder.append(File.separator).append("databases");
        pathBuilder.append(File.separator).append("bamen_user.db");
        String dbUrl = pathBuilder.toString();
        // The existence check keeps openOrCreateDatabase from creating a new file. A missing file
        // yields null, and loadCollectedGames then returns an empty list.
        if (new File(dbUrl).exists()) {
            return SQLiteDatabase.openOrCreateDatabase(dbUrl, null);
        }
        return null;
    }


}
