package app.home.api;

import com.torvenix.pellanix.basecommons.network.ApiResponse;
import com.torvenix.forum.bean.DataHomeContentBean;

import java.util.Map;

import kotlin.coroutines.Continuation;
import o.e3.m_2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import s.d.a.e_2;

/**
 * @description:首页内容api
 */
@m_2
public interface HomePageApi {

    /**页面内容获取
     * @param pageCode 页面编码
     * @param queryMap 查询参数
     * @return
     */
    @GET("api/layout/pages/{pageCode}")
    @e_2
    Object getPageLayout(@Path("pageCode") @s.d.a.e_2 String pageCode, @QueryMap @s.d.a.d_2 Map<String, String> queryMap, @s.d.a.d_2 Continuation<ApiResponse<DataHomeContentBean>> $completion);
}
