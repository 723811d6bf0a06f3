/*
 * Tipping panel for a short video. onCreate reads the extras and, when a video id is present,
 * loads the panel. The panel data gives the user's balance, the tip totals and one tappable option
 * per offered amount. Tapping an option sends that amount at once. On success it posts refresh
 * events for the lists and reloads the panel, so the balance and totals show the server's new
 * values.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.braroria.bean.GVShangData;
import com.torvenix.braroria.event.RefreshShangEvent;
import com.torvenix.braroria.event.RefreshShangFromFavoriteEvent;
import com.torvenix.pellanix.braroria.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.util.ToastHelper;
import braroria.api.BraroRiaApi;
import braroria.player.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 给短视频打赏八门豆。extras：video_id、video_user_id、user_nick、head_url、position（列表中的行）、
 * shangType（来自哪个列表）。显示自己的八门豆和可选的数目，选一个即打赏；成功后通知列表更新打赏数。
 */
public class GVShangActivity extends AppCompatActivity {
    public String videoId;
    public String videoUserId;
    public String position;
    public String shangType;
    public TextView balanceText;
    public TextView rewardText;
    public LinearLayout amountLayout;
    /**
     * Latest panel data, kept from the last successful load; null until then.
     */
    @Nullable
    public GVShangData shangData;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_shang);
        videoId = getIntent().getStringExtra("video_id");
        videoUserId = getIntent().getStringExtra("video_user_id");
        position = getIntent().getStringExtra("position");
        shangType = getIntent().getStringExtra("shangType");
        balanceText = findViewById(R.id.gv_shang_balance);
        rewardText = findViewById(R.id.gv_shang_reward);
        amountLayout = findViewById(R.id.gv_shang_amounts);
        TextView nick = findViewById(R.id.gv_shang_nick);
        nick.setText("打赏给 @" + getIntent().getStringExtra("user_nick"));
        findViewById(R.id.gv_shang_close).setOnClickListener(v -> finish());
        // The check comes after the views are bound and the close button is wired, and it returns
        // before loadPanel, so no request is sent without a video id.
        if (TextUtils.isEmpty(videoId)) {
            ToastHelper.showToast(this, "视频不存在");
            finish();
            return;
        }
        loadPanel();
    }

    private Map<String, String> videoParams() {
        Map<String, String> params = RequestParams.authParams(this);
        params.put("video_id", videoId);
        return params;
    }

    private void loadPanel() {
        disposables.add(BraroRiaApi.getInstance().getRewardUi(videoParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The panel is drawn only for state "1" with non-null data. Otherwise the
                    // server's message is toasted, or a load-failed text for a null result, and
                    // the old panel stays.
                    if (result != null && "1".equals(result.getState()) && result.getData() != null) {
                        showPanel(result.getData());
                    } else {
                        ToastHelper.showToast(this, result == null ? "加载失败" : result.getMsg());
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private void showPanel(GVShangData data) {
        shangData = data;
        balanceText.setText("我的八门豆：" + data.getBamen_dou());
        rewardText.setText(data.getReward_user_num() + "人打赏了" + data.getReward_num() + "八门豆");
        // Old options are removed first, so a reload after a tip does not append a second set. A
        // null amount list leaves the panel with no options.
        amountLayout.removeAllViews();
        if (data.getAmounts() == null) {
            return;
        }
        for (Integer amount : data.getAmounts()) {
            TextView option = new TextView(this);
            option.setText(amount + "八门豆");
            option.setPadding(24, 24, 24, 24);
            // Each option captures its own amount, so a tap on the 10 option calls give(10).
            option.setOnClickListener(v -> give(amount));
            amountLayout.addView(option);
        }
    }

    private void give(int amount) {
        Map<String, String> params = videoParams();
        params.put("video_user_id", videoUserId);
        params.put("num", String.valueOf(amount));
        disposables.add(BraroRiaApi.getInstance().giveBamenDou(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && "1".equals(result.getState())) {
                        ToastHelper.showToast(this, "打赏成功");
                        // The event carrying the video id is posted on every success. The list
                        // event needs a row, so it is posted only when the position extra was
                        // given, and that extra must then parse as an int.
                        EventBus.getDefault().post(new RefreshShangEvent(videoId, amount));
                        if (position != null) {
                            EventBus.getDefault().post(new RefreshShangFromFavoriteEvent(shangType, Integer.parseInt(position), amount));
                        }
                        // Reloading pulls the new balance and tip totals from the server instead
                        // of adjusting the shown values locally.
                        loadPanel();
                    } else {
                        ToastHelper.showToast(this, result == null ? "打赏失败" : result.getMsg());
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    @Override
    protected void onDestroy() {
        // Pending panel and tip requests are dropped so their callbacks do not touch a finished
        // activity.
        disposables.clear();
        super.onDestroy();
    }
}
