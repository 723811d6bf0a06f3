package app.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torvenix.pellanix.basecommons.bean.VipDayBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * The VIP-day promotion as the start-up config stores it ("json_vip_day", URL-decoded JSON, in
 * CopywritingPrefs): its texts (VipDayBean), whether it runs now ("switch" "on" and the current
 * time between "startTime" and "endTime", in milliseconds), and the multiple ("multiple") by which
 * recharges count towards the VIP growth value while it runs. Read once, when the handle is made.
 */
public class VipDayHandle {
    private VipDayBean vipDayBean;
    private boolean showVipDay;
    private BigDecimal multiple = BigDecimal.ONE;
    private String jumpUrl;
    private String codes;

    public VipDayHandle() {
        String json = CopywritingPrefs.getString("json_vip_day");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JsonObject config = JsonHelper.getGson().fromJson(json, JsonObject.class);
            vipDayBean = JsonHelper.getGson().fromJson(config, VipDayBean.class);
            long now = System.currentTimeMillis();
            long startTime = config.has("startTime") ? config.get("startTime").getAsLong() : 0L;
            long endTime = config.has("endTime") ? config.get("endTime").getAsLong() : Long.MAX_VALUE;
            showVipDay = config.has("switch") && "on".equals(config.get("switch").getAsString())
                    && now >= startTime && now < endTime;
            jumpUrl = config.has("jumpUrl") ? config.get("jumpUrl").getAsString() : null;
            codes = config.has("codes") ? config.get("codes").getAsString() : null;
            if (config.has("multiple")) {
                BigDecimal value = new BigDecimal(config.get("multiple").getAsString());
                if (value.signum() > 0) {
                    multiple = value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            vipDayBean = null;
            showVipDay = false;
        }
    }

    /** Whether the VIP day runs now. */
    public boolean isShowVipDay() {
        return showVipDay;
    }

    /** Where the banner's link ("jumpUrl") leads; null when none is configured. */
    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Whether a privilege carries the VIP-day tag: the VIP day runs now and the code is one of the
     * comma-separated "codes".
     */
    public boolean isShowCode(String code) {
        if (!showVipDay || TextUtils.isEmpty(codes) || TextUtils.isEmpty(code)) {
            return false;
        }
        for (String one : codes.split(",")) {
            if (code.equals(one.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The promotion's texts; null when none is configured. */
    public VipDayBean getVipDayBean() {
        return vipDayBean;
    }

    /**
     * The recharge (yuan) that brings the given growth value while the VIP day runs: the value
     * divided by the multiple, rounded up to two decimals ("#.##"). A value that is no number is
     * returned unchanged.
     */
    public String getNeedRecharge(String growthValue) {
        try {
            BigDecimal need = new BigDecimal(growthValue).divide(multiple, 2, BigDecimal.ROUND_UP);
            return new DecimalFormat("#.##").format(need);
        } catch (Exception e) {
            return growthValue;
        }
    }
}
