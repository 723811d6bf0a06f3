/*
 * Drives the coin-withdrawal pages end to end under Robolectric against a stub server. Every test
 * enters through openFromMyCoins, which signs in, opens the coins page by its route and taps
 * through to the withdrawal page, then applies, cancels, adds or removes a payee, or recreates the
 * page. tap and laidOutShows are the shared click and read helpers, while accounts and
 * accountDialog look into the page's view model and fragment manager. setUp starts the stub server
 * and gives the installed package a signature before each test, and tearDown stops the server.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity;
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.download.okhttp.UserInfoCache;
import app.usercenter.binding.ActivityAddWithdrawalAccountBinding;
import app.usercenter.binding.ActivityWithdrawalEightGateCoinsBinding;
import app.usercenter.withdrawal.WithdrawalAccountViewModel;
import app.util.ArouterUtils;
import stubserver.StubServer;
import usercenter.coins.details.PaymentAccountDialog;

/** Withdrawing platform coins from my coins, and the records page that lists the application. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalEightGateCoinsActivityTest {

    @Before
    public void setUp() {
        // Started before the package is touched, so every request the pages make from the first
        // screen on has a server to answer it.
        StubServer.start();
        // installed, and so signed (the real-name check sends the signed package's tag)
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Sets the signatures on the package manager's internal record for this package, so later
        // lookups of the app's own package info find a signature.
        installed.signatures = new Signature[] {new Signature("0102030405060708")};
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Waits 450 ms of real time before the click, so taps made one after another are spaced apart.
     * It then idles the main looper so work the click posts has run before the caller checks the
     * result.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(450);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forces a measure and layout pass at a fixed 360 by 1500 pixels before collecting texts, so
     * lists lay out and bind their rows. Without it, rows that were never laid out could be
     * missing from the texts. Matches on a substring, so "128.50" also finds "可提现平台币：128.50".
     */
    private static boolean laidOutShows(View decor, String text) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 1500);
        return AppDriver.texts(decor).stream().anyMatch(t -> t.contains(text));
    }

    /** Signed in as a user with a real name and a bound phone; my coins → 提现 opens the withdrawal page. */
    private static WithdrawalEightGateCoinsActivity openFromMyCoins() throws Exception {
        return openFromMyCoins("player01", "abc123", "13800000001", "128.50");
    }

    private static WithdrawalEightGateCoinsActivity openFromMyCoins(String account, String password, String phone,
                                                                    String balance) throws Exception {
        // Real-name status defaults to 1; the test without a real name passes 0 and is then asked
        // to verify.
        return openFromMyCoins(account, password, phone, balance, 1);
    }

    private static WithdrawalEightGateCoinsActivity openFromMyCoins(String account, String password, String phone,
                                                                    String balance, int realNameStatus) throws Exception {
        // The cached phone and real-name status are written after signIn, so these values are the
        // ones the withdrawal page reads.
        AppDriver.signIn(account, password);
        UserInfoCache.Companion.updatePhone(phone);
        UserInfoCache.Companion.setRealNameStatus(realNameStatus);
        // A null context is passed to the router; the started intent is picked up below through
        // AppDriver.nextStarted.
        ArouterUtils.navigateWithBundle(null, "/userCenter/MyEightGateCoinActivity");
        Activity coins = AppDriver.open(AppDriver.nextStarted());
        View decor = coins.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, balance), 20, 10000));
        // The coins page's button is the 提现 entry; the click only starts an intent, which is
        // checked before the page is opened.
        decor.findViewById(R.id.button).performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(WithdrawalEightGateCoinsActivity.class.getName(), intent.getComponent().getClassName());
        WithdrawalEightGateCoinsActivity page = (WithdrawalEightGateCoinsActivity) AppDriver.open(intent);
        View pageDecor = page.getWindow().getDecorView();
        // the balance of the page info
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(pageDecor, "可提现平台币：" + balance)
                && accounts(page) != null, 20, 10000));
        return page;
    }

    @Test
    public void withdrawalReachesTheServerAndIsListed() throws Exception {
        WithdrawalEightGateCoinsActivity page = openFromMyCoins();
        // Kept so the test can check which requests the server received.
        StubServer server = StubServer.start();
        ActivityWithdrawalEightGateCoinsBinding binding = page.getBinding();
        // the default payee of the page info
        assertEquals("支付宝 xinghe@example.com", binding.ruleText.getText().toString());
        // 30.50 less 5 % is 28.975; cutting it to the cent gives 28.97, whereas rounding would
        // give 28.98.
        binding.etWithdrawalAmount.setText("30.5");
        // a 5 % fee, the payout truncated to the cent
        assertTrue(binding.exchangeRateText.getText().toString().contains("28.97"));

        // the payee: chosen from the user's accounts
        tap(binding.viewWithdrawalAccountBg);
        // accountDialog returns null until the sheet's Dialog exists, so this waits for the sheet
        // to be built before its views are read.
        assertTrue(AppDriver.waitUntil(() -> accountDialog(page) != null, 20, 10000));
        View sheet = accountDialog(page).requireDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(sheet, "xinghe@example.com"), 20, 10000));
        // Choosing the first row, the same account that is already the default, leaves the payee
        // label unchanged.
        tap(((RecyclerView) sheet.findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals("支付宝 xinghe@example.com", binding.ruleText.getText().toString());

        // applying asks for the SMS code sent to the bound phone
        tap(binding.btnApplyForWithdrawal);
        // The SMS box is told apart from any other dialog by its et_input field.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.showingDialog().findViewById(R.id.et_input) != null, 20, 10000));
        Dialog sms = AppDriver.showingDialog();
        tap(sms.findViewById(R.id.btn_get_verify_code));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("verifyCode/send")), 20, 10000));
        ((EditText) sms.findViewById(R.id.et_input)).setText(String.format("%04d", Math.abs("13800000001".hashCode()) % 10000));
        tap(sms.findViewById(R.id.tv_confirm));

        // A one-element array lets the lambda store the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 10000));
        assertEquals(WithdrawalRecordsActivity.class.getName(), started[0].getComponent().getClassName());
        // Checked only after the records page has started, which happens once the apply request
        // has been answered.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("withdrawal/apply")));
        assertTrue(page.isFinishing());

        // the records page lists the application (in review) and says it was submitted
        Activity records = AppDriver.open(started[0]);
        View decor = records.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "申请提现平台币：30.50")
                && AppDriver.texts(decor).contains("提现支出平台币：50.50   提现到账：19.00元"), 20, 10000));
        assertTrue(AppDriver.texts(decor).contains("提现金额：28.97元"));
        // The dialog reporting that the application was submitted is showing over the records
        // page.
        assertTrue(AppDriver.showingDialog() != null);
        // the paid record's result was unread: the page reports it read
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("withdrawal/read")), 20, 10000));
    }

    @Test
    public void availableAmountKeepsTheTypedCents() throws Exception {
        ActivityWithdrawalEightGateCoinsBinding binding = openFromMyCoins().getBinding();
        // The page is expected to show the amount with two decimals, as 20.20. Then 20.20 times
        // 0.95 is exactly 19.19, with no fraction of a cent to cut.
        binding.etWithdrawalAmount.setText("20.2");
        // 20.20 less the 5 % fee is exactly 19.19
        assertTrue(binding.exchangeRateText.getText().toString().contains("19.19"));
    }

    @Test
    public void moreThanTheBalanceIsRefusedBeforeAnyRequest() throws Exception {
        WithdrawalEightGateCoinsActivity page = openFromMyCoins();
        StubServer server = StubServer.start();
        ActivityWithdrawalEightGateCoinsBinding binding = page.getBinding();
        // 200 is more than the default balance of 128.50.
        binding.etWithdrawalAmount.setText("200");
        tap(binding.btnApplyForWithdrawal);
        assertEquals("平台币余额不足~", ShadowToast.getTextOfLatestToast());
        // No qualification check reached the server, so the refusal was made on the page before
        // any request was sent.
        assertFalse(server.received().stream().anyMatch(r -> r.contains("check-apply-qualification")));
    }

    @Test
    public void withoutARealNameThePageAsksForOne() throws Exception {
        // Real-name status 0 with a balance of 200.00 makes the page ask for verification as soon
        // as it opens, without any tap.
        WithdrawalEightGateCoinsActivity page = openFromMyCoins("player02", "abc456", "13800000002", "200.00", 0);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 20, 10000));
        Dialog dialog = AppDriver.showingDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("根据相关规定，提现前需先完成实名认证"));
        tap(dialog.findViewById(R.id.tv_confirm));
        Intent intent = AppDriver.nextStarted();
        assertEquals(RealNameActivity.class.getName(), intent.getComponent().getClassName());
        // The moduleCode extra tells the real-name form which kind of verification it is doing.
        assertEquals("common_real_name_type", intent.getStringExtra("moduleCode"));
    }

    @Test
    public void applicationInReviewIsCancelled() throws Exception {
        WithdrawalEightGateCoinsActivity page = openFromMyCoins("player02", "abc456", "13800000002", "200.00");
        StubServer server = StubServer.start();
        // The action bar's right title opens the withdrawal records.
        tap(page.getBinding().actionBar.getRightTitle());
        Intent intent = AppDriver.nextStarted();
        assertEquals(WithdrawalRecordsActivity.class.getName(), intent.getComponent().getClassName());
        Activity records = AppDriver.open(intent);
        View decor = records.getWindow().getDecorView();
        // This user has a 30.00 application still in review, which is the one cancelled below.
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "申请提现平台币：30.00"), 20, 10000));
        assertTrue(AppDriver.texts(decor).contains("审核中"));

        tap(decor.findViewById(R.id.tv_cancel_withdrawal_application));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 20, 10000));
        // Cancelling goes through a confirm dialog; only its tv_confirm sends the cancel request.
        tap(AppDriver.showingDialog().findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("withdrawal/cancel")), 20, 10000));
        // the list reloads: the application is cancelled and no longer counts
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "已撤销")
                && AppDriver.texts(decor).contains("提现支出平台币：0.00   提现到账：0.00元"), 20, 10000));
    }

    @Test
    public void withoutAnAccountOneIsAddedFirst() throws Exception {
        WithdrawalEightGateCoinsActivity page = openFromMyCoins("player02", "abc456", "13800000002", "200.00");
        StubServer server = StubServer.start();
        // This user has no payee, so the page offers to set one up, which opens the add-account
        // form.
        tap(page.getBinding().tvSettingAccount);
        Intent intent = AppDriver.nextStarted();
        assertEquals(AddWithdrawalAccountActivity.class.getName(), intent.getComponent().getClassName());
        AddWithdrawalAccountActivity add = (AddWithdrawalAccountActivity) AppDriver.open(intent);
        ActivityAddWithdrawalAccountBinding form = add.getBinding();
        // the bound phone, masked
        assertEquals("138****0002", form.etUserPhone.getText().toString());
        // the form first fills in the real name on record: typing before that answer lands is overwritten
        WithdrawalAccountViewModel vm = add.getActivityViewModel(WithdrawalAccountViewModel.class);
        assertTrue(AppDriver.waitUntil(() -> vm.getUserRealName().getValue() != null, 20, 10000));
        // The form fields are filled only after the real-name answer has landed, so they are not
        // overwritten.
        form.etUserName.setText("李四");
        form.etUserCardId.setText("110101199001010022");
        form.etUserAccount.setText("shanhai@example.com");
        form.etUserAccountConfirm.setText("shanhai@example.com");
        tap(form.tvGetCode);
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("verifyCode/send")), 20, 10000));
        // The same four-digit code derived from this user's phone, 13800000002.
        form.etVerificationCode.setText(String.format("%04d", Math.abs("13800000002".hashCode()) % 10000));
        tap(form.btnBindAccount);
        // The form finishes only once the bind has succeeded.
        assertTrue(AppDriver.waitUntil(add::isFinishing, 20, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("payment-account/add")));

        // back on the withdrawal page the new account is the one to choose
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(AppDriver.waitUntil(() -> "支付宝 shanhai@example.com".equals(page.getBinding().ruleText.getText().toString())
                && accounts(page) != null && !accounts(page).isEmpty(), 20, 10000));
        tap(page.getBinding().ibAccountManagement);
        assertTrue(AppDriver.waitUntil(() -> accountDialog(page) != null, 20, 10000));
        View sheet = accountDialog(page).requireDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(sheet, "shanhai@example.com"), 20, 10000));
    }

    @Test
    public void accountIsRemovedWithTheSmsCode() throws Exception {
        WithdrawalEightGateCoinsActivity page = openFromMyCoins();
        StubServer server = StubServer.start();
        tap(page.getBinding().ibAccountManagement);
        assertTrue(AppDriver.waitUntil(() -> accountDialog(page) != null, 20, 10000));
        // The sheet's account-management link opens the page that lists each payee with a remove
        // action.
        tap(accountDialog(page).requireDialog().findViewById(R.id.tv_account_management));
        Intent intent = AppDriver.nextStarted();
        assertEquals(WithdrawalAccountManageActivity.class.getName(), intent.getComponent().getClassName());
        Activity manage = AppDriver.open(intent);
        View decor = manage.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> laidOutShows(decor, "xinghe@example.com"), 20, 10000));
        assertTrue(AppDriver.texts(decor).contains("张三"));

        tap(decor.findViewById(R.id.tv_remove_account));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.showingDialog().findViewById(R.id.et_input) != null, 20, 10000));
        Dialog sms = AppDriver.showingDialog();
        // a wrong code is refused by the server and the account stays
        ((EditText) sms.findViewById(R.id.et_input)).setText("000000");
        tap(sms.findViewById(R.id.tv_confirm));
        // The box stays open after the refusal, so the same dialog is reused for the retry.
        assertTrue(AppDriver.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 20, 10000));
        tap(sms.findViewById(R.id.btn_get_verify_code));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("verifyCode/send")), 20, 10000));
        ((EditText) sms.findViewById(R.id.et_input)).setText(String.format("%04d", Math.abs("13800000001".hashCode()) % 10000));
        tap(sms.findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("payment-account/remove")), 20, 10000));
        // The list reloads without the removed account.
        assertTrue(AppDriver.waitUntil(() -> !laidOutShows(decor, "xinghe@example.com"), 20, 10000));
    }

    /** Turned while the payee list is up: the page comes back and the list, its actions lost, closes. */
    @Test
    public void turningTheScreenWithThePayeeListUpKeepsThePage() throws Exception {
        WithdrawalEightGateCoinsActivity opened = openFromMyCoins();
        // A second page is built under an ActivityController from the same intent, because only an
        // instance under a controller can be recreated.
        ActivityController<WithdrawalEightGateCoinsActivity> controller = Robolectric.buildActivity(WithdrawalEightGateCoinsActivity.class, opened.getIntent()).setup();
        WithdrawalEightGateCoinsActivity page = controller.get();
        assertTrue(AppDriver.waitUntil(() -> accounts(page) != null, 20, 10000));
        tap(page.getBinding().ibAccountManagement);
        assertTrue(AppDriver.waitUntil(() -> accountDialog(page) != null, 20, 10000));
        // Recreating the activity destroys this instance and builds a new one, as a screen
        // rotation does.
        controller.recreate();
        WithdrawalEightGateCoinsActivity turned = controller.get();
        // The new instance must have no PaymentAccountDialog fragment at all, and must still show
        // the balance from a fresh load.
        assertTrue(AppDriver.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PaymentAccountDialog)
                && laidOutShows(turned.getWindow().getDecorView(), "可提现平台币：128.50"), 20, 10000));
    }

    /** Turned while the SMS box is up: the view model keeps no box of the page that is gone. */
    @Test
    public void turningTheScreenWithTheSmsBoxUpDropsTheBox() throws Exception {
        WithdrawalEightGateCoinsActivity opened = openFromMyCoins();
        ActivityController<WithdrawalEightGateCoinsActivity> controller = Robolectric.buildActivity(WithdrawalEightGateCoinsActivity.class, opened.getIntent()).setup();
        WithdrawalEightGateCoinsActivity page = controller.get();
        assertTrue(AppDriver.waitUntil(() -> accounts(page) != null && laidOutShows(page.getWindow().getDecorView(), "xinghe@example.com"), 20, 10000));
        page.getBinding().etWithdrawalAmount.setText("30.5");
        tap(page.getBinding().btnApplyForWithdrawal);
        // The SMS box is held by the page's view model, so the wait is on that reference rather
        // than on the window.
        assertTrue(AppDriver.waitUntil(() -> WithdrawalEightGateCoinsActivity.getViewModel(page).getDialog() != null, 20, 10000));
        controller.recreate();
        // The view model survives recreation, so this checks that it was cleared and no longer
        // points at the old page's box.
        assertNull(WithdrawalEightGateCoinsActivity.getViewModel(controller.get()).getDialog());
    }

    /** The payee accounts the page has loaded (null until they land). */
    private static List<PaymentAccountEntity> accounts(WithdrawalEightGateCoinsActivity page) {
        // Reads the LiveData's current value, which is null until the accounts are posted.
        return WithdrawalEightGateCoinsActivity.getViewModel(page).getPaymentAccountList().getValue();
    }

    private static PaymentAccountDialog accountDialog(WithdrawalEightGateCoinsActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // A PaymentAccountDialog whose getDialog() is still null is skipped, so callers never
            // reach into a sheet that has no views yet. The first match wins, and null is returned
            // if none is found.
            if (f instanceof PaymentAccountDialog && ((PaymentAccountDialog) f).getDialog() != null) {
                return (PaymentAccountDialog) f;
            }
        }
        return null;
    }
}
