/*
 * Comment-list contracts: the service returns Flowables, the actions take string maps and return
 * nothing, and results come back through the listener, unwrapped for the list and enveloped for
 * likes.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 评论列表 API（Service + Actions + Callbacks）
 */
public class CommentListApi {

    public interface CommentListService {
        // 点赞/取消点赞
        Flowable<GVDataObject> requestLike(Map<String, String> params);

        // 评论列表
        Flowable<GVDataObject<List<GVCommentBean>>> requestCommentList(Map<String, String> params);
    }

    public interface CommentListActions {
        void fetchCommentList(Map<String, String> params);
        void likeComment(Map<String, String> params);
    }

    /**
     * onCommentsLoaded gets the list already taken out of its envelope; onResult gets a whole
     * untyped envelope.
     */
    public interface CommentListCallback {
        // 评论列表
        void onCommentsLoaded(List<GVCommentBean> list);
        // 通用
        void onResult(GVDataObject result);
    }
}
