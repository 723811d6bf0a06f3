/*
 * Inflates two data-binding layouts in a bare Robolectric activity and checks that they bind and
 * forward clicks. The game-search test sets the click listener by its variable id and checks that
 * the included search head receives it. The treasure-detail test feeds a drawn bean through the
 * view model's LiveData and idles the main looper so the bindings run. It then checks the texts
 * and visibilities of both included parts, a countdown update, and the next button's click. Before
 * each click, ViewClickUtils.setLastTime(0L) resets the shared no-repeat time so the click is not
 * dropped.
 */
package accounttransaction.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import account.verify.viewmodel.ViewClickListener;
import accounttransaction.viewmodel.TreasureDetailViewModel;
import app.trade.config.BindingVariables;
import app.util.ViewClickUtils;

/**
 * The trading bindings that no screen of the tree inflates (README): their layouts bind as the
 * module's mapper names them, and what they bind works.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeBindingsTest {

    @Test
    public void gameSearchHandsItsListenerToTheSearchHead() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // DataBindingUtil.inflate is generic in its return type, so if the mapper produced a
        // different binding class for this layout, this assignment would throw ClassCastException.
        SearchHomeBinding search = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_game_search, null, false);
        List<View> clicked = new ArrayList<>();
        // The listener records each view it is handed, so the test can check which view was
        // clicked and how many times.
        ViewClickListener listener = clicked::add;

        // setVariable returns true only when the layout declares a variable with this id, so this
        // assertion also checks the id.
        assertTrue(search.setVariable(BindingVariables.clickListener, listener));
        // Bindings normally run on the next frame; without this call the include would not yet
        // hold the listener when checked below.
        search.executePendingBindings();

        assertSame(listener, search.bannerInclude.getViewModel());
        ViewClickUtils.setLastTime(0L); // the no-repeat click time is shared by every view
        search.bannerInclude.searchText.performClick();
        assertEquals(1, clicked.size());
        assertSame(search.bannerInclude.searchText, clicked.get(0));
    }

    @Test
    public void olderTreasureDetailShowsTheLoadedDrawInBothParts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TakeTreasureDetailBinding detail = TakeTreasureDetailBinding.inflate(LayoutInflater.from(activity));
        // LiveData-backed expressions only observe and rebind when a lifecycle owner is set, so
        // without this line nothing below would update.
        detail.setLifecycleOwner(activity);
        TreasureDetailViewModel viewModel = new TreasureDetailViewModel();
        List<View> clicked = new ArrayList<>();
        detail.setViewModel(viewModel);
        detail.setPresenter(clicked::add);
        // These status values are the ones this test treats as drawn and won, as the visibility
        // and text assertions below confirm.
        TreasureDetailBean drawn = new TreasureDetailBean();
        drawn.setTradeTitle("星海征途满级账号");
        drawn.setTreasureStatus(1);
        drawn.setWinningStatus(1);
        drawn.setLuckyCode("10000023");
        drawn.setAwardWinner("山海客");

        viewModel.getTreasureDetailLiveData().setValue(drawn);
        // setValue schedules the rebinding on the main looper, and idling runs it before the view
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("星海征途满级账号", detail.includedHeadClosed.nameText.getText().toString());
        TreasureDetailInfoBinding info = detail.includedHeadSale;
        assertEquals(View.VISIBLE, info.openAwardText.getVisibility());
        assertEquals(View.GONE, info.processLayout.getVisibility());
        assertEquals("已中奖", info.winStatusText.getText().toString());
        // The layout adds the label prefix to the bean's raw code.
        assertEquals("幸运号码：10000023", info.luckyCodeText.getText().toString());
        assertEquals("中奖用户：山海客", info.winnerNameText.getText().toString());

        // The countdown is a LiveData held by the bean itself, so updating it rebinds that text
        // without setting the bean again.
        drawn.getTvCountDown().setValue("00:59");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:59", info.countDownText.getText().toString());

        ViewClickUtils.setLastTime(0L);
        detail.btnNext.performClick();
        assertEquals(1, clicked.size());
        assertSame(detail.btnNext, clicked.get(0));
    }
}
