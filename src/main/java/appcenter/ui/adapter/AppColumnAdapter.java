/*
 * Renders a column of apps from one row layout: each row gets a banner image and master name. The
 * introduction text comes from whichever source the contentType fixed at construction selects, so
 * one adapter instance serves one kind of column. Load-more support comes from the LoadMoreModule
 * interface, which the adapter exposes through addLoadMoreModule.
 */
package appcenter.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppVersionRecordsEntity;

import app.download.okhttp.CommonUtils;
import app.util.ImageLoaderUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 *
 * @Description 栏目模板
 */
public final class AppColumnAdapter extends BaseQuickAdapter<AppInfoEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Picks which text fills tv_game_introduction in convert; any value other than 59, 60, 65 or
     * 66 leaves that view as the layout or an earlier bind left it.
     */
    public final int contentType;

    public AppColumnAdapter(@Nullable List<AppInfoEntity> appInfoList, int contentType) {
        super(R.layout.item_column_template, appInfoList);
        this.contentType = contentType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull AppInfoEntity item) {

        ImageLoaderUtils.loadUrl(getContext(), item.getAppVideo() == null ? null : (item.getAppVideo().getBannerImageUrl()), (ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_game_name, item.getApp() == null ? null : item.getApp().getMasterName());
        switch (contentType) {
            case 59://59版本更新
                TextView tv_game_introduction1 = (TextView) holder.getViewOrNull(R.id.tv_game_introduction);
                if (tv_game_introduction1!=null) {
                    List<AppVersionRecordsEntity> versionRecords = item.getAppVersionRecords();
                    // Only the first version record is shown; a null or empty record list gives
                    // null text.
                    AppVersionRecordsEntity versionRecord = versionRecords == null || versionRecords.isEmpty() ? null : versionRecords.get(0);
                    tv_game_introduction1.setText(CommonUtils.INSTANCE.toSpanned(versionRecord == null ? null : versionRecord.getContent()));
                }

                break;
            case 60://60推荐语
                TextView tv_game_introduction2 = (TextView) holder.getViewOrNull(R.id.tv_game_introduction);
                if (tv_game_introduction2!=null)tv_game_introduction2.setText(CommonUtils.INSTANCE.toSpanned(item.getAppDetail() == null ? null : item.getAppDetail().getRecommend()));
                break;
            case 65://65玩法特色
            case 66:
                // Features win when non-empty; null or "" features fall back to the app summary.
                if (TextUtils.isEmpty(item.getAppDetail() == null ? null : item.getAppDetail().getFeatures())) {
                    TextView tv_game_introduction3 = (TextView) holder.getViewOrNull(R.id.tv_game_introduction);
                    if (tv_game_introduction3!=null)tv_game_introduction3.setText(CommonUtils.INSTANCE.toSpanned(item.getApp() == null ? null : item.getApp().getSummary()));
                } else {
                    TextView tv_game_introduction4 = (TextView) holder.getViewOrNull(R.id.tv_game_introduction);
                    if (tv_game_introduction4!=null)tv_game_introduction4.setText(CommonUtils.INSTANCE.toSpanned(item.getAppDetail() == null ? null : item.getAppDetail().getFeatures()));
                }
                break;
        }

        // The divider is hidden only on the last row: with 3 items, the row at position 2 equals
        // size minus 1, so its view_line is gone.
        holder.setGone(R.id.view_line, getItemPosition(item) == getData().size() - 1);
    }



    /**
     * Delegates to the interface default so BaseQuickAdapter can attach its load-more module.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
