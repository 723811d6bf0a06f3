/*
 * Supplies earnings data to the presenter by passing each contract query, with its parameter map,
 * to a Retrofit-built EarningsApi service: task rewards go to the reward income list, invite
 * rewards to the reward expenses list, video earnings to the video profit list, and the summary to
 * the reward income data call.
 */
package app.earnings.model;

import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;

import app.network.RetrofitClient;
import app.main.forum.user.earnings.api.EarningsApi;
import app.earnings.contract.EarningsContract;

import java.util.Map;

import io.reactivex.Observable;

public class EarningsRepository implements EarningsContract.EarningsApi {
    @Override
    public Observable<RewardData> getTaskRewards(Map<String, String> map) {
        return api.getRewardIncomeList(map);
    }

    @Override
    public Observable<RewardData> getInviteRewards(Map<String, String> map) {
        return api.getRewardExpensesList(map);
    }

    @Override
    public Observable<VideoEarningsEntity> getVideoEarnings(Map<String, String> map) {
        return api.getVideoProfitList(map);
    }

    @Override
    public Observable<EarningsData> getEarnings(Map<String, String> map) {
        return api.getRewardIncomeData(map);
    }

    /**
     * Created from RetrofitClient.getInstance() when the repository is built; the field is public
     * and not final, and each method reads it at call time.
     */
    public EarningsApi api = RetrofitClient.getInstance().create(EarningsApi.class);
}
