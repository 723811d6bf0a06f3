/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) payment starter. No pay
 * app or pay page is opened: every payment stays unpaid, and a given view is told so.
 */
package com.torvenix.plugin.pay.ui.present;

import android.content.Context;

import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.ui.view.JokePayView;

import java.util.Map;

public final class JokePayImpl {

    private JokePayImpl() {
    }

    public static void selH5OrAppByCF(JokePayChannelBean.PayChannelBean channelBean, Map<String, String> params, JokePayView view, Context context) {
        if (view != null) {
            view.showError("支付未完成");
        }
    }
}
