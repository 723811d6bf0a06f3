/*
 * Declares a Retrofit GET call that returns the user header data, wrapped in the forum response
 * object, as an Observable, with query parameters passed as a map.
 */
package forum.user.api2;

import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ForumUserData;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface UserHeaderApi {

    //查询用户头部数据
    @GET("bbs_four/user_header_data")
    Observable<ForumDataObject<ForumUserData>> fetchUserHeader(@QueryMap Map<String, String> params);
}
