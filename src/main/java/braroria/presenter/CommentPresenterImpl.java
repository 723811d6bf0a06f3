package braroria.presenter;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentBean;

import braroria.api2.CommentListApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

/**
 * Loads the user's comments and likes a comment. A failed list request or a refused answer (state
 * other than "1") hands null to the view; the like answer goes to onResult as it is, and a failed
 * like request hands null to onResult.
 */
public class CommentPresenterImpl implements CommentListApi.CommentListActions {
    private final CommentListApi.CommentListCallback view;
    private final CommentListApi.CommentListService service = new braroria.api.impl.CommentListApi();

    public CommentPresenterImpl(CommentListApi.CommentListCallback view) {
        this.view = view;
    }

    @Override
    public void fetchCommentList(Map<String, String> params) {
        service.requestCommentList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<List<GVCommentBean>> result) ->
                                view.onCommentsLoaded("1".equals(result.getState()) ? result.getData() : null),
                        error -> view.onCommentsLoaded(null));
    }

    @Override
    public void likeComment(Map<String, String> params) {
        service.requestLike(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onResult, error -> view.onResult(null));
    }
}
