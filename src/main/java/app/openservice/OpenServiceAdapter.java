/*
 * Binds app entries into rows of an open-server list and sends a tapped row to a detail screen.
 * convert fills each row's name, label, icon, tag-or-download line, size and server area and time,
 * then sets the reminder button's text and background from the item's open-server status. For
 * items not yet opened, it checks the calendar once per item, using a flag stored on the item, and
 * raises the status to TYPE_THIRD when a matching event already exists. A tap sends a statistics
 * event prefixed with tdTitle, then opens either the detail activity or a URL route.
 */
package app.openservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import app.home.callback.SafeClickListener;
import app.util.CalendarReminderHelper;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Description：开服适配器
 */
public final class OpenServiceAdapter extends BaseQuickAdapter <AppInfoEntity, BaseViewHolder> implements LoadMoreModule {

    public final static String OPEN_SERVICE_TYPE_KEY = "open_service_type";

    public final static String TYPE_FIRST_TITLE = "历史开服";

    public final static String TYPE_SECOND_TITLE = "即将开服";

    public final static String TYPE_THIRD_TITLE = "今日开服";

    /**
     * Status codes compared with getOpenServiceStatus in convert. TYPE_FIRST shows the grey opened
     * button and TYPE_THIRD the grey cancel button. Any other value, TYPE_SECOND included, falls
     * to the default add-reminder branch.
     */
    public final static int TYPE_FIRST = 1;

    public final static int TYPE_SECOND = 2;

    public final static int TYPE_THIRD = 3;

    public static final Companion Companion = new Companion();

    /**
     * Prefix of the statistics event name sent in gotoDetailActivity; the constructor replaces
     * this default. For example, tdTitle "开服" gives the event "开服进应用详情".
     */
    public String tdTitle = "开服";

    public OpenServiceAdapter(List

    <AppInfoEntity> list,String tdTitle) {
        // Every row is inflated from the same layout, so all views bound below exist in each row.
        super(R.layout.item_open_service, list);
        this.tdTitle = tdTitle;
    }

