/*
 * Walks the sell-an-account flow end to end against StubServer. Tests open the form from the
 * trading tab, choose a game and then its sub-account on their picker screens, and fill in and
 * submit a listing with picked screenshots. Others check that a price below the minimum is
 * refused, that the notes dialog shows its picture, and that a rejected listing can be resubmitted
 * from the transaction record. openFromMenu and then choose prepare the form in that order. The
 * static helpers search a view tree depth first by text or by type.
 */
package com.torvenix.accounttransaction.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import accounttransaction.databinding.ActivityPublishSellBinding;
import accounttransaction.ui.fragment.BmTransactionFragment;
import app.accounttransaction.notes.NotesDialog;
import app.download.okhttp.SystemUserCache;
import stubserver.StubServer;

/** The trading menu's 我要卖号: a game and its sub-account are chosen, the listing filled in and submitted for review. */
@RunWith(RobolectricTestRunner.class)
public class IWantSellActivityTest {

    /**
     * Kept so the tests can check which requests the server received.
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

    /**
     * Signs in, opens the trading tab in a bare host, taps its sell entry and opens the started
     * screen. It then dismisses every dialog still showing, so later showingDialog lookups find
     * only dialogs the test itself causes.
     */
    private IWantSellActivity openFromMenu() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // the bound phone the app's sign-in keeps (AppDriver.signIn keeps only the token)
        SystemUserCache.companion.putTel("13800000001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitUntil(() -> true, 0, 0);
        tab.getBinding().nameText.performClick();
        Intent page = AppDriver.nextStarted();
        // Fails here if the tab's entry started anything other than the sell form.
        assertEquals(IWantSellActivity.class.getName(), page.getComponent().getClassName());
        IWantSellActivity screen = (IWantSellActivity) AppDriver.open(page);
        // The notes test still finds the NotesDialog in getShownDialogs after this loop, so that
        // list keeps dialogs that have been dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
        return screen;
    }

    /** Picks the game, then the sub-account, from their pickers; the sub-account's server fills in. */
    private static ActivityPublishSellBinding choose(IWantSellActivity screen) throws Exception {
        // getBinding is cast to the form's own binding class to reach its fields.
        ActivityPublishSellBinding b = (ActivityPublishSellBinding) screen.getBinding();
        // leftLayout starts the game picker. Its intent is checked and then opened by hand.
        b.leftLayout.performClick();
        Intent games = AppDriver.nextStarted();
        assertEquals(AddGameActivity.class.getName(), games.getComponent().getClassName());
        AddGameActivity picker = (AddGameActivity) AppDriver.open(games);
        RecyclerView gameList = picker.getBinding().recyclerView;
        AppDriver.waitUntil(() -> AppDriver.texts(gameList).contains("星海征途"), 20, 20000);
        // row only searches children that are laid out, which is why the wait above comes first.
        row(gameList, "星海征途").performClick();
        // Picking a game returns to the form, where the game's name must show before the
        // sub-account can be chosen.
        AppDriver.waitUntil(() -> "星海征途".equals(b.tvGameName.getText().toString()), 20, 20000);

        // rightLayout starts the sub-account picker for the chosen game.
        b.rightLayout.performClick();
        Intent children = AppDriver.nextStarted();
        assertEquals(SelectTrumpetActivity.class.getName(), children.getComponent().getClassName());
        SelectTrumpetActivity trumpets = (SelectTrumpetActivity) AppDriver.open(children);
        RecyclerView childList = trumpets.getBinding().recyclerView;
        AppDriver.waitUntil(() -> AppDriver.texts(childList).contains("小号1"), 20, 20000);
        row(childList, "小号1").performClick();
        // and the fee and the minimum price, by the page's own trade-parameters request
        AppDriver.waitUntil(() -> "116区".equals(b.etTitle.getText().toString())
                && AppDriver.texts(screen.getWindow().getDecorView()).contains("手续费5%，最低6元"), 20, 20000);
        // By this point the title already holds the sub-account's server, 116区.
        assertEquals("小号1", b.tvTrumpetName.getText().toString());
        return b;
    }

