package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ui.binding.ActivityGiftDetailsBinding;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/**
 * A rebate gift's page lists the user's applications by sub-account (GiftDetailAccountAdapter):
 * an issued one shows its code, a refused one opens the rebate form again for editing. The page
 * does not scroll, so it runs on a tall screen where both rows fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class GiftApplicationRecordsTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void anIssuedApplicationShowsItsCodeAndARefusedOneOpensTheForm() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://gift.detail?appId=1&giftBagId=5", null);
        GiftDetailsActivity page = (GiftDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityGiftDetailsBinding binding = page.getBinding();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(binding.recyclerView).contains("重新编辑"), 20, 20000));
        List<String> texts = AppDriver.texts(binding.recyclerView);
        assertTrue(texts.toString(), texts.contains("小号1") && texts.contains("已发放礼包码") && texts.contains("12-05"));
        assertTrue(texts.toString(), texts.contains("小号2") && texts.contains("重新编辑"));

        find(binding.recyclerView, "查看礼包码").performClick();
        Dialog codes = AppDriver.showingDialog();
        assertNotNull(codes);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = AppDriver.texts(codes.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("礼包码：FL5-501-0001"));
        codes.dismiss();

        find(binding.recyclerView, "重新编辑").performClick();
        Intent form = AppDriver.nextStarted();
        assertNotNull(form);
        String extras = String.valueOf(form.getExtras());
        assertTrue(extras, extras.contains("type=2&id=2&appId=1"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
