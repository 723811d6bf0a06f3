/*
 * Declares the Retrofit GET endpoints for video profit and reward earnings data. Each method takes
 * its query parameters as a string map and returns an RxJava Observable of the parsed response
 * body.
 */
package app.main.forum.user.earnings.api;

import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Paths resolve against the base URL of the Retrofit instance that creates this interface. Each
 * map entry becomes one query parameter, as in page_start=10&page_max=10.
 */
public interface EarningsApi {

    /** 获取视频收益列表 */
    @GET("video/user_profit_list")
    Observable<VideoEarningsEntity> getVideoProfitList(@QueryMap Map<String, String> param);

    /** 获取打赏收益数据 */
    @GET("bbs_four/reward_income_data")
    Observable<EarningsData> getRewardIncomeData(@QueryMap Map<String, String> param);

    /** 获取打赏收入列表 */
    @GET("bbs_four/reward_income_list")
    Observable<RewardData> getRewardIncomeList(@QueryMap Map<String, String> param);
    /** 获取打赏支出列表 */
    @GET("bbs_four/reward_expenses_list")
    Observable<RewardData> getRewardExpensesList(@QueryMap Map<String, String> param);

    /** 获取待发布列表 */
    @GET("bbs_four/ready_release_interface_list")
    Observable<ForumDataObject<List<ToBePulishedData>>> getReadyToPublishList(@QueryMap Map<String, String> param);


}
