/*
 * Renders forum topic rows in a RecyclerView. Each row shows either a nine-image grid or one
 * video, the title in plain or badged form, an HTML introduction, a comment count and an upvote
 * toggle. Items come from getDataList() at index position - 1, so adapter position p shows data
 * item p - 1. A row tap goes to the inherited onItemClickListener with that data index, which is
 * read from the view's tag. An upvote tap updates the TopicInfo in place, then passes request
 * parameters to the UpvoteRequester given to setListener.
 */
package app.center.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.MixtureTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.ImageLoaderUtils;
import app.download.okhttp.CommonUtils;
import app.ui.util.RequestParams;
import app.ui.adapter.BaseListAdapter;
import app.forum.request.UpvoteRequester;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;
import app.player.controller.BaseController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

public class TopicListAdapter extends BaseListAdapter<TopicInfo> {

    /**
     * Used for inflating rows, loading images and reading colors.
     */
    public Context context;
    public String defaultText = "";
    /**
     * Called on every upvote tap without a null check, so setListener must run before any upvote
     * can be clicked.
     */
    public UpvoteRequester listener;

    public TopicListAdapter(Context context) {
        this.context = context;
    }


    public void setListener(UpvoteRequester listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_list, parent, false);

        // 将创建的View注册点击事件
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The tag is read at tap time, so this one listener, set once per created view,
                // still delivers the index from the latest bind.
                onItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        });
        return new TopicViewHolder(view);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;

        // 设置Item的点击事件携带的数据，点击事件的位置从第二个位置算起
        topicViewHolder.itemView.setTag(position - 1);

        // Position 0 would give index -1, so only positions from 1 upward can be bound here.
        TopicInfo topicInfo = getDataList().get(position - 1);

        // GONE rather than INVISIBLE, so a row without images takes no space for the grid.
        if (null == topicInfo.list_b_img || topicInfo.list_b_img.isEmpty()) {
            topicViewHolder.imageContainer.setVisibility(View.GONE);
        } else {
            topicViewHolder.imageContainer.setVisibility(View.VISIBLE);
            // 动态设置图片数据
            List<NineGridImageInfo> imageList = new ArrayList<>();
            if (null != topicInfo.getList_b_img()) {
                for (int i = 0; i < topicInfo.getList_b_img().size(); i++) {
                    NineGridImageInfo imageInfo = new NineGridImageInfo();
                    imageInfo.setImageUrl(topicInfo.getList_b_img().get(i).b_img_url);
                    // CommonUtils.parseIntOr is given 111 as the fallback for both width and
                    // height.
                    imageInfo.setWidth(CommonUtils.parseIntOr(topicInfo.getList_b_img().get(i).getWidth(), 111)); // 图片的宽度
                    imageInfo.setHeight(CommonUtils.parseIntOr(topicInfo.getList_b_img().get(i).getHeight(), 111)); // 图片的高度
                    imageList.add(imageInfo); // 将图片信息添加到图片集合数据中
                }
            }

            // 设置适配器点击事件
            NineGridAdapter nineGridAdapter = new NineGridAdapter(context, imageList) {
                @Override
                public void onItemClick(Context context, AssNineGridView nineGridView, int index, List<NineGridImageInfo> imageList) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", String.valueOf(topicInfo.id));
                    ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
                }
            };

            // A fresh adapter is built on every bind because a recycled row must show the new
            // topic's images.
            topicViewHolder.imageGrid.setAdapter(nineGridAdapter); // 为AssNineGridView设置适配器
        }

        //视频
        if (null == topicInfo.list_b_video || topicInfo.list_b_video.isEmpty()) {
            topicViewHolder.videoView.setVisibility(View.GONE);
        } else {
            topicViewHolder.imageContainer.setVisibility(View.GONE);
            topicViewHolder.videoView.setVisibility(View.VISIBLE);
            TopicInfo.TopicVideo forumVideo = topicInfo.list_b_video.get(0);
            String videoUrl = forumVideo.b_video_url;
            topicViewHolder.videoView.setUrl(videoUrl);
            // The cover image goes into the thumb view of the holder's own controller.
            ImageLoaderUtils.loadUrlRounded(context,forumVideo.b_video_img,topicViewHolder.getVideoController().getThumb());
            // Each holder has one BaseController, created in its constructor and reused across
            // binds.
            topicViewHolder.videoView.setVideoController(topicViewHolder.getVideoController());
        }

        // If top_state is "1", essence_state is "1" or audit_state is "4", the badged title view
        // is used, and each badge with its spacer is then switched on its own flag. For example,
        // top "1" with essence "0" shows only the top badge and its spacer.
        if ((null != topicInfo.top_state && topicInfo.top_state.equals("1")) || (null != topicInfo.essence_state && topicInfo.essence_state.equals("1")) || (null != topicInfo.audit_state && topicInfo.audit_state.equals("4"))) {
            topicViewHolder.postName.setVisibility(View.GONE);
            topicViewHolder.postNameDouble.setVisibility(View.VISIBLE);
            topicViewHolder.postNameDouble.setText(topicInfo.post_name);
            if (!TextUtils.isEmpty(topicInfo.essence_state) && topicInfo.essence_state.equals("1")) {
                topicViewHolder.essenceStateText.setVisibility(View.VISIBLE);
                topicViewHolder.essenceBlankText.setVisibility(View.VISIBLE);
            } else {
                topicViewHolder.essenceStateText.setVisibility(View.GONE);
                topicViewHolder.essenceBlankText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topicInfo.top_state) && topicInfo.top_state.equals("1")) {
                topicViewHolder.topStateText.setVisibility(View.VISIBLE);
                topicViewHolder.topBlankText.setVisibility(View.VISIBLE);
            } else {
                topicViewHolder.topStateText.setVisibility(View.GONE);
                topicViewHolder.topBlankText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topicInfo.audit_state) && topicInfo.audit_state.equals("4")) {
                topicViewHolder.delStateText.setVisibility(View.VISIBLE);
                topicViewHolder.delEmptyText.setVisibility(View.VISIBLE);
            } else {
                topicViewHolder.delStateText.setVisibility(View.GONE);
                topicViewHolder.delEmptyText.setVisibility(View.GONE);
            }

        } else {
            // Both title views are set on every path, so a recycled row never shows the previous
            // topic's title layout.
            topicViewHolder.postName.setVisibility(View.VISIBLE);
            topicViewHolder.postNameDouble.setVisibility(View.GONE);
            topicViewHolder.postName.setText(topicInfo.post_name);
        }
        // The text is trimmed before the check, so whitespace-only text hides the view. The field
        // must not be null, because trim is called on it directly.
        if (TextUtils.isEmpty(topicInfo.post_content_introduction.trim())) {
            topicViewHolder.postContentIntroduction.setVisibility(View.GONE);
        } else {
            topicViewHolder.postContentIntroduction.setVisibility(View.VISIBLE);
            // The introduction can hold HTML markup, which is rendered as styled spans.
            Spanned spanned = Html.fromHtml(topicInfo.post_content_introduction);
            topicViewHolder.postContentIntroduction.setText(spanned);
        }

        //文章评论数
        topicViewHolder.commentNum.setText(String.valueOf(topicInfo.comment_num));
        //点赞数
        topicViewHolder.upvoteCheckBox.setText(String.valueOf(topicInfo.upvote_num));
        // Writing "1".equals(...) avoids a null check; any value other than "1", including null,
        // counts as not upvoted.
        if ("1".equals(topicInfo.upvote_state)) {
            topicViewHolder.upvoteCheckBox.setChecked(true);
            topicViewHolder.upvoteCheckBox.setTextColor(context.getResources().getColor(R.color.main_color));

        } else {
            topicViewHolder.upvoteCheckBox.setChecked(false);
            topicViewHolder.upvoteCheckBox.setTextColor(context.getResources().getColor(R.color.color_505050));

        }
        // A CheckBox flips its checked state before click listeners run, so isChecked inside the
        // subscriber gives the state after the tap.
        RxView.clicks(topicViewHolder.upvoteCheckBox)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //是否选中判断
                    boolean checked = topicViewHolder.upvoteCheckBox.isChecked();
                    String type = "0";
                    if (checked) {
                        type = "1";
                        topicViewHolder.upvoteCheckBox.setTextColor(context.getResources().getColor(R.color.main_color));
                        // For example, a count of 5 becomes 6 when checked.
                        ++topicInfo.upvote_num;
                        topicViewHolder.upvoteCheckBox.setText(String.valueOf(topicInfo.upvote_num));
                        topicInfo.upvote_state = "1";
                    } else {
                        topicViewHolder.upvoteCheckBox.setTextColor(context.getResources().getColor(R.color.color_505050));
                        // Unchecking never goes below zero: 3 becomes 2, while 0 stays 0.
                        topicInfo.upvote_num = topicInfo.upvote_num - 1 >= 0 ? topicInfo.upvote_num - 1 : 0;
                        topicViewHolder.upvoteCheckBox.setText(String.valueOf(topicInfo.upvote_num));
                        topicInfo.upvote_state = "0";
                    }
                    // The item and the row are already updated before the request is handed off,
                    // so the display does not wait for the server. type "1" adds a vote and "0"
                    // removes it, and target_id is the topic id.
                    Map<String, String> upvoteParams = RequestParams.getDeviceParams(context);
                    upvoteParams.put("state", "2");
                    upvoteParams.put("type", type);
                    upvoteParams.put("target_id", topicInfo.id);
                    listener.upvote(upvoteParams);
                });
    }

    /**
     * Looks up the row's views once per created row and keeps a video controller for reuse.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public BaseController getVideoController() {
            return videoController;
        }

        public BaseController videoController;

        public TextView postName, shareText, postContentIntroduction, commentNum, delStateText, topStateText, essenceStateText, delEmptyText, topBlankText, essenceBlankText;
        public CheckBox upvoteCheckBox;
        public TopicViewHolder(View itemView) {
            super(itemView);
            postName = itemView.findViewById(R.id.tv_post_name);
            postContentIntroduction = itemView.findViewById(R.id.tv_post_content_introduction);
            commentNum = itemView.findViewById(R.id.tv_post_comment_num);
            upvoteCheckBox = itemView.findViewById(R.id.cb_topic_thumbs_num);
            videoView = itemView.findViewById(R.id.dk_player);
            postNameDouble = itemView.findViewById(R.id.tv_postname_double);
            delStateText = itemView.findViewById(R.id.tv_del_state);
            topStateText = itemView.findViewById(R.id.top_state);
            essenceStateText = itemView.findViewById(R.id.essence_state);
            delEmptyText = itemView.findViewById(R.id.tv_del_empty);
            topBlankText = itemView.findViewById(R.id.tv_blank);
            essenceBlankText = itemView.findViewById(R.id.essence_blank);
            imageContainer = itemView.findViewById(R.id.layout_item_forum_post_image);
            imageGrid = itemView.findViewById(R.id.angv_post_content_preview_image);
            shareText = itemView.findViewById(R.id.tv_post_share);
            // Created for every holder, but attached to videoView only when a topic with a video
            // is bound.
            videoController = new BaseController(itemView.getContext());
            videoController.setTitle("",false);
        }
        public LinearLayout imageContainer;
        public VideoView videoView;
        public AssNineGridView imageGrid;
        public MixtureTextView postNameDouble;

    }
}
