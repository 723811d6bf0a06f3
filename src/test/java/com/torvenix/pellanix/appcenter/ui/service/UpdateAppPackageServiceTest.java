/*
 * Puts a game into the shadow package manager at version code 100 and puts a matching record in
 * the download cache, then starts UpdateAppPackageService once. The service asks the server about
 * installed packages by package name and then updates the cached record on a background thread, so
 * the test polls the cache until the last field, the download URL, is set and then checks the
 * rest.
 */
package com.torvenix.pellanix.appcenter.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A game installed in an older version than the server's newest package is marked to update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppPackageServiceTest {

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
    public void anOlderInstalledGameIsMarkedForUpdate() {
        // Empties the shared download cache so that only app id 1 is looked at by the service.
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starsea";
        installed.versionName = "1.0.0";
        installed.versionCode = 100;
        // Registers the package as installed, so the service finds it when it reads installed
        // packages.
        shadowOf(app.getPackageManager()).installPackage(installed);
        AppInfo record = new AppInfo();
        record.setAppid(1);
        record.setAppname("星海征途");
        record.setApppackagename("com.example.starsea");
        // The cached version code equals the installed one, so only the server's newer package can
        // make the record change.
        record.setVersioncode(100);
        record.setAppstatus(2);
        AppInfoCache.put(record);

        // Runs onCreate and then onStartCommand with flags 0 and start id 1, the same calls the
        // system makes on a start.
        Robolectric.buildService(UpdateAppPackageService.class).create().startCommand(0, 1);

        // the service marks the record field by field on a background thread: the address is its last
        assertTrue(AppDriver.waitUntil(() -> AppInfoCache.getAppInfo(1).getState() == 7
                && !AppInfoCache.getAppInfo(1).getDownloadUrl().isEmpty(), 20, 20000));
        AppInfo marked = AppInfoCache.getAppInfo(1);
        // The app status is expected to change from 2 to 3 alongside the new version code.
        assertEquals(3, marked.getAppstatus());
        // The new version code 101 is taken from the server's response, one above the installed
        // 100.
        assertEquals(101, marked.getVersioncode());
        assertTrue(marked.getDownloadUrl().endsWith("/static/apk/com.example.starsea.apk"));
        // The lookup is a POST by package name, so the log entry is matched on its path prefix.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/search/v1/app/listByPackageInfoByPackName")));
    }
}