    @Override
    public void convert(BaseViewHolder holder, final AppInfoEntity item) {
        // A null item binds nothing and returns early.
        if (item == null) {
            return;
        }
        BmRoundCardImageView imageView = holder.getViewOrNull(R.id.iv_item_app_icon);
        if (imageView != null) {
            imageView.setTagImage(item.getAppCornerMarks());
        }
        
        if (item.getApp() != null) {
            holder.setText(R.id.tv_item_app_name, item.getApp()==null?null:item.getApp().getMasterName());
            // The label is hidden when the name suffix is null or empty, and shown otherwise.
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.getApp()==null?null:item.getApp().getNameSuffix()));
            holder.setText(R.id.tv_item_app_label, item.getApp()==null?null:item.getApp().getNameSuffix());
            if (imageView != null) {
                imageView.setIconImage(item.getApp()==null?null:item.getApp().getIcon());
            }
            String appName = item.getApp() != null ? item.getApp().getName() : null;
            String eventMessage = CalendarReminderHelper.INSTANCE.buildOpenServerMessage(item);
            // The flag is set before the lookup, so the calendar is queried at most once per item
            // object, even when the row is bound again while scrolling. The result is kept by
            // writing TYPE_THIRD into the item, and the switch below reads it. Items already at
            // TYPE_FIRST are never checked.
            if (item.getOpenServiceStatus() != TYPE_FIRST && !item.hasGetReminder()) {
                item.setHasGetReminder(true);
                if (CalendarReminderHelper.INSTANCE.hasEvent(getContext(), appName, eventMessage)) {
                    item.setOpenServiceStatus(TYPE_THIRD);
                }
            }
        } else {
            // With no app info, the name and icon are cleared and the label hidden, so a reused
            // row shows none of the values bound before.
            holder.setGone(R.id.tv_item_app_label, true);
            holder.setText(R.id.tv_item_app_name, "");
            if (imageView != null) {
                imageView.setIconImage("");
            }
        }

        // When keywords are present, the shared text view shows joined tag names. When they are
        // absent, it shows a download count instead.
        if (ObjectUtils.Companion.isNotEmpty(item.getAppKeywords())) { //关键字字段不为空时设置标签文本
            if (ObjectUtils.Companion.isNotEmpty(item.getTags())) {
                StringBuilder downloadString = new StringBuilder();
                int first;
                int last;
                if (item.getTags() != null && CollectionsKt.getIndices(item.getTags()) != null) {
                    first = CollectionsKt.getIndices(item.getTags()).getFirst();
                    last = CollectionsKt.getIndices(item.getTags()).getLast();
                    if (first <= last) {
                        // Walks the tag indices from first to last and puts " · " before every
                        // name except the one at index 0. For example, tags A, B and C give "A · B
                        // · C".
                        while (true) {
                            if (first == 0) {
                                downloadString.append(item.getTags()==null||item.getTags().get(first)==null?null:item.getTags().get(first).getName());
                            } else {
                                downloadString.append(" · ");
                                downloadString.append(item.getTags()==null||item.getTags().get(first)==null?null:item.getTags().get(first).getName());
                            }
                            if (first == last)
                                break;
                            first++;
                        }
                    }
                }
                holder.setGone(R.id.tv_item_app_tags_or_downloads, false);
                holder.setText(R.id.tv_item_app_tags_or_downloads, downloadString.toString());
            } else {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, true);
            }
        } else {
            // The count is shown only when appCount exists and its download number is not zero;
            // otherwise the view is hidden.
            if (item.getAppCount() != null && !(item.getAppCount()!=null && item.getAppCount().getDownloadNum() == 0)) {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, false);
                int downloadNum = item.getAppCount()!=null?item.getAppCount().getDownloadNum():0;
                // At 10000 or more, the count is divided by 10000, shown with one decimal and
                // given the 万 suffix. For example, 123456 gives 12.3456, which shows as "12.3万下载".
                // Below that, 9999 shows as "9999次下载".
                if (downloadNum >= 10000) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    holder.setText(R.id.tv_item_app_tags_or_downloads, decimalFormat.format((double)downloadNum * 1d / 10000) + "万下载");
                } else {
                    holder.setText(R.id.tv_item_app_tags_or_downloads, downloadNum + "次下载");
                }
            } else {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, true);
            }
        }

        // The size view is hidden when the item has no package info.
        if (item.getAndroidPackage() != null) {
            holder.setGone(R.id.tv_item_app_size, false);
            holder.setText(R.id.tv_item_app_size, item.getAndroidPackage()==null?null:item.getAndroidPackage().getSizeStr());
        } else {
            holder.setGone(R.id.tv_item_app_size, true);
        }

        // Server area and open time are shown together or hidden together, depending on whether
        // kaifu info exists.
        if (item.getKaifu() != null) {
            holder.setGone(R.id.tv_service_num, false);
            holder.setGone(R.id.tv_service_date, false);
            holder.setText(R.id.tv_service_num, item.getKaifu()==null?null:item.getKaifu().getArea());
            holder.setText(R.id.tv_service_date, item.getKaifu()==null?null:item.getKaifu().getOpenTime());
        } else {
            holder.setGone(R.id.tv_service_num, true);
            holder.setGone(R.id.tv_service_date, true);
        }

        // Reads the status after the calendar check above, so an item raised to TYPE_THIRD on this
        // bind already shows "取消提醒".
        switch (item.getOpenServiceStatus()) {
            case TYPE_FIRST:
                holder.setText(R.id.tv_reminder, "已开服");
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_c4c4c4_r14);
                break;
            case TYPE_THIRD:
                holder.setText(R.id.tv_reminder, "取消提醒");
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_c4c4c4_r14);
                break;
            default:
                holder.setText(R.id.tv_reminder, "添加提醒");
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_color_theme_r14);
                break;
        }

        // A new listener is set on each bind and captures the current item, so a tap always routes
        // the item the row now shows.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                gotoDetailActivity(item);
            }
        });
    }

    /**
     * The statistics event is sent only when the app name is not null. A null or empty jump URL
     * opens BmAppDetailActivity with an appId extra. Otherwise PageJumpRouter gets the URL
     * together with a bundle carrying the same appId.
     */
    private void gotoDetailActivity(AppInfoEntity item) {
        if (item.getApp()!=null && item.getApp().getName()!=null) {
            //TD统计
            TalkingDataBuilder.onEventWithParam(getContext(), tdTitle + "进应用详情", item.getApp().getName());
        }

        if (TextUtils.isEmpty(item.getApp()==null?null:item.getApp().getJumpUrl())) {
            Intent intent = new Intent(getContext(), BmAppDetailActivity.class);
            intent.putExtra("appId", String.valueOf(item.getApp()==null?null:item.getApp().getId()));
            getContext().startActivity(intent);
        } else {
            //带参数跳转
            Bundle bundle = new Bundle();
            bundle.putString("appId", String.valueOf(item.getApp()==null?null:item.getApp().getId()));
            PageJumpRouter.jumpByUrl(getContext(), item.getApp()==null?null:item.getApp().getJumpUrl(), bundle);
        }
    }


    @NotNull
    @Override
    public BaseLoadMoreModule 
    addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Uses the interface's default method, which creates the load-more module for the given
        // adapter.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Has no members; the static Companion field holds the instance created from it.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
