/*
 * Lists a post's comments as a header row for the top comment and reply rows below. Each bound
 * view is registered in viewMap against the data object it shows. Rows whose PagedResult has
 * nextPage "topinfo" become CommentHeadViews, and all others become ReplyCommentViews. init must
 * run before rows are created, because the constructor does not keep its context. updateAppInfo
 * later walks viewMap to push an AppInfo into each registered view whose comment lists that app.
 */
package h.d.a.h.adapter;

import android.content.Context;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.ReplyComment;
import com.torvenix.downframework.data.entity.AppInfo;

import app.ui.headeradapter.HeaderFooterAdapter;
import app.ui.headeradapter.ItemViewHolder;
import forum.model.CommentWrapper;
import forum.model.PagedResult;
import app.forum.callback.CommentSortListener;
import app.forum.post.publish.AuditCallback;
import app.forum.view.CommentHeadView;
import app.community.core.ui.view.ReplyCommentView;
import app.forum.util.GsonCopier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CommentAdapter extends HeaderFooterAdapter<PagedResult, ItemViewHolder>
{
    public Context context;
    public String forumId;

    public AuditCallback auditCallback;
    public CommentSortListener sortModeListener;
    /**
     * When set, shown as the reply count in place of the top comment's comment_num.
     */
    public String replierCount;
    /**
     * When set, the header binds this object instead of the row's own data.
     */
    public CommentWrapper topInfo;
    public boolean sortFlag;
    public ReplyCommentView replyCommentView;
    /**
     * Maps each bound data object to the view showing it; updateAppInfo reads it to find the views
     * to refresh.
     */
    public Map<Object, View> viewMap = new HashMap<>();

    public CommentAdapter(Context context) {
        // The context argument is not stored; init supplies it.
        super(new int [] { R.layout.dz_layout_comment_head, R.layout.dz_layout_replier_comments }, new int [] { 0, 0 });

    }

    public void setSortFlag(boolean b) {
        this.sortFlag  = b;
    }

    public void init(Context mContext, String forumId, AuditCallback callback,
            CommentSortListener sortModeListener) {
        this.context = mContext;
        this.forumId = forumId;
        this.auditCallback = callback;
        this.sortModeListener = sortModeListener;
    }


    public void setReplierCount(String replierCount ) {
        this.replierCount = replierCount;
    }


    public void setTopInfo(CommentWrapper topInfo) {
        this.topInfo = topInfo;
    }

    @Override
    public ItemViewHolder createItemViewHolder(View itemView, int viewType) {
        // Any viewType other than the head layout id gets a ReplyCommentView. Both views are built
        // with the context, forumId and callback from init.
        if (viewType == R.layout.dz_layout_comment_head) {
            CommentHeadView commentHeadView = new CommentHeadView(context, forumId, auditCallback);
            return new ItemViewHolder(commentHeadView);
        } else {
            ReplyCommentView replyCommentView = new ReplyCommentView(context, auditCallback);
            return new ItemViewHolder(replyCommentView);
        }
    }

    @Override
    public void bindItemViewHolder(
            ItemViewHolder viewHolder, PagedResult item, int position, int type) {
        // Removes the entry still pointing at this recycled view, so updateAppInfo stops updating
        // it for the data it showed before; the entry for the new data is added below.
        viewMap.values().remove(viewHolder.itemView);

        // getNextPage() must be non-null here; the marker "topinfo" picks the header branch, and
        // getViewType uses the same test.
        if (item.getNextPage().equals("topinfo")) {
            CommentHeadView commentHeadView = ((CommentHeadView)viewHolder.itemView);

            CommentWrapper data =
                    (CommentWrapper)item.getData();
            // The object returned here supplies comment_num and, when topInfo is unset, is the one
            // bound and keyed in viewMap.
            CommentWrapper commentWrapper = GsonCopier.copyObject(data, new TypeToken<CommentWrapper>() {
            }.getType());
            commentHeadView.setOnSortModeListener(sortModeListener);
            // Example: replierCount "12" shows 12 even when comment_num is 10; with replierCount
            // null, comment_num 10 shows "10".
            if (replierCount != null) {
                commentHeadView.setReplierCount(replierCount);
            } else {
                commentHeadView.setReplierCount(commentWrapper.comment.comment_num + "");
            }

            if (topInfo != null) {
                viewMap.put(topInfo, commentHeadView);
                commentHeadView.bindComment(topInfo, sortFlag);
            } else {
                viewMap.put(commentWrapper, commentHeadView);
                commentHeadView.bindComment(commentWrapper, sortFlag);
            }

        } else {
            ReplyCommentView replyCommentView = ((ReplyCommentView)viewHolder.itemView);
            ReplyComment replyComment = (ReplyComment)item
                    .getData();

            // The reply view is bound to, and keyed by, this returned object, so updateAppInfo
            // reads its list_b_app.
            ReplyComment copyReplyComment =
                    GsonCopier.copyObject(replyComment, new TypeToken<ReplyComment>() {
                    }.getType());
            replyCommentView.setAdapterData(copyReplyComment);

            viewMap.put(copyReplyComment, replyCommentView);

        }
    }

    @Override
    public int getViewType(PagedResult item) {
        if (item.getNextPage().equals("topinfo")) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Every entry is checked, so one AppInfo can refresh several views, and a view is refreshed
     * once for each matching app_id in its list.
     */
    public void updateAppInfo(AppInfo info) {
        if (viewMap != null && viewMap.size() > 0) {
            String appId;
            Iterator<Map.Entry<Object, View>> iterator = viewMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Object, View> next = iterator.next();
                Object target = next.getKey();
                if (target == null) continue;
                if (target instanceof CommentWrapper) {
                    CommentWrapper commentWrapper = (CommentWrapper) target;
                    if (commentWrapper.comment != null &&
                            commentWrapper.comment.list_b_app != null) {
                        for (ForumApp forumApp : commentWrapper.comment.list_b_app) {
                            appId = forumApp.app_id;
                            // Ids are compared as strings: a getAppid() of 1005 becomes "1005" and
                            // must equal app_id exactly.
                            if (String.valueOf(info.getAppid()).equals(appId)) {
                                View view = next.getValue();
                                // This continue moves to the next app in the list, not the next
                                // map entry.
                                if (view == null) continue;

                                // A CommentWrapper key is refreshed only through a
                                // CommentHeadView; other view types are skipped.
                                if (view instanceof CommentHeadView) {
                                    CommentHeadView commentHeadView = (CommentHeadView)view;
                                    commentHeadView.bindAppInfo(info);
                                }
                            }
                        }
                    }
                } else if (target instanceof ReplyComment) {
                    ReplyComment replyComment = (ReplyComment)target;
                    if (replyComment.list_b_app != null) {
                        for (ForumApp forumApp : replyComment.list_b_app) {
                            appId = forumApp.app_id;
                            if (String.valueOf(info.getAppid()).equals(appId)) {
                                View view = next.getValue();
                                if (view == null) continue;

                                if (view instanceof ReplyCommentView) {
                                    ReplyCommentView replyCommentView = (ReplyCommentView)view;
                                    replyCommentView.bindAppInfo(info);

                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
