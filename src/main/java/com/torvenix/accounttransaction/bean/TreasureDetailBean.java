/*
 * Holds the detail of one treasure draw as parsed fields and derives display values from them: a
 * progress percentage, view visibility constants, a status headline and a lazily built button
 * label. treasureStatus drives most of these. Values 0, 1 and 2 select the in-progress, drawn and
 * closed views and strings, and any other value hides all three views and leaves the status word
 * empty. Strings are resolved through the Application that BaseApplication supplies when the bean
 * is constructed. The button label LiveData is built once, from the state at its first request,
 * and later changes to treasureStatus or currentVipLevel do not refresh it.
 */
package com.torvenix.accounttransaction.bean;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.vm.BaseApplication;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 夺宝的详情bean
 */
public final class TreasureDetailBean {
    @NotNull
    public transient final Application context = BaseApplication.getApplication();
    /**
     * appInfo : {"id":0,"app":{"id":0,"icon":"","imei":"","name":""}}
     * avatar : string
     * awardWinner : string
     * buyTreasure : string
     * buyTreasureNum : 0
     * childUserCreateDays : 0
     * childUserId : 0
     * childUserName : string
     * closeReason : string
     * currentVipLevel : 0
     * endTimeStr : string
     * gameServiceInfo : string
     * goodsNo : string
     * goodsScreenshotsList : []
     * id : 0
     * luckyCode : string
     * numberA : 0
     * numberB : 0
     * price : 0
     * productDesc : string
     * remainNum : 0
     * timeToWin : string
     * totalRechargeStr : string
     * tradeTitle : string
     * treasureNumber : 0
     * treasureStatus : 0
     * userTreasureRecordList : []
     * verifyType : 0
     * winBuyTreasureNum : 0
     * winningStatus : 0
     */

    public int appId;
    /**
     * May be null, so callers must check it before reading the nested app data.
     */
    @Nullable
    public AppInfoDTO appInfo;
    /**
     * String fields start as empty strings so the NotNull getters return non-null text on a fresh
     * bean; a setter or a reflective parser can still store null over them.
     */
    public String avatar = "";
    public String awardWinner = "";
    public String buyTreasure = "";
    public int buyTreasureNum;
    public int childUserCreateDays;
    public int childUserId;
    public String childUserName = "";
    public String closeReason = "";
    public int currentVipLevel;
    public String endTimeStr = "";
    public String gameServiceInfo = "";
    public String goodsNo = "";
    @Nullable
    public List<ImageBean> goodsScreenshotsList;
    public int id;
    public String luckyCode = "";
    public long numberA;
    public long numberB;
    public int price;
    public String productDesc = "";
    public int remainNum;
    public String timeToWin = "";
    public String totalRechargeStr = "";
    public String tradeTitle = "";
    public int treasureNumber;
    public int treasureStatus;
    @Nullable
    public List<UserTreasureRecordListDTO> userTreasureRecordList;
    public int verifyType;
    public int winBuyTreasureNum;
    //**** 其他 ****
    public String buyTreasureList = "";
    public int winningStatus;
    /**
     * Only the plain getter and setter touch this value here; nothing in this class turns it into
     * the tvCountDown text.
     */
    public long countdown;
    /*倒计时*/
    @NotNull
    public final MutableLiveData<String> tvCountDown = new MutableLiveData<>();
    /*按钮文本*/
    @NotNull
    public final Lazy btnTreasureText$delegate = LazyKt.lazy(new TreasureButtonTextLambda());


    public int getAppId() {
        return appId;
    }

    @Nullable
    public AppInfoDTO getAppInfo() {
        return appInfo;
    }

    @NotNull
    public String getAvatar() {
        return avatar;
    }

    @NotNull
    public String getAwardWinner() {
        return awardWinner;
    }

    @NotNull
    public MutableLiveData<String> getBtnTreasureText() {
        // The raw Lazy needs this cast. The first call runs the lambda, and every later call
        // returns that same LiveData instance.
        return (MutableLiveData<String>) btnTreasureText$delegate.getValue();
    }

