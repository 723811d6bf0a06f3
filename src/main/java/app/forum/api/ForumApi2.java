package app.forum.api;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.Map;

import app.network.RetrofitClient;
import app.ui.callback.ApiCallback;
import app.ui.util.RequestParams;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static calls of the forum service (ForumApi) that answer through an ApiCallback on the main
 * thread.
 */
public final class ForumApi2 {

    private ForumApi2() {
    }

    private static ForumApi api() {
        return RetrofitClient.getInstance().create(ForumApi.class);
    }

    /**
     * A page of a board's posts (bbs/post_list): sortType "1" by reply time, "0" by post time;
     * offset and limit page the list. Empty values are left out of the request.
     */
    public static void fetchTopicList(String sortType, String sortOrder, String forumId, String isGame, int offset, int limit,
                                      String classId, String version, Context context, ApiCallback<TopicListInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        putIfPresent(params, "forum_id", forumId);
        putIfPresent(params, "sort_type", sortType);
        putIfPresent(params, "sort_order", sortOrder);
        putIfPresent(params, "is_game", isGame);
        putIfPresent(params, "class_id", classId);
        putIfPresent(params, "version", version);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        enqueue(api().getPostList(params), callback);
    }

    /** Reports a watched video (api/data-report/v1/play-log). */
    public static void reportPlayLog(Map<String, String> params, ApiCallback<PraiseBean> callback) {
        enqueue(api().reportPlayLog(params), callback);
    }

    private static void putIfPresent(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private static <T> void enqueue(Call<T> call, ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
