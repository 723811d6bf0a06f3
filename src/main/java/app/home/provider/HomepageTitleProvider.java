/*
 * Renders a homepage section header from the first entry of the model's app-info list. convert
 * makes the title view shown, and bindTitle then fills in the entry's left, middle and right
 * titles and wires the right-title click. That click logs an event keyed by the model's statistics
 * type and opens the entry's jump URL, passing the left title, data id and filter as extras.
 */
package app.home.provider;

import android.os.Bundle;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomepageTitleView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomepageTitleProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    private void bindTitle(BaseViewHolder helper, HomeMultipleTypeModel data){
        BmHomepageTitleView titleview = (BmHomepageTitleView) helper.getViewOrNull(R.id.id_iv_homepageVertical_titleview);
        // A null model and an empty list are treated alike: the method returns before touching the
        // title view, so get(0) below only runs on a list with at least one entry.
        List<BmHomeAppInfoEntity> homeAppInfoDatas=data!=null?data.getHomeAppInfoDatas():null;
        if (homeAppInfoDatas==null||homeAppInfoDatas.size()<=0){
            return;
        }
        BmHomeAppInfoEntity entity = data.getHomeAppInfoDatas()!=null?data.getHomeAppInfoDatas().get(0):null;
        if (titleview!=null&&entity!=null){
            titleview.setTitles(
                    entity.getLeftTitle(),
                    entity.getMiddleTitle(),
                    entity.getRightTitle()
            );
            // The lambda captures the entity and data read in this bind, so a click uses those
            // values and not whatever the holder shows later.
            titleview.setRightTitleClickListener(v -> {
                if (entity.getLeftTitle()!= null) {
                    TalkingDataBuilder.onEventWithParam(getContext(), data.getStatisticsType()+"_更多" , entity.getLeftTitle());
                }
                Bundle bundle=new Bundle();
                // The left title doubles as the opened page's "title" extra, next to the entry's
                // data id and filter.
                bundle.putString("title",entity.getLeftTitle());
                bundle.putInt("manage_dataid", entity.getDataId());
                bundle.putString("jump_common_list_filter",entity.getFilter());
                PageJumpRouter.jumpByUrl(getContext(), entity.getJumpUrl(),bundle);
            });
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.home_title_item;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel data) {
        // setGone with false makes the title view shown before it is filled.
        helper.setGone(R.id.id_iv_homepageVertical_titleview,false);
        bindTitle(helper,data);
    }

    @Override
    public int getItemViewType() {
        return 501;
    }
}
