/*
 * Shows a section title row whose text is the left title of the first app-info entry. Tapping the
 * row logs a "more" event and opens the entry's jump URL, passing the title, data id and filter as
 * extras. convert first makes the row's three views shown, then bindTitle sets the text.
 */
package app.home.provider;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TitleWithJumpTypeProvider extends BaseItemProvider<HomeMultipleTypeModel> {


    /**
     * 只有标题
     */
    private void bindTitle(BaseViewHolder helper, HomeMultipleTypeModel data) {
        // entity is null when the model, its list or its first element is missing, and then the
        // title text is not set.
        BmHomeAppInfoEntity entity = data != null && data.getHomeAppInfoDatas() != null
                && data.getHomeAppInfoDatas().size() > 0 ? data.getHomeAppInfoDatas().get(0) : null;
        if (entity != null) {
            helper.setText(R.id.tv_title_with_jump_type_name, entity.getLeftTitle());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_item_title_with_jump_type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel data) {

        // setGone with false makes each of the three views shown on every bind, before the title
        // is filled.
        helper.setGone(R.id.view_title_with_jump_type,false);
        helper.setGone(R.id.tv_title_with_jump_type_name,false);
        helper.setGone(R.id.view_title_with_jump_type_more,false);
        //标题统一处理
        bindTitle(helper, data);
    }

    @Override
    public int getItemViewType() {
        return 513;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, @Nullable HomeMultipleTypeModel data, int position) {
        // Same first-entry lookup as bindTitle, repeated because the click receives only the
        // model.
        BmHomeAppInfoEntity entity = data != null && data.getHomeAppInfoDatas() != null
                && data.getHomeAppInfoDatas().size() > 0 ? data.getHomeAppInfoDatas().get(0) : null;
        if (entity != null) {
            //埋点

            if (entity.getLeftTitle() != null) {
                // data is non-null here since entity came from it; the event name is the
                // statistics type plus "_更多", and it is skipped when the left title is null.
                TalkingDataBuilder.onEventWithParam(getContext(), data.getStatisticsType()+"_更多" , entity.getLeftTitle());
            }
            Bundle bundle = new Bundle();
            // These extras use the same keys as the header provider's right-title click, so both
            // entries pass the target page the same kind of data.
            bundle.putString("title", entity.getLeftTitle());
            bundle.putInt("manage_dataid", entity.getDataId());
            bundle.putString("jump_common_list_filter", entity.getFilter());
            PageJumpRouter.jumpByUrl(getContext(), entity.getJumpUrl(), bundle);
        }
    }
}
