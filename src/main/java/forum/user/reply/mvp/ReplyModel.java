/*
 * Implements the reply model by handing each request straight to a Retrofit-built ReplyApi, so
 * scheduling, state checks and error handling are left to the subscriber.
 */
package forum.user.reply.mvp;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.reply.bean.ReplyBean;

import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import forum.user.reply.api.ReplyApi;
import io.reactivex.Observable;

public class ReplyModel implements ReplyContract.Model {

    public ReplyApi api;

    public ReplyModel() {
        // The API proxy is created once per model, from the Retrofit instance returned by
        // RetrofitClient.getRetrofit().
        api = RetrofitClient.getRetrofit().create(ReplyApi.class);
    }

    @Override
    public Observable<PraiseBean> getPraise(Map<String, String> map) {
        return api.getPraise(map);
    }

    @Override
    public Observable<ForumDataObject<List<ReplyBean>>> getReplies(Map<String, String> params) {
        return api.getReplies(params);
    }
}
