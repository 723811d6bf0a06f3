package accounttransaction.detail;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.base.vm.BaseApplication;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.trade.config.BindingVariables;
import app.util.CountdownUtils;

import o.i0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004B\u0005¢\u0006\u0002\u0010\u0005J\u0010\u0010%\u001a\u00020\t2\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u000e\u0010&\u001a\u00020'2\u0006\u0010(\u001a\u00020)J\u000e\u0010*\u001a\u00020'2\u0006\u0010\u0002\u001a\u00020\u0003J\u0006\u0010+\u001a\u00020'J\u0010\u0010,\u001a\u00020'2\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u0010\u0010!\u001a\u00020'2\u0006\u0010\u0002\u001a\u00020\u0003H\u0002R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004¢\u0006\u0002\n\0R\u001e\u0010\b\u001a\u00020\t8\u0006@\u0006X\u0087\u000e¢\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u000e\u001a\u00020\u000fX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001a\u0010\u0013\u001a\u00020\u0014X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001a\u0010\u0019\u001a\u00020\tX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u000b\"\u0004\b\u001b\u0010\rR\u000e\u0010\u001c\u001a\u00020\tX\u0082\u000e¢\u0006\u0002\n\0R\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u001eX\u0082\u000e¢\u0006\u0002\n\0R\u001a\u0010\u001f\u001a\u00020\tX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b \u0010\u000b\"\u0004\b!\u0010\rR\u001a\u0010\"\u001a\u00020\u0014X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b#\u0010\u0016\"\u0004\b$\u0010\u0018¨\u0006-", d2 = {"Lcom/torvenix/accounttransaction/ui/databinding/TreasureHeaderModel;", "Landroidx/databinding/BaseObservable;", "mTake", "Lcom/torvenix/accounttransaction/bean/TakeTreasureBean;", "(Lcom/torvenix/accounttransaction/bean/TakeTreasureBean;)V", "()V", "context", "Landroid/app/Application;", "endTime", "", "getEndTime", "()Ljava/lang/String;", "setEndTime", "(Ljava/lang/String;)V", "isProcessing", "", "()Z", "setProcessing", "(Z)V", "ivQuestionShow", "", "getIvQuestionShow", "()I", "setIvQuestionShow", "(I)V", "periodNum", "getPeriodNum", "setPeriodNum", "questionStr", "timer", "Landroid/os/CountDownTimer;", "treasureBuyInfo", "getTreasureBuyInfo", "setTreasureBuyInfo", "vipShow", "getVipShow", "setVipShow", "getQuestionStr", "ivQuestionClick", "", "view", "Landroid/view/View;", "pending", "releaseTime", "setTimer", "accountTransaction_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class TreasureHeaderModel extends BaseObservable {
    public boolean processing;
    @d_2
    public final Application context = BaseApplication.getInstance();
    public int ivQuestionShow;
    @d_2
    public String periodNum = "";
    @d_2
    public String questionStr = "";
    public int vipShow;
    @Bindable
    @d_2
    public String endTime = "";
    @d_2
    public String bubbleInfo = "";
    @e_2
    public CountDownTimer timer;

    public TreasureHeaderModel() {
    }

    public final void setPeriodNum(@d_2 String question) {
        this.periodNum = question;
    }

    public final void setQuestionStr(@d_2 String question) {
        this.questionStr = question;
    }

    @d_2
    public final String getPeriodNum() {
        return this.periodNum;
    }

    @d_2
    public final String getQuestionStr() {
        return this.questionStr;
    }

    public final int getIvQuestionShow() {
        return this.ivQuestionShow;
    }

    public final boolean isProcessing() {
        return this.processing;
    }

    public final void releaseTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private final void buildQuestionStr(TakeTreasureBean mTake) {
        String string;
        if (mTake.getBuyStatus() == 1 || mTake.getLevel() != 0) {
            this.vipShow = 0;
            string = this.context.getString(R.string.str_buy_treasure_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getBuyTreasureNum()), Integer.valueOf(mTake.getLimitNum()));
        } else {
            this.vipShow = 8;
            if (mTake.getVerifyType() == 1 && mTake.getProcessingTerm() == 0) {
                string = "升级V1参与夺宝";
            } else if (mTake.getProcessingTerm() == 0) {
                this.vipShow = 0;
                string = this.context.getString(R.string.str_buy_treasure_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getBuyTreasureNum()), Integer.valueOf(mTake.getLimitNum()));
            } else {
                string = this.context.getString(R.string.str_treasure_the_period_not_join);
            }
        }
        this.questionStr = string;
    }

    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public final void setVipShow(int vipShow) {
        this.vipShow = vipShow;
    }

    public final void setIvQuestionShow(int ivQuestionShow) {
        this.ivQuestionShow = ivQuestionShow;
    }

    public final void setEndTime(@d_2 String question) {
        this.endTime = question;
    }

    @d_2
    public final String getEndTime() {
        return this.endTime;
    }

    public final int getVipShow() {
        return this.vipShow;
    }

    private final String buildBubbleInfo(TakeTreasureBean mTake) {
        String string;
        if (mTake.getTreasureStatus() == 0) {
            string = this.context.getString(R.string.str_buy_treasure_bubble_processing_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getLimitNum()));
        } else {
            string = this.context.getString(R.string.str_buy_treasure_bubble_close_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getLimitNum()));
        }
        return string;
    }

    private final void startCountdown(final TakeTreasureBean mTake) {
        CountDownTimer countDownTimer = CountdownUtils.createCountDownTimer(mTake.getCountdown(), new CountdownUtils.CountdownListener() {
            @Override
            public void onTick2(@e_2 String countDownStr, long resetTime) {
                TreasureHeaderModel treasureHeaderModel = TreasureHeaderModel.this;
                String string = context.getString(R.string.str_end_time_suffix, countDownStr);
                treasureHeaderModel.setEndTime(string);
                TreasureHeaderModel.this.notifyPropertyChanged(BindingVariables.endTime);
                mTake.setCountdown(resetTime);
            }

            @Override
            public void onFinish2() {
                mTake.setType(102);
                mTake.setTreasureStatus(1);
                mTake.setEndStatus(0);
                mTake.setCountdown(0L);
                TreasureHeaderModel.this.notifyChange();
            }
        });
        this.timer = countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public final void bindTake(@d_2 TakeTreasureBean mTake) {
        int i = 8;
        if (mTake.getVerifyType() == 1) {
            i = 0;
        }
        this.ivQuestionShow = i;
        this.processing = mTake.getEndStatus() == 1;
        String string = this.context.getString(R.string.str_period_num_suffix, Long.valueOf(mTake.getTermNo()));
        this.periodNum = string;
        buildQuestionStr(mTake);
        if (!this.processing) {
            String string2 = this.context.getString(R.string.str_ended_time_suffix, mTake.getEndTime());
            this.endTime = string2;
        } else {
            startCountdown(mTake);
        }
        this.bubbleInfo = buildBubbleInfo(mTake);
        notifyChange();
    }

    public TreasureHeaderModel(@d_2 TakeTreasureBean takeTreasureBean) {
        this();
        bindTake(takeTreasureBean);
    }

    public final void showQuestionDialog(@d_2 View view) {
        Context context = view.getContext();
        DialogHelper.showAccountCreated(context, "", this.bubbleInfo, (CommonDialog.DialogClickListener) null).show();
    }
}