    @NotNull
    public String getBuyTreasure() {
        return buyTreasure;
    }

    @NotNull
    public String getBuyTreasureList() {
        return buyTreasureList;
    }

    public int getBuyTreasureNum() {
        return buyTreasureNum;
    }

    public int getChildUserCreateDays() {
        return childUserCreateDays;
    }

    public int getChildUserId() {
        return childUserId;
    }

    @NotNull
    public String getChildUserName() {
        return childUserName;
    }

    @NotNull
    public String getCloseReason() {
        return closeReason;
    }

    @NotNull
    public Application getContext() {
        return this.context;
    }

    public long getCountdown() {
        return countdown;
    }

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    @NotNull
    public String getEndTimeStr() {
        return endTimeStr;
    }

    @NotNull
    public String getGameServiceInfo() {
        return gameServiceInfo;
    }

    @NotNull
    public String getGoodsNo() {
        return goodsNo;
    }

    @Nullable
    public List<ImageBean> getGoodsScreenshotsList() {
        return goodsScreenshotsList;
    }

    public int getId() {
        return id;
    }

    @NotNull
    public String getLuckyCode() {
        return luckyCode;
    }

    public long getNumberA() {
        return numberA;
    }

    public long getNumberB() {
        return numberB;
    }

    public int getPrice() {
        return price;
    }

    @NotNull
    public String getProductDesc() {
        return productDesc;
    }

    /**
     * Computes the sold share as a whole percent. Example: treasureNumber 200 and remainNum 37
     * give 163 / 200 * 100 = 81.5, formatted as "81.5" and rounded to 82. treasureNumber must be
     * positive for the division to yield a number.
     */
    public int getProgress() {
        // The CHINA locale formats with a '.' decimal point, which Float.parseFloat needs in order
        // to read the string back.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.CHINA);
        // 保留2位小数
        numberFormat.setMaximumFractionDigits(2);
        // 百分比
        String result = numberFormat
                .format((float) (treasureNumber - remainNum) / (float) treasureNumber * 100);
        // Math.round on a float rounds half up to an int, so 81.5 becomes 82 and 81.49 becomes 81.
        return Math.round(Float.parseFloat(result));
    }

    public int getRemainNum() {
        return remainNum;
    }

    public int getShowCloseView() {
        // Only status 2 shows the closed view; statuses 0, 1 and any other value give GONE.
        return treasureStatus == 2 ? View.VISIBLE : View.GONE;
    }

    public int getShowJoinView() {
        // This getter and getShowNotJoinView are exact opposites. A buyTreasureNum of 3 shows the
        // joined view, while 0 or a negative count shows the not-joined view.
        return buyTreasureNum > 0 ? View.VISIBLE : View.GONE;
    }

    public int getShowNotJoinView() {
        return buyTreasureNum > 0 ? View.GONE : View.VISIBLE;
    }

    public int getShowOpenAwardView() {
        // Only status 1 shows the drawn-result view.
        return treasureStatus == 1 ? View.VISIBLE : View.GONE;
    }

    public int getShowProcessView() {
        // Only status 0 shows the in-progress view, so exactly one of the three status views is
        // visible for statuses 0 to 2.
        return treasureStatus == 0 ? View.VISIBLE : View.GONE;
    }

    @NotNull
    public String getTimeToWin() {
        return timeToWin;
    }

    @NotNull
    public String getTotalRechargeStr() {
        return totalRechargeStr;
    }

    @NotNull
    public String getTradeTitle() {
        // The \s* alternative already matches tab, CR and LF, and its empty matches replace
        // nothing. The net effect is that every whitespace character is removed, so "Gold
        // Account\n" becomes "GoldAccount".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(tradeTitle);
        return m.replaceAll("");
    }

    public int getTreasureNumber() {
        return treasureNumber;
    }

    public int getTreasureStatus() {
        return treasureStatus;
    }