    @Test
    public void submitsTheListingWithItsScreenshots() throws Exception {
        IWantSellActivity screen = openFromMenu();
        ActivityPublishSellBinding b = choose(screen);
        // the platform's fee on a sale
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("手续费5%")));
        // 100 lies inside the 6–10000 range the form accepts.
        b.etPrice.setText("100");
        b.etAddress.setText("星海征途 满级小号出售");
        b.etDescription.setText("角色满级，装备齐全，欢迎选购");

        // own screenshots: three pictures from the system chooser
        b.radioImagesOn.performClick();
        AppDriver.waitUntil(() -> true, 0, 0);
        RecyclerView grid = (RecyclerView) b.multiPickResultView.getChildAt(0);
        // The grid is measured and laid out by hand at a width of 720, so its cells exist. Without
        // this, getChildAt(0) would be null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        // The first cell launches the system chooser for a result.
        grid.getChildAt(0).performClick();
        // The chooser intent is needed for receiveResult. The AppDriver.nextStarted call after it
        // is discarded, so the chooser is not handed out later in place of the details screen.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        AppDriver.nextStarted();
        ClipData clip = null;
        // The first URI creates the ClipData and the next two are added to it, giving three items.
        for (int i = 0; i < 3; i++) {
            Uri uri = Uri.fromFile(picture(screen, "shot" + i + ".jpg"));
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the three pictures as the chooser's result, so the form must then hold exactly
        // three photos.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked);
        assertEquals(3, b.multiPickResultView.getPhotos().size());

        // Waits over a second on the wall clock before tapping, the same spacing
        // BuyNowActivityTest keeps between taps.
        Thread.sleep(1100);
        b.btnSubmit.performClick();
        AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("申请交易"), 20, 5000);
        View notice = AppDriver.showingDialog().getWindow().getDecorView();
        // Ticks the notice's only checkbox, then taps 提交申请.
        checkBox(notice).performClick();
        clickText(notice, "提交申请");

        Intent[] started = new Intent[1];
        // The next screen starts only after the uploads and the submit have finished, so this wait
        // has a longer limit than the dialog wait above.
        AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 30000);
        assertTrue(ShadowToast.getTextOfLatestToast(),
                server.received().contains("POST api/account-trans/v2/goods-application/submit"));
        // One PUT is expected for each of the three pictures; the received list is printed if the
        // count is wrong.
        assertEquals(server.received().toString(), 3, server.received().stream().filter(r -> r.startsWith("PUT stub-images/images/account_transaction/10001/")).count());
        assertEquals(TransactionDetailsActivity.class.getName(), started[0].getComponent().getClassName());
        // The details screen is opened with status "3".
        assertEquals("3", started[0].getStringExtra("status"));
        TransactionDetailsActivity details = (TransactionDetailsActivity) AppDriver.open(started[0]);
        AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("星海征途 满级小号出售"), 20, 20000);
        assertTrue(AppDriver.texts(details.getWindow().getDecorView()).contains("星海征途 满级小号出售"));
    }

    /** The 交易细则 pop-up the screen opens with shows the picture under its note. */
    @Test
    public void theSaleNotesShowTheirPictures() throws Exception {
        openFromMenu();
        Dialog notes = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NotesDialog).findFirst().get();
        ImageView picture = notes.findViewById(com.torvenix.pellanix.accounttransaction.R.id.notes_img);
        // The picture loads after the dialog shows, so its drawable is polled rather than read at
        // once.
        assertTrue(AppDriver.waitUntil(() -> picture.getDrawable() != null, 50, 10000));
    }

    @Test
    public void aPriceOutOfRangeIsRefusedBeforeSubmitting() throws Exception {
        IWantSellActivity screen = openFromMenu();
        ActivityPublishSellBinding b = choose(screen);
        // 5 is one below the minimum of 6 that the form showed. The form must answer with the
        // range toast and send no submit request.
        b.etPrice.setText("5");
        b.etAddress.setText("星海征途 满级小号出售");
        Thread.sleep(1100);
        b.btnSubmit.performClick();
        AppDriver.waitUntil(() -> true, 0, 0);
        assertEquals("出售价格在6-10000之间", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().contains("POST api/account-trans/v2/goods-application/submit"));
    }


    /** A rejected listing's 重新提交 (from the menu's transaction record) reopens the form filled in; the changed listing goes back to review. */
    @Test
    public void aRejectedListingIsResubmitted() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitUntil(() -> true, 0, 0);
        // overlayFrame opens the user's transaction record.
        tab.getBinding().overlayFrame.performClick();
        BmMyTransactionActivity record = (BmMyTransactionActivity) AppDriver.open(AppDriver.nextStarted());
        AppDriver.waitUntil(() -> AppDriver.texts(record.getBinding().viewPager).contains("星海征途 新区小号"), 20, 20000);
        // The record's pages sit in a view pager, so the list holding the rejected listing is
        // found by its text.
        RecyclerView audit = list(record.getBinding().viewPager, "星海征途 新区小号");
        row(audit, "星海征途 新区小号").performClick();
        TransactionDetailsActivity details = (TransactionDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        // The rejection reason showing marks the details page as loaded.
        AppDriver.waitUntil(() -> AppDriver.texts(details.getWindow().getDecorView()).contains("截图与描述不符"), 20, 20000);
        Thread.sleep(1100);
        details.getBinding().submitButton.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(IWantSellActivity.class.getName(), page.getComponent().getClassName());
        // The listing's id "12" goes to the form, which then loads the listing's values.
        assertEquals("12", page.getStringExtra("id"));

        IWantSellActivity screen = (IWantSellActivity) AppDriver.open(page);
        ActivityPublishSellBinding b = (ActivityPublishSellBinding) screen.getBinding();
        AppDriver.waitUntil(() -> "星海征途 新区小号".equals(b.etAddress.getText().toString()), 20, 20000);
        assertEquals("星河三区", b.etTitle.getText().toString());
        assertEquals("40", b.etPrice.getText().toString());
        b.etAddress.setText("星海征途 新区小号 已补截图说明");
        // Switching screenshots off, so this resubmission uploads no pictures.
        b.radioImagesOff.performClick();
        Thread.sleep(1100);
        b.btnSubmit.performClick();
        AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("申请交易"), 20, 5000);
        View notice = AppDriver.showingDialog().getWindow().getDecorView();
        checkBox(notice).performClick();
        clickText(notice, "提交申请");

        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 20000);
        // A resubmission posts to the v1 resubmit endpoint, not the v2 submit one.
        assertTrue(ShadowToast.getTextOfLatestToast(), server.received().contains("POST api/account-trans/v1/goods-application/resubmit"));
        assertEquals("12", started[0].getStringExtra("id"));
        TransactionDetailsActivity again = (TransactionDetailsActivity) AppDriver.open(started[0]);
        AppDriver.waitUntil(() -> AppDriver.texts(again.getWindow().getDecorView()).contains("星海征途 新区小号 已补截图说明"), 20, 20000);
        List<String> texts = AppDriver.texts(again.getWindow().getDecorView());
        // The reloaded details show the new title and no longer show the rejection reason.
        assertTrue(texts.toString(), texts.contains("星海征途 新区小号 已补截图说明") && !texts.contains("截图与描述不符"));
    }

    /**
     * A RecyclerView is matched before its children are searched, so the outermost list holding
     * the text wins. Returns null when none holds it.
     */
    private static RecyclerView list(View root, String text) {
        if (root instanceof RecyclerView && AppDriver.texts(root).contains(text)) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Writes a 64 by 64 single-colour JPEG into the cache dir, for use as a picked screenshot.
     */
    private static File picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Only searches children that are currently laid out, not every adapter position. Returns null
     * when no child holds the text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Returns the first CheckBox found depth first, or null.
     */
    private static CheckBox checkBox(View root) {
        if (root instanceof CheckBox) return (CheckBox) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks the first shown TextView whose text matches exactly and stops there, unlike withText
     * in BuyNowActivityTest, which keeps the last match. Returns false when nothing matches.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
