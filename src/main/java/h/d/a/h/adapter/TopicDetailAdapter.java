/*
 * Adapter for a topic detail list where each PagedResult item is either the topic body or one
 * comment, told apart by a next-page value of "topinfo". The body is bound into a TopicContentView
 * and each comment into a TopicReplierView, both built in code with the context, topic id and
 * topic data from setup. Each bound view is recorded in a map keyed by the data it shows. The
 * update methods walk those maps to push download status, rewards, replies, topic status and reply
 * visibility to views already bound. setup must run before any view holder is created.
 */
package h.d.a.h.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;
import com.torvenix.downframework.data.entity.AppInfo;

import forum.model.PagedResult;
import forum.model.TopicBlock;

import app.forum.listener.CommentSortModeListener;
import app.forum.post.publish.AuditTarget;
import app.forum.view.TopicContentView;
import app.forum.main.ui.view.TopicReplierView;
import app.forum.util.GsonCopier;
import app.download.okhttp.CommonUtils;
import app.ui.headeradapter.HeaderFooterAdapter;
import app.ui.headeradapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public class TopicDetailAdapter extends
        //适用于在列表头尾添加一个图布局的Adapter
    HeaderFooterAdapter<PagedResult, ItemViewHolder> {

    /**
     * Set only by setup; the constructor ignores its own context argument.
     */
    public Context context;
    public LayoutInflater inflater;

    public String topicId;
    public AuditTarget topicData;
    public String topicType;

    /**
     * Stays empty here; updateAppStatus uses it as the fallback when a topic has no app list.
     */
    public ArrayList<ForumApp> forumApps = new ArrayList<>();
    /**
     * Keys are the copied block lists made at bind time, and entries are never removed. A view
     * rebound with other data can therefore appear under more than one key.
     */
    public Map<List<TopicBlock>, TopicContentView> topicViews = new HashMap<>();
    public boolean expanded;

    public int sortMode;
    public CommentSortModeListener sortListener;
    public String replyStatus;

    public Map<Comment, TopicReplierView> commentViews = new HashMap<>();

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }


    /**
     * Pushes the same visibility value to every recorded topic view.
     */
    public void updateTopicReplyVisibility(String visibility) {
        for (Map.Entry<List<TopicBlock>, TopicContentView> topicView : topicViews.entrySet()) {
            topicView.getValue().setLayoutTopicReplyVisibility(visibility);
        }
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }


    public TopicDetailAdapter(Context context) {
        super(new int[] {R.layout.dz_layout_topic_content1, R.layout.dz_item_topic_replier}, new int[]{0, 0});
    }

    public void setup(Context context, String topicId, AuditTarget topicData,
                      CommentSortModeListener sortListener) {
        this.context = context;
        this.topicId = topicId;
        this.topicData = topicData;
        this.sortListener = sortListener;
        inflater = LayoutInflater.from(context);
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public ItemViewHolder createItemViewHolder(View view, int position) {
         // The int here is compared with the topic layout id. Any other value yields a comment
         // view with full width and content height.
         if(position == R.layout.dz_layout_topic_content1) {
             TopicContentView itemView = new TopicContentView(context, topicId, topicData);
             return new ItemViewHolder(itemView);
         }else{
             TopicReplierView itemView = new TopicReplierView(context, topicId, topicData);
             itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
             return new ItemViewHolder(itemView);
         }


    }

    public void onReplyCountChanged(String replyCount) {
    }

    @Override
    public void bindItemViewHolder(ItemViewHolder itemviewHolder, PagedResult item,
                int position, int viewType) {
       // getNextPage must be non-null, or this throws a NullPointerException. The value "topinfo"
       // marks the topic body.
       if(item.getNextPage().equals( "topinfo")){
           TopicContentView itemView = (TopicContentView) itemviewHolder.itemView;
           // The list goes through GsonCopier with a List<TopicBlock> type, and the result serves
           // as both the view's data and its map key.
           List<TopicBlock> topicData = GsonCopier.copyObject(item.getList(), new TypeToken<List<TopicBlock>>() {}.getType());
           itemView.setOnSortModeListener(sortListener);
           // expanded 为 true 时收起内容
           if (expanded) {
               itemView.collapseContent();
           }
           itemView.setAdapterData(topicData);
           topicViews.put(topicData, itemView);
       }else{
           TopicReplierView itemView = (TopicReplierView)itemviewHolder.itemView;
           Comment copyObject = GsonCopier.copyObject((Comment) item.getData(), new TypeToken<Comment>() {}.getType());
           itemView.setAdapterData(copyObject);
           // Drops the entry that still maps to this recycled view, so each comment view is
           // recorded only under the comment it now shows.
           commentViews.values().remove(itemView);
           commentViews.put(copyObject, itemView);
       }
    }

    @Override
    public int getViewType(PagedResult pagedResult) {
        // Type 0 is the topic body and 1 a comment, matching the check in bindItemViewHolder.
        if(pagedResult.getNextPage().equals( "topinfo")){
            return 0;
        }else{
            return 1;
        }
    }


    /**
     * 更新应用下载状态
     */
    @SuppressLint("CheckResult")
    public void updateAppStatus(AppInfo appInfo) {
        for (Map.Entry<Comment, TopicReplierView> commentView : commentViews.entrySet()) {
            Comment comment = commentView.getKey();
            TopicReplierView commentVi = commentView.getValue();

            // A comment with a null app list counts as having no apps.
            List<ForumApp> apps = comment.list_b_app == null ? new ArrayList<>() : comment.list_b_app;
            for (int index = 0; index < apps.size(); index ++) {
                final ForumApp app = apps.get(index);
                // An id that fails to parse becomes -10 and matches only an AppInfo whose app id
                // is -10. For example, "123" matches app id 123.
                if (CommonUtils.parseLongOr(app.app_id, -10L) == appInfo.getAppid()) {
                    commentVi.setAppInfo(appInfo);
                }
            }
        }
        for (Map.Entry<List<TopicBlock>, TopicContentView> topicView : topicViews.entrySet()) {
            List<TopicBlock> key = topicView.getKey();
            TopicContentView topicContentView = topicView.getValue();

            // Flattens the stored blocks into their topics, then each topic's list_b_app, falling
            // back to the empty forumApps. No scheduler is set, so this runs on the calling thread
            // before the loop moves on.
            Flowable.just(key)
                    .onBackpressureBuffer()
                    .flatMap(Flowable::fromIterable)
                    .flatMap(u-> Flowable.fromIterable(u.topics))
                    .flatMap(cmt-> Flowable.fromIterable(cmt.list_b_app == null ? forumApps : cmt.list_b_app))
                    .subscribe(app -> {
                        if (CommonUtils.parseLongOr(app.app_id, -10L) == appInfo.getAppid()) {
                            topicContentView.setAppInfo(appInfo);
                        }
                    });

        }
    }





    /**
     * Every recorded topic view gets the same reward list and cash count.
     */
    public void updateRewards(ArrayList<RewardRecordinfos> rewardRecordinfos, int cash) {
        for (Map.Entry<List<TopicBlock>, TopicContentView> topicView : topicViews.entrySet()) {
            TopicContentView topicContentView = topicView.getValue();
            topicContentView.setRewards(rewardRecordinfos);
            topicContentView.showRewardCount(cash);

        }
    }

    /**
     * Replies go only to topic views; comment views are not touched.
     */
    public void setComments(ArrayList<Comment> commentList) {
        for (Map.Entry<List<TopicBlock>, TopicContentView> topicView : topicViews.entrySet()) {
            TopicContentView topicContentView = topicView.getValue();
            topicContentView.setReplies(commentList);

        }
    }


    public void setTopicStatus(String topicStatus) {
        for (Map.Entry<List<TopicBlock>, TopicContentView> topicView : topicViews.entrySet()) {
            topicView.getValue().hideRepliesIfEmpty(topicStatus);
        }
    }

}
