/*
 * Declares the comment contracts as three nested interfaces: a service of six reactive calls, a
 * set of actions, and a detail listener. Service methods take string maps only, while the actions
 * take typed arguments or maps and report through app.callback.Callback instead of returning
 * values.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentReplys;
import com.torvenix.braroria.bean.GVHomeCommentsBean;

import java.util.Map;

import app.callback.Callback;
import io.reactivex.Flowable;

/**
 * 评论 API（Service + Actions + Callbacks）
 */
public class CommentApi {

    /**
     * Every call takes a plain string map and returns a Flowable wrapping the server envelope.
     */
    public interface CommentService {
        Flowable<GVDataObject<GVHomeCommentsBean>> fetchComments(Map<String, String> params);

        /**
         * Raw GVDataObject: the payload type is not fixed, so any read of it needs a cast.
         */
        Flowable<GVDataObject> submitComment(Map<String, String> params);

        Flowable<GVDataObject<GVCommentReplys>> fetchReplies(Map<String, String> params);

        Flowable<GVDataObject> deleteComment(Map<String, String> params);

        Flowable<GVDataObject> likeComment(Map<String, String> params);

        Flowable<GVDataObject> reportComment(Map<String, String> params);
    }

    public interface CommentActions {
        /**
         * Raw Callback, so the delivered type is not checked when compiling.
         */
        void loadDetail(Map<String, String> params, Callback callback);
        /**
         * The only action here without a callback parameter, and it takes page and pageSize as
         * ints rather than as map entries.
         */
        void loadComments(String id, int page, int pageSize);
        void loadReplies(Map<String, String> params, Callback<GVDataObject<GVCommentReplys>> callback);
        void sendComment(String touid, String videoId, String by, String commentContent, Callback<GVDataObject> callback);
        /**
         * Overload of the call above with an extra uuid string; both report to a Callback typed on
         * the raw GVDataObject.
         */
        void sendComment(String touid, String videoId, String by, String commentContent, String uuid, Callback<GVDataObject> callback);
    }

    /**
     * Receives the bare comment bean, not the GVDataObject envelope that fetchComments emits.
     */
    public interface CommentDetailCallback {
        void onDetailLoaded(GVHomeCommentsBean data);
    }
}
