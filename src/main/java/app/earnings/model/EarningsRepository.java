package app.earnings.model;

import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;

import app.forum.core.network.RetrofitClient;
import app.forum.core.user.earnings.api.EarningsService;
import app.earnings.contract.EarningsContract;

import java.util.Map;

import k.a.b0;

public class EarningsRepository implements EarningsContract.EarningsApi {
    @Override
    public b0<RewardData> getTaskRewards(Map<String, String> map) {
        return api.getTaskRewards(map);
    }

    @Override
    public b0<RewardData> getInviteRewards(Map<String, String> map) {
        return api.getInviteRewards(map);
    }

    @Override
    public b0<VideoEarningsEntity> getVideoEarnings(Map<String, String> map) {
        return api.getVideoEarnings(map);
    }

    @Override
    public b0<EarningsData> getEarnings(Map<String, String> map) {
        return api.getEarnings(map);
    }

    /**
     * Built once per repository instance at field initialization. Every method forwards the
     * caller's map unchanged, so it must already hold all request parameters, including page_start
     * for paged calls.
     */
    public EarningsService api = RetrofitClient.getRetrofit().create(EarningsService.class);
}
