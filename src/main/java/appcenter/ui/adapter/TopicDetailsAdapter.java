/*
 * Lists topics; each row shows a title, a description, a rounded background and a strip of
 * sub-game entries filled into linear_add_game by a shared FlowKeywordAdapter. Each entry shows
 * the game's name, icon and corner marks. When clicked, an entry logs an event named with
 * sourcePrefix and opens the game's jump URL with its id. Set sourcePrefix before users click,
 * since the click handlers read the field only when they run.
 */
package appcenter.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicDetailsEntity;
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicsGameItem;

import app.upload.apkicon.FlowKeywordAdapter;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 *
 * @Description 专题详情
 */
public final class TopicDetailsAdapter extends BaseQuickAdapter<TopicDetailsEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * One helper instance serves all rows; convert calls its fill with each row's own container.
     */
    @NotNull
    public final FlowKeywordAdapter subItemInflater;

    /**
     * The prefix of the analytics event name, read when a sub-game is clicked rather than when the
     * row binds.
     */
    @Nullable
    public String sourcePrefix;//上个页面来源

    public TopicDetailsAdapter(@Nullable List<TopicDetailsEntity> topicList) {
        super(R.layout.all_topics_item, topicList);
        subItemInflater = new FlowKeywordAdapter();
    }

    public final void setSourcePrefix(@Nullable String sourcePrefix) {
        this.sourcePrefix = sourcePrefix;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull TopicDetailsEntity item) {
        helper.setText(R.id.topics_title, item.getName());
        helper.setText(R.id.topics_content, item.getDescribe());
        ImageLoaderUtils.loadUrlRounded(getContext(), item.getBackgroundUrl(), (ImageView) helper.getViewOrNull(R.id.topics_bg));

        FlowKeywordAdapter flowKeywordAdapter = subItemInflater;
        Context context = getContext();
        LinearLayout linearLayout = (LinearLayout) helper.getViewOrNull(R.id.linear_add_game);
        // The entry count is the sub-list size, or 0 when the list is null; the callback gets each
        // entry view with its index.
        List<BmAppSubInfoEntity> subInfoList = item.getSubList();
        // 为每个子游戏填充一个条目
        flowKeywordAdapter.fill(context, linearLayout
                , subInfoList == null ? 0 : subInfoList.size(), "com.torvenix.pellanix.appcenter.data.bean.thematic.TopicsGameItem", (view, position, isRender) -> {
                    // The view is cast to TopicsGameItem, the class whose name is passed to fill.
                    TopicsGameItem topicsGameItem = (TopicsGameItem) view;
                    List<BmAppSubInfoEntity> subList = item.getSubList();
                    // A null list, entry or app gives an empty name instead of null; the icon
                    // below follows the same rule.
                    String gameName = (subList == null || subList.get(position) == null || subList.get(position).getApp() == null) ? null : subList.get(position).getApp().getName();
                    topicsGameItem.setTopicsGameName(gameName == null ? "" : gameName);

                    List<BmAppSubInfoEntity> subList2 = item.getSubList();
                    String gameIcon = (subList2 == null || subList2.get(position) == null || subList2.get(position).getApp() == null) ? null : subList2.get(position).getApp().getIcon();
                    topicsGameItem.setTopicsGameIcon(gameIcon == null ? "" : gameIcon);
                    List<BmAppSubInfoEntity> subList3 = item.getSubList();
                    // Unlike the name and icon, corner marks may be passed on as null.
                    topicsGameItem.setTagGameIcon(subList3 == null || subList3.get(position) == null ? null : subList3.get(position).getAppCornerMarks());

                    // The listener reads item.getSubList() again at click time, so it sees the
                    // entity's list as it is then.
                    view.setOnClickListener(v -> {
                        List<BmAppSubInfoEntity> subList1 = item.getSubList();
                        // Clicking an entry that has no app does nothing: no event is logged and
                        // no page opens.
                        if (subList1 == null || subList1.get(position) == null ? false : subList1.get(position).getApp() != null) {
                            String appName = subList1 == null || subList1.get(position) == null || subList1.get(position).getApp() == null ? null : subList1.get(position).getApp().getName();
                            TalkingDataBuilder.companion.onEventWithParam(getContext()
                                    , sourcePrefix + "_进应用详情"
                                    , appName == null ? "" : appName);

                            Bundle bb = new Bundle();
                            // The id is sent as a string under the appId key, alongside the jump
                            // URL.
                            bb.putString("appId", String.valueOf(subList1 == null || subList1.get(position) == null || subList1.get(position).getApp() == null ? null : subList1.get(position).getApp().getId()));
                            PageJumpRouter.jumpByUrl(getContext(), subList1 == null || subList1.get(position) == null || subList1.get(position).getApp() == null ? null : subList1.get(position).getApp().getJumpUrl(), bb);
                        }
                    });
                });
    }



    /**
     * Exposes the interface's default load-more module creation to BaseQuickAdapter.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
