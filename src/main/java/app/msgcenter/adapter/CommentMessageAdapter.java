/*
 * Binds user message entities into the comment-list row layout for a paged list. Both ways of
 * loading data, setNewInstance and addData, copy the incoming list and remove each entity whose
 * title exactly equals one fixed literal. Only that filtered copy goes to the base adapter, so the
 * caller's list is left as it was. convert hands each row to bindMessage. bindMessage loads the
 * icon, rewrites certain literals in the title and content, and resets the text colours. It then
 * picks the unread marker from the entity's prompt type, the adapter-wide itemType and a stored
 * display preference.
 */
package app.msgcenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;
import app.util.ImageLoaderUtils;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SettingsPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentMessageAdapter extends BaseQuickAdapter<UserMessageEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set once per adapter; the value 4 sends every row down the single-dot unread branch in
     * bindMessage, whatever the item's promptType.
     */
    public final int itemType;

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Delegates to the interface's default implementation, so load-more works as the base
        // library supplies it.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * A null list is passed straight through. Otherwise the adapter stores the filtered copy, so
     * adapter positions index the filtered list and not the caller's.
     */
    public final void setNewInstance(@Nullable List<UserMessageEntity> list) {
        if (list == null) {
            super.setNewInstance(list);
        } else {
            // 过滤奖励提醒消息
            ArrayList temp = new ArrayList();
            temp.addAll(list);
            // Removal goes through the iterator so the copy can shrink during the loop without a
            // ConcurrentModificationException.
            Iterator<UserMessageEntity> iterator = ((ArrayList<UserMessageEntity>) temp).iterator();
            while (iterator.hasNext()) {
                UserMessageEntity entity = iterator.next();
                // Only an exact match is dropped: a title that merely contains the literal, or a
                // null title, is kept.
                if (entity.getTitle() != null && Intrinsics.areEqual("星河豆奖励提醒", entity.getTitle())) {
                    iterator.remove();
                }
            }
            super.setNewInstance(temp);
        }
    }

    @Override
    public final void convert(@NotNull BaseViewHolder holder, @NotNull UserMessageEntity item) {
        bindMessage(holder, item);
    }

    /**
     * There is no null branch here, so callers must pass a non-null collection: addAll on null
     * throws. This filters on a copy, like setNewInstance.
     */
    @Override
    public final void addData(@NotNull Collection<? extends UserMessageEntity> collection) {
        // 过滤奖励提醒消息
        ArrayList temp = new ArrayList();
        temp.addAll(collection);
        Iterator<UserMessageEntity> iterator = ((ArrayList<UserMessageEntity>) temp).iterator();
        while (iterator.hasNext()) {
            UserMessageEntity entity = iterator.next();
            if (entity.getTitle() != null && Intrinsics.areEqual("星河豆奖励提醒", entity.getTitle())) {
                iterator.remove();
            }
        }
        // If every entity was filtered out, the base adapter receives an empty collection and
        // nothing is appended.
        super.addData((Collection<? extends UserMessageEntity>) temp);
    }

    /**
     * The steps run in a fixed order: text first, then normal colours, then the marker branches,
     * which may overwrite those colours with the bold set.
     */
    private final void bindMessage(BaseViewHolder helper, UserMessageEntity item) {
        ImageLoaderUtils.instance.loadUrlDefault(this.getContext(), item.getIcon(), (ImageView) helper.getViewOrNull(R.id.item_icon));
        // The match is case-sensitive, and every occurrence in the title is replaced, not just the
        // first.
        if (item.getTitle() != null && StringsKt.contains(item.getTitle(), "星河币", false)) {
            int whoId = R.id.item_who;
            CommonUtils utils = CommonUtils.INSTANCE;
            String title = item.getTitle();
            helper.setText(whoId, utils.toSpanned(title != null ? StringsKt.replace(title, "星河币", "平台币", false) : null));
        } else {
            helper.setText(R.id.item_who, CommonUtils.INSTANCE.toSpanned(item.getTitle()));
        }
        helper.setText(R.id.item_time, item.getCreateTimeStr());
        // Null or empty content shows a fixed placeholder literal instead of message text.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.item_content, "[图片]");
        } else {
            String content = item.getContent();
            String source = item.getContent();
            // The rewriting path runs when the content contains either literal. The two replace calls
            // run in order, the second on the result of the first.
            if (!(content != null && StringsKt.contains(content, "星友", false)) && !(source != null && StringsKt.contains(source, "星河币", false))) {
                helper.setText(R.id.item_content, CommonUtils.INSTANCE.toSpanned(item.getContent()));
            } else {
                // Example: content holding only the second literal passes the check, the first
                // replace leaves it unchanged, and the second replace rewrites it.
                String replaced = null;
                if (source != null) {
                    replaced = StringsKt.replace(source, "星友", "用户", false);
                }

                if (replaced != null) {
                    replaced = StringsKt.replace(replaced, "星河币", "平台币", false);
                }

                helper.setText(R.id.item_content, CommonUtils.INSTANCE.toSpanned(replaced));
            }
        }

        // Normal colours are applied to every row before the branches run. A recycled view that
        // was bold for an unread item therefore starts unbolded again.
        int whoNormal = ContextCompat.getColor(this.getContext(), R.color.color_909090);
        int contentNormal = ContextCompat.getColor(this.getContext(), R.color.color_C4C4C4);
        int timeNormal = ContextCompat.getColor(this.getContext(), R.color.color_C4C4C4);
        int whoBold = ContextCompat.getColor(this.getContext(), R.color.black_000000);
        int contentBold = ContextCompat.getColor(this.getContext(), R.color.color_505050);
        int timeBold = ContextCompat.getColor(this.getContext(), R.color.color_909090);
        helper.setTextColor(R.id.item_who, whoNormal);
        helper.setTextColor(R.id.item_content, contentNormal);
        helper.setTextColor(R.id.item_time, timeNormal);
        // Because of the OR, an adapter built with itemType 4 uses this branch even for items
        // whose promptType is 2. The count badge is hidden, and the dot and bold colours appear
        // only when readState is not 1.
        if (1 == item.getPromptType() || 4 == this.itemType) {
            helper.setGone(R.id.red_point_num, true);
            if (1 == item.getReadState()) {
                helper.setGone(R.id.red_point, true);
            } else {
                helper.setGone(R.id.red_point, false);
                helper.setTextColor(R.id.item_who, whoBold);
                helper.setTextColor(R.id.item_content, contentBold);
                helper.setTextColor(R.id.item_time, timeBold);
            }
        } else if (2 == item.getPromptType()) {
            helper.setGone(R.id.red_point, true);
            if (item.getUnreadNum() > 0) {
                if (SettingsPrefs.isMessageDisplay(this.getContext())) {
                    helper.setGone(R.id.red_point_num, false);
                    // Example: unreadNum 3 with the preference on shows the text "3" in the badge
                    // and hides the dot.
                    helper.setText(R.id.red_point_num, String.valueOf(item.getUnreadNum()));
                    helper.setGone(R.id.red_point, true);
                } else {
                    helper.setGone(R.id.red_point_num, true);
                    helper.setGone(R.id.red_point, false);
                }

                helper.setTextColor(R.id.item_who, whoBold);
                helper.setTextColor(R.id.item_content, contentBold);
                helper.setTextColor(R.id.item_time, timeBold);
            } else {
                // Zero or negative counts hide both markers and keep the normal colours.
                helper.setGone(R.id.red_point_num, true);
            }
        } else {
            // Any other prompt type hides both markers and leaves the normal colours in place.
            helper.setGone(R.id.red_point, true);
            helper.setGone(R.id.red_point_num, true);
        }

    }

    public CommentMessageAdapter(int itemType) {
        // Every row inflates this one layout, which must contain all the view ids that bindMessage
        // uses.
        super(R.layout.recycle_item_message_center_comment);
        this.itemType = itemType;
    }
}