    @NotNull
    public String getTvBigStatusText() {
        // appContext and context refer to the same Application. The local copy is only used for
        // the final formatted lookup.
        Application appContext = context;
        int resId = com.torvenix.pellanix.accounttransaction.R.string.str_treasure;
        int status = treasureStatus;
        // Stays empty for a status outside 0 to 2, so the headline is then formatted with an empty
        // word.
        String treasureText = "";
        switch (status) {
            case 0:
                // 进行中
                treasureText = context.getString(com.torvenix.pellanix.accounttransaction.R.string.treasure_process);
                break;
            case 1:
                // 已开奖
                treasureText = context.getString(com.torvenix.pellanix.accounttransaction.R.string.treasure_draw);
                break;
            case 2:
                // 已结束
                treasureText = context.getString(com.torvenix.pellanix.accounttransaction.R.string.treasure_closed);
                break;
        }
        // getString with a format argument inserts the status word into the str_treasure template
        // through String.format rules.
        return appContext.getString(resId, treasureText);
    }

    @NotNull
    public MutableLiveData<String> getTvCountDown() {
        return tvCountDown;
    }

    @Nullable
    public List<UserTreasureRecordListDTO> getUserTreasureRecordList() {
        return userTreasureRecordList;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public int getWinBuyTreasureNum() {
        return winBuyTreasureNum;
    }

    public int getWinningStatus() {
        return winningStatus;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppInfo(@Nullable AppInfoDTO appInfo) {
        this.appInfo = appInfo;
    }

    public void setAvatar(@NotNull String avatar) {
        this.avatar = avatar;
    }

    public void setAwardWinner(@NotNull String awardWinner) {
        this.awardWinner = awardWinner;
    }

    public void setBuyTreasure(@NotNull String buyTreasure) {
        this.buyTreasure = buyTreasure;
    }

    public void setBuyTreasureList(@NotNull String buyTreasureList) {
        this.buyTreasureList = buyTreasureList;
    }

    public void setBuyTreasureNum(int buyTreasureNum) {
        this.buyTreasureNum = buyTreasureNum;
    }

    public void setChildUserCreateDays(int childUserCreateDays) {
        this.childUserCreateDays = childUserCreateDays;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public void setChildUserName(@NotNull String childUserName) {
        this.childUserName = childUserName;
    }

    public void setCloseReason(@NotNull String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCurrentVipLevel(int currentVipLevel) {
        this.currentVipLevel = currentVipLevel;
    }

    public void setEndTimeStr(@NotNull String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setGameServiceInfo(@NotNull String gameServiceInfo) {
        this.gameServiceInfo = gameServiceInfo;
    }

    public void setGoodsNo(@NotNull String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsScreenshotsList(@Nullable List<ImageBean> goodsScreenshotsList) {
        this.goodsScreenshotsList = goodsScreenshotsList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLuckyCode(@NotNull String luckyCode) {
        this.luckyCode = luckyCode;
    }

    public void setNumberA(long numberA) {
        this.numberA = numberA;
    }

    public void setNumberB(long numberB) {
        this.numberB = numberB;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductDesc(@NotNull String productDesc) {
        this.productDesc = productDesc;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public void setTimeToWin(@NotNull String timeToWin) {
        this.timeToWin = timeToWin;
    }

    public void setTotalRechargeStr(@NotNull String totalRechargeStr) {
        this.totalRechargeStr = totalRechargeStr;
    }

    public void setTradeTitle(@NotNull String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public void setTreasureNumber(int treasureNumber) {
        this.treasureNumber = treasureNumber;
    }

    public void setTreasureStatus(int treasureStatus) {
        this.treasureStatus = treasureStatus;
    }

    public void setUserTreasureRecordList(@Nullable List<UserTreasureRecordListDTO> userTreasureRecordList) {
        this.userTreasureRecordList = userTreasureRecordList;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public void setWinBuyTreasureNum(int winBuyTreasureNum) {
        this.winBuyTreasureNum = winBuyTreasureNum;
    }

    public void setWinningStatus(int winningStatus) {
        this.winningStatus = winningStatus;
    }


    /**
     * Nested app data. Its inner app object can be null, just as the outer appInfo can.
     */
    public static final class AppInfoDTO {
        /**
         * id : 0
         * app : {"id":0,"icon":"","imei":"","name":""}
         */
        public int id;
        @Nullable
        public AppDTO app;

        @Nullable
        public AppDTO getApp() {
            return app;
        }

        public int getId() {
            return id;
        }

        public void setApp(@Nullable AppDTO app) {
            this.app = app;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Basic app record whose strings default to empty, following the same non-null convention
         * as the outer bean.
         */
        public static final class AppDTO {
            /**
             * id : 0
             * icon : string
             * imei : string
             * name : string
             */

            public int id;
            public String icon = "";
            public String imei = "";
            public String name = "";
            public int getId() {
                return id;
            }
            @NotNull
            public String getIcon() {
                return icon;
            }
            @NotNull
            public String getImei() {
                return imei;
            }

            @NotNull
            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIcon(@NotNull String icon) {
                this.icon = icon;
            }

            public void setImei(@NotNull String imei) {
                this.imei = imei;
            }

            public void setName(@NotNull String name) {
                this.name = name;
            }
        }
    }


    /**
     * One participant row from userTreasureRecordList. The string fields default to empty, and the
     * int fields default to 0 when the data leaves them out.
     */
    public static final class UserTreasureRecordListDTO {
        /**
         * avatar : string
         * joinTime : string
         * nickname : string
         * userId : 0
         */

        public String avatar = "";
        public String joinTime = "";
        public String nickname = "";
        public int userId;
        public int codeNum;

        @NotNull
        public String getAvatar() {
            return avatar;
        }

        @NotNull
        public String getJoinTime() {
            return joinTime;
        }

        @NotNull
        public String getNickname() {
            return nickname;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatar(@NotNull String avatar) {
            this.avatar = avatar;
        }

        public void setJoinTime(@NotNull String joinTime) {
            this.joinTime = joinTime;
        }

        public void setNickname(@NotNull String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCodeNum() {
            return codeNum;
        }

        public void setCodeNum(int codeNum) {
            this.codeNum = codeNum;
        }
    }


    /**
     * An inner, non-static class, so invoke reads the enclosing bean's treasureStatus,
     * currentVipLevel and context at the moment the lazy value is first requested.
     */
    private final class TreasureButtonTextLambda extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
        TreasureButtonTextLambda() {
            // Arity 0 matches Function0, the no-argument function type that LazyKt.lazy expects as
            // its initializer.
            super(0);
        }

        @NotNull
        @Override
        public final MutableLiveData<String> invoke() {
            String text = "";
            switch (treasureStatus) {
                // An in-progress draw splits on VIP level. A level of 0 or below gets the
                // become-VIP prompt, and a level of 1 or more gets the act-now label.
                case 0:
                    // 进行中
                    if(getCurrentVipLevel() <= 0){
                        //未成为vip
                        text = getContext().getString(com.torvenix.pellanix.accounttransaction.R.string.str_become_vip_immediately);
                    }else {
                        // This branch covers every positive VIP level with the same label, so
                        // level 1 and level 5 read alike.
                        text = getContext().getString(com.torvenix.pellanix.accounttransaction.R.string.str_treasure_now);
                    }
                    break;
                case 1:
                    // 已开奖
                    text = getContext().getString(com.torvenix.pellanix.accounttransaction.R.string.treasure_draw);
                    break;
                case 2:
                    // 已结束
                    text = getContext().getString(com.torvenix.pellanix.accounttransaction.R.string.treasure_closed);
                    break;
            }
            // The LiveData starts holding the chosen text. For a status outside 0 to 2 it holds an
            // empty string, and only a later setValue on it can change the label.
            return new MutableLiveData<>(text);
        }
    }
}
