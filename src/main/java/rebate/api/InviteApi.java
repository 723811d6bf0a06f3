package rebate.api;

import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.pellanix.valrito.bean.FriendBean;
import com.torvenix.pellanix.valrito.bean.IncomeDetailsEntity;
import com.torvenix.pellanix.valrito.bean.InvitingBean;

import java.util.List;
import java.util.Map;

import ext.annotation.nullness.MaybeNull;
import ext.annotation.nullness.NeverNull;
import ktx.coroutine.SuspendCallback;
import ktx.platform.NoWildcards;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service for the invite-friends pages. The fixed paths are relative to the base URL, and
 * query maps must hold no null keys or values.
 */
@NoWildcards
public interface InviteApi {

    @GET
    @MaybeNull
    public Object getUrl(@Url @NeverNull String url, @NeverNull SuspendCallback<ApiResponse<Object>> type);

    /**
     * 邀请页面信息
     */
    @GET("api/platform/v1/invite-friends/info")
    @MaybeNull
    public Object getInviteInfo(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<FriendBean>> type);

    /**
     * 好友列表
     */
    @GET("api/platform/v1/invite-friends/friends")
    @MaybeNull
    public Object getFriends(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<IncomeDetailsEntity>>> type);

    /**
     * 分享数据
     */
    @GET("api/platform/v1/invite-friends/share")
    @MaybeNull
    public Object getShareInfo(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<InvitingBean>> type);

    /**
     * 收益记录
     */
    @GET("api/platform/v1/invite-friends/income-statement")
    @MaybeNull
    public Object getIncomeStatement(@QueryMap @NeverNull Map<String, Object> map, @NeverNull SuspendCallback<ApiResponse<List<IncomeDetailsEntity>>> type);


}
