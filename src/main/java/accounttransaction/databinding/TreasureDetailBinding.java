/*
 * Binds a treasure detail screen. A TreasureDetailBean fills texts, visibilities, the progress
 * bar, the avatar and a win-status color, and a ViewClickListener receives clicks from the join,
 * countdown and detail views. A countdown LiveData taken from the bean refreshes one text. Setters
 * and the LiveData callback set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the lock and updates only the view groups whose bits are set.
 * The countdown is observed through local field slot 0, which onFieldChange routes to
 * onChangeCountDown.
 */
package accounttransaction.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.trade.config.BindingVariables;
import account.verify.viewmodel.ViewClickListener;
import app.util.BindingAdaptersKt;

public class TreasureDetailBinding extends TreasureDetailInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are looked up by id here; the other slots up to 23 are filled by
     * mapBindings without this table, and slot 0 is the root, so 27 slots are requested.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_take_treasure_count_down, 24);
        sViewsWithIds.put(R.id.layout_card_info, 25);
        sViewsWithIds.put(R.id.img_winner_header_layout, 26);
    }
    /**
     * Cached across passes, so a new presenter only retargets this one listener instead of
     * allocating another.
     */
    public OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final RelativeLayout rootLayout;

    public TreasureDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public TreasureDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the countdown LiveData registered in
        // executeBindings; the casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags of every view a pass writes to; the three views from the id table are
        // not written and keep theirs.
        this.avatarImage.setTag(null);
        this.joinLayout.setTag(null);
        this.processLayout.setTag(null);
        this.processBarLayout.setTag(null);
        this.openAwardText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalNumText.setTag(null);
        this.progressBar.setTag(null);
        this.haveBuyText.setTag(null);
        this.joinButton.setTag(null);
        this.closeReasonText.setTag(null);
        this.goodsNumText.setTag(null);
        this.notJoinLayout.setTag(null);
        this.remainingNumText.setTag(null);
        this.bigStatusText.setTag(null);
        this.countDownText.setTag(null);
        this.awardTimeText.setTag(null);
        this.detailButton.setTag(null);
        this.buyCodeText.setTag(null);
        this.winGoodsText.setTag(null);
        this.luckyCodeText.setTag(null);
        this.winStatusText.setTag(null);
        this.winBuyNumText.setTag(null);
        this.winnerNameText.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds its all-ones initial value at this point; invalidateAll
        // narrows it to 0x8, which each branch mask in executeBindings (0xa, 0xd, 0xc) includes,
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 0x1 set by a countdown change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BindingVariables; an id this layout does not know returns false so the
        // caller can tell it was not applied.
        if (BindingVariables.presenter == variableId) {
            setPresenter((ViewClickListener) variable);
        }
        else if (BindingVariables.treasureDetail == variableId) {
            setTreasureDetail((com.torvenix.accounttransaction.bean.TreasureDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener Presenter) {
        // Bit 0x2 makes the next pass retarget the cached listener and reapply click handling on
        // the join, countdown and detail views; no text is touched by this bit alone.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }
    @Override
    public void setTreasureDetail(@Nullable com.torvenix.accounttransaction.bean.TreasureDetailBean TreasureDetail) {
        // Bit 0x4 makes the next pass reformat every detail view and fetch the countdown LiveData
        // again, since the new bean may hold a different one.
        this.mTreasureDetailInfo = TreasureDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.treasureDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching updateLiveDataRegistration(0, ...) in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDown((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDown(MutableLiveData<String> CountDown, int fieldId) {
        // Any change to the LiveData arrives as BindingVariables._all. Marking 0x1 and returning true makes the
        // library rebind, and only the countdown text depends on 0x1.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter or LiveData change arriving
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so the whole pass works on one presenter and one bean even if a
        // setter runs meanwhile.
        ViewClickListener presenter = mPresenter;
        TreasureDetailBean treasureDetail = mTreasureDetailInfo;
        OnClickListenerImpl presenterOnClick = null;
        // Runs on bits 0x2 or 0x8 with a presenter present; without a presenter presenterOnClick
        // stays null and the click adapters below are handed null.
        if ((dirtyFlags & 0xaL) != 0 && presenter != null) {
            OnClickListenerImpl listener = mPresenterOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mPresenterOnClickAndroidViewViewOnClickListener = listener;
            }
            presenterOnClick = listener.setValue(presenter);
        }
        // Defaults for a null bean: zero numbers, null strings, and visibilities of 0, which is
        // View.VISIBLE, so every view those ints control is shown.
        int showJoinView = 0;
        int showNotJoinView = 0;
        int showProcessView = 0;
        int showOpenAwardView = 0;
        int showCloseView = 0;
        int progress = 0;
        int winStatusColor = 0;
        String avatar = null;
        String tvBigStatusText = null;
        String totalNumString = null;
        String closeReasonString = null;
        String luckyCodeString = null;
        String goodsNumString = null;
        String buyCodeString = null;
        String winStatusString = null;
        String countDown = null;
        Spanned haveBuySpanned = null;
        Spanned winBuyNumSpanned = null;
        Spanned remainingNumSpanned = null;
        Spanned winnerNameSpanned = null;
        Spanned awardTimeSpanned = null;
        Spanned winGoodsSpanned = null;

        // Mask 0xd covers countdown, bean and rebind-all; the inner 0xc test skips all formatting
        // when only the countdown value changed.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                int winBuyTreasureNum = 0;
                int remainNum = 0;
                int treasureNumber = 0;
                String luckyCode = null;
                int buyTreasureNum = 0;
                int winningStatus = 0;
                String goodsNo = null;
                String timeToWin = null;
                String buyTreasureList = null;
                String closeReason = null;
                String awardWinner = null;
                if (treasureDetail != null) {
                    winBuyTreasureNum = treasureDetail.getWinBuyTreasureNum();
                    remainNum = treasureDetail.getRemainNum();
                    treasureNumber = treasureDetail.getTreasureNumber();
                    luckyCode = treasureDetail.getLuckyCode();
                    buyTreasureNum = treasureDetail.getBuyTreasureNum();
                    winningStatus = treasureDetail.getWinningStatus();
                    goodsNo = treasureDetail.getGoodsNo();
                    avatar = treasureDetail.getAvatar();
                    showOpenAwardView = treasureDetail.getShowOpenAwardView();
                    showNotJoinView = treasureDetail.getShowNotJoinView();
                    tvBigStatusText = treasureDetail.getTvBigStatusText();
                    timeToWin = treasureDetail.getTimeToWin();
                    buyTreasureList = treasureDetail.getBuyTreasureList();
                    showProcessView = treasureDetail.getShowProcessView();
                    showCloseView = treasureDetail.getShowCloseView();
                    closeReason = treasureDetail.getCloseReason();
                    progress = treasureDetail.getProgress();
                    showJoinView = treasureDetail.getShowJoinView();
                    awardWinner = treasureDetail.getAwardWinner();
                }
                // Each call fills a format resource with one bean value, e.g. a winBuyTreasureNum
                // of 3 is inserted into str_treasure_winner_buy_num; with a null bean the numeric
                // ones receive 0.
                String winBuyNumString = winBuyNumText.getResources().getString(R.string.str_treasure_winner_buy_num, winBuyTreasureNum);
                String remainingNumString = remainingNumText.getResources().getString(R.string.str_treasure_detail_remaining_number, remainNum);
                totalNumString = totalNumText.getResources().getString(R.string.str_treasure_detail_total_number, treasureNumber);
                luckyCodeString = luckyCodeText.getResources().getString(R.string.str_treasure_luck_number, luckyCode);
                String haveBuyString = haveBuyText.getResources().getString(R.string.str_treasure_have_buy_num, buyTreasureNum);
                // Only a status of exactly 1 counts as a win; any other value, including the 0
                // default of a null bean, picks str_not_win and the second color resource.
                boolean treasureDetailIsWinningStatus = winningStatus == 1;
                goodsNumString = goodsNumText.getResources().getString(R.string.str_good_number, goodsNo);
                String winGoodsString = winGoodsText.getResources().getString(R.string.str_treasure_win_goods_number, goodsNo);
                String awardTimeString = awardTimeText.getResources().getString(R.string.str_treasure_award_time, timeToWin);
                buyCodeString = buyCodeText.getResources().getString(R.string.str_buy_treasure_code, buyTreasureList);
                closeReasonString = closeReasonText.getResources().getString(R.string.str_treasure_close_reason, closeReason);
                String winnerNameString = winnerNameText.getResources().getString(R.string.str_treasure_winner_name, awardWinner);

                if((dirtyFlags & 0xcL) != 0) {
                    if(treasureDetailIsWinningStatus) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // Html.fromHtml turns these formatted strings into styled Spanned text, so their
                // resources may carry markup, while the String results below are set as plain
                // text.
                winBuyNumSpanned = Html.fromHtml(winBuyNumString);
                remainingNumSpanned = Html.fromHtml(remainingNumString);
                haveBuySpanned = Html.fromHtml(haveBuyString);
                winStatusColor = ViewDataBinding.getColorFromResource(winStatusText, treasureDetailIsWinningStatus ? R.color.color_22A658 : R.color.color_FF3B30);
                winStatusString = winStatusText.getResources().getString(treasureDetailIsWinningStatus ? R.string.str_win : R.string.str_not_win);
                winGoodsSpanned = Html.fromHtml(winGoodsString);
                awardTimeSpanned = Html.fromHtml(awardTimeString);
                winnerNameSpanned = Html.fromHtml(winnerNameString);
            }
            // Fetched again on every 0xd pass; registering under slot 0 moves the observer to the
            // current bean's LiveData, or removes it when there is none.
            LiveData treasureDetailTvCountDown = null;
            if (treasureDetail != null) {
                treasureDetailTvCountDown = treasureDetail.getTvCountDown();
            }
            updateLiveDataRegistration(0, treasureDetailTvCountDown);
            if (treasureDetailTvCountDown != null) {
                // The current value is read directly here; later changes arrive through
                // onChangeCountDown, which sets 0x1 and leads back to this block.
                countDown = (String) treasureDetailTvCountDown.getValue();
            }
        }
        // Each visibility int goes to setVisibility unchanged, so the bean has to hold View
        // visibility constants such as VISIBLE or GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.setCircleImageUrl(this.avatarImage, avatar);
            this.joinLayout.setVisibility(showJoinView);
            // Both progress views share showProcessView and are always shown or hidden together.
            this.processLayout.setVisibility(showProcessView);
            this.processBarLayout.setVisibility(showProcessView);
            this.openAwardText.setVisibility(showOpenAwardView);
            TextViewBindingAdapter.setText(this.totalNumText, totalNumString);
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.haveBuyText, haveBuySpanned);
            this.closeReasonText.setVisibility(showCloseView);
            TextViewBindingAdapter.setText(this.closeReasonText, closeReasonString);
            TextViewBindingAdapter.setText(this.goodsNumText, goodsNumString);
            this.notJoinLayout.setVisibility(showNotJoinView);
            TextViewBindingAdapter.setText(this.remainingNumText, remainingNumSpanned);
            TextViewBindingAdapter.setText(this.bigStatusText, tvBigStatusText);
            TextViewBindingAdapter.setText(this.awardTimeText, awardTimeSpanned);
            TextViewBindingAdapter.setText(this.buyCodeText, buyCodeString);
            TextViewBindingAdapter.setText(this.winGoodsText, winGoodsSpanned);
            TextViewBindingAdapter.setText(this.luckyCodeText, luckyCodeString);
            // winStatusText follows showOpenAwardView, the same value that drives openAwardText.
            this.winStatusText.setVisibility(showOpenAwardView);
            TextViewBindingAdapter.setText(this.winStatusText, winStatusString);
            this.winStatusText.setTextColor(winStatusColor);
            TextViewBindingAdapter.setText(this.winBuyNumText, winBuyNumSpanned);
            TextViewBindingAdapter.setText(this.winnerNameText, winnerNameSpanned);
        }
        // Worked case: after setPresenter alone the flags are 0x2, so only this block runs and no
        // text or visibility is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setClickEvent(this.joinButton, presenterOnClick, null);
            BindingAdaptersKt.setClickEvent(this.countDownText, presenterOnClick, null);
            BindingAdaptersKt.setClickEvent(this.detailButton, presenterOnClick, null);
        }
        // Also reached for a countdown change alone, flags 0x1, where this is the only view
        // written in the pass.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.countDownText, countDown);
        }
    }
    // Forwards clicks to the bound presenter
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The presenter clicks are forwarded to; setValue with null returns null, so a missing
         * presenter yields no listener rather than one with an empty target.
         */
        public ViewClickListener value;
        public OnClickListenerImpl setValue(ViewClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged, so the presenter receives whichever of
            // the three bound views was tapped.
            this.value.onClick(arg0);
        }
    }
    // dirty flag: 0x1 countDown, 0x2 presenter, 0x4 treasureDetail, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
