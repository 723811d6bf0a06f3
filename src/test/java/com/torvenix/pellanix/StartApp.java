package com.torvenix.pellanix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.dialog2.PrivacyPolicyDialog;
import stubserver.StubServer;

/**
 * The start command (README): runs the app from its launcher against the stand-in server, agrees
 * to the privacy terms on the first run, follows the started activities to the main screen (it stops
 * at any other dialog, printing it), prints
 * what it shows and saves target/start-<Activity>.png. -Dstart.open=/group/Path (an ARouter path) or
 * a class name opens that screen next. Left out of the normal test run (pom.xml); run it with
 * mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        try {
            Activity screen;
            try {
                screen = AppDriver.launch();
                System.out.println("[start] " + screen.getClass().getName());
                screen = follow(screen);
                show(screen);
            } catch (ClassNotFoundException e) {
                // the launcher is not in the build yet: start.open is opened from a blank screen
                System.out.println("[start] the launcher is not in the build: " + e.getMessage());
                screen = Robolectric.buildActivity(Activity.class).setup().get();
            }
            String open = System.getProperty("start.open", "").trim();
            if (!open.isEmpty()) {
                if (open.startsWith("/")) {
                    ARouter.getInstance().build(open).navigation(screen);
                } else {
                    screen.startActivity(new Intent(screen, Class.forName(open)));
                }
                screen = follow(screen);
                show(screen);
            }
        } finally {
            StubServer.stop();
        }
    }

    /** Agrees to dialogs and follows started activities until none comes within the wait. */
    private static Activity follow(Activity screen) throws Exception {
        Intent[] next = new Intent[1];
        while (true) {
            boolean moved = AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null
                    || AppDriver.showingDialog() != null, 500, 8000);
            if (!moved) {
                return screen;
            }
            if (next[0] == null) {
                Dialog dialog = AppDriver.showingDialog();
                System.out.println("[dialog] " + AppDriver.texts(dialog.getWindow().getDecorView()));
                show(screen);
                File png = AppDriver.screenshot(dialog.getWindow().getDecorView(),
                        "start-" + screen.getClass().getSimpleName() + "-dialog");
                System.out.println("[screenshot] " + png.getAbsolutePath());
                if (!(dialog instanceof PrivacyPolicyDialog)) {
                    return screen;
                }
                dialog.findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
                show(screen); // the splash after agreeing: its advert and countdown
                continue;
            }
            screen = AppDriver.open(next[0]);
            System.out.println("[start] " + screen.getClass().getName());
        }
    }

    private static void show(Activity screen) throws Exception {
        AppDriver.waitUntil(() -> false, 200, 1500);
        System.out.println("[screen] " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = AppDriver.screenshot(screen, "start-" + screen.getClass().getSimpleName());
        System.out.println("[screenshot] " + png.getAbsolutePath());
    }
}
