/*
 * Binds a sectioned list of achievement task levels. Headers show a section title, and each item
 * shows the task name, the achievement value it grants, a status badge and a divider background
 * chosen by level. The task status integer is mapped to one of three badge styles by the status
 * constants, which other code can read through the static getters or the Companion instance. Only
 * the last row of the data list shows its title view. Views are reached through a data binding
 * created on the item view, and each view update is skipped when that binding or view is null.
 */
package app.usercenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementLevelSection;
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean;

import app.usercenter.binding.AllAchievementWayItemBinding;

import org.jetbrains.annotations.NotNull;

public final class AchievementWaySectionAdapter extends BaseSectionQuickAdapter<AchievementLevelSection, BaseViewHolder> implements LoadMoreModule {
   /**
    * Task status codes used in convertLevel: 0 is received, 1 is in progress and 2 is claimable;
    * the last two are set in the static block.
    */
   public static final int RECEIVED_STATUS = 0;
   public static final int ON_GOING_STATUS;
   public static final int CLAIMABLE_STATUS;
   @NotNull
   public static final Companion companion = new Companion();

   public AchievementWaySectionAdapter() {
      super(R.layout.item_achievement_way_section_head, R.layout.item_all_achievement_way, null);
   }

   // 普通条目分发到任务等级的绑定
   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull AchievementLevelSection item) {
      convertLevel(holder, item);
   }

   /**
    * The section base adapter calls this for header rows; it writes the section's header text into
    * tv_section_header.
    */
   public void convertHeader(@NotNull BaseViewHolder helper, @NotNull AchievementLevelSection item) {
      helper.setText(R.id.tv_section_header, item.getHeader());
   }

   public void convertLevel(@NotNull BaseViewHolder holder, @NotNull AchievementLevelSection item) {
      // The binding may be null, so every view update below checks it before touching a view.
      AllAchievementWayItemBinding binding = (AllAchievementWayItemBinding) DataBindingUtil.bind(holder.itemView);
      TextView rewardTextTv = binding != null ? binding.rewardText : null;
      if (rewardTextTv != null) {
         AchievementTaskLevelBean entity = item.getEntity();
         rewardTextTv.setText(entity != null ? entity.getTaskName() : null);
      }

      TextView descriptionTextTv = binding != null ? binding.descriptionText : null;
      if (descriptionTextTv != null) {
         // With achievement 50 the text reads "+50成就值". With no entity, a null Integer is
         // appended, so the text becomes "+null成就值".
         StringBuilder builder = new StringBuilder().append('+');
         AchievementTaskLevelBean entity = item.getEntity();
         descriptionTextTv.setText(builder.append(entity != null ? Integer.valueOf(entity.getAchievement()) : null)
                 .append("成就值").toString());
      }

      AchievementTaskLevelBean entity = item.getEntity();
      Integer status = entity != null ? entity.getTaskStatus() : null;
      int backgroundRes;
      int textColorRes;
      String statusTitle;
      // Status picks the badge background, text colour and label together. 0 uses the received
      // style, 1 the in-progress style, and 2 the claimable style with white text. Null or any
      // other value falls back to the in-progress style.
      if(status != null && status == RECEIVED_STATUS){
         backgroundRes = R.drawable.bm_shape_bg_color_22909090_r14;
         textColorRes = R.color.color_909090;
         statusTitle = this.getContext().getString(R.string.received);
      } else if(status != null && status == ON_GOING_STATUS){
         backgroundRes = R.drawable.bm_shape_bg_color_330089ff_r14;
         textColorRes = R.color.main_color;
         statusTitle = this.getContext().getString(R.string.on_going);
      } else if(status != null && status == CLAIMABLE_STATUS){
         backgroundRes = R.drawable.bm_shape_bg_color_0089ff_r14;
         textColorRes = R.color.color_FFFFFF;
         statusTitle = this.getContext().getString(R.string.receive);
      } else {
         backgroundRes = R.drawable.bm_shape_bg_color_330089ff_r14;
         textColorRes = R.color.main_color;
         statusTitle = this.getContext().getString(R.string.on_going);
      }

      if(binding != null){
         TextView valueTextTv = binding.valueText;
         if(valueTextTv != null){
            valueTextTv.setBackgroundResource(backgroundRes);
         }
      }

      if(binding != null){
         TextView valueTextTv = binding.valueText;
         if(valueTextTv != null){
            valueTextTv.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
         }
      }

      if(binding != null){
         TextView valueTextTv = binding.valueText;
         if(valueTextTv != null){
            valueTextTv.setText(statusTitle);
         }
      }

      // 最后一项显示底部标题，其余隐藏
      if(getData().size() - 1 == holder.getLayoutPosition()){
         TextView titleTextTv;
         if(binding !=null){titleTextTv = binding.titleText;}else{titleTextTv = null;}if(titleTextTv != null){titleTextTv.setVisibility(View.VISIBLE);}
      }else{
         TextView titleTextTv;
         if(binding !=null){titleTextTv = binding.titleText;}else{titleTextTv = null;}if(titleTextTv != null){titleTextTv.setVisibility(View.GONE);}
      }

      // The level, or null when there is no entity, is turned into a drawable resource by the
      // shared mapper on AchievementWayAdapter. That resource becomes the divider's background.
      AchievementWayAdapter.LevelIconMapper levelIconMapper = AchievementWayAdapter.LEVEL_ICON_MAPPER;
      AchievementTaskLevelBean levelEntity = item.getEntity();
      int levelIcon = levelIconMapper.iconForLevel(levelEntity != null ? Integer.valueOf(levelEntity.getLevel()) : null);
      if(binding != null){
         View dividerView = binding.divider;
         if(dividerView != null){
            dividerView.setBackgroundResource(levelIcon);
         }
      }

      TextView rewardTextView = binding != null ? binding.rewardText : null;
      if (rewardTextView != null) {
         AchievementTaskLevelBean taskEntity = item.getEntity();
         rewardTextView.setText(taskEntity != null ? taskEntity.getTaskName() : null);
      }

      TextView descriptionTextView = binding != null ? binding.descriptionText : null;
      if (descriptionTextView != null) {
         StringBuilder builder = new StringBuilder().append('+');
         AchievementTaskLevelBean taskEntity = item.getEntity();
         descriptionTextView.setText(builder.append(taskEntity != null ? Integer.valueOf(taskEntity.getAchievement()) : null)
                 .append("成就值").toString());
      }
   }

   @Override
   @NotNull
   public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
      return LoadMoreModule.super.addLoadMoreModule(adapter);
   }

   /**
    * Static accessors that the Companion getters call, so callers can read the status codes
    * directly or through companion.
    */
   public static final int onGoingStatus() {
      return ON_GOING_STATUS;
   }

   public static final int receivedStatus() {
      return RECEIVED_STATUS;
   }

   public static final int claimableStatus() {
      return CLAIMABLE_STATUS;
   }

   static {
      // These are assigned here instead of inline, so the two values are not compile-time
      // constants and other classes read them at run time.
      ON_GOING_STATUS = 1;
      CLAIMABLE_STATUS = 2;
   }

   public static final class Companion {
      public final int getOnGoingStatusValue() {
         return AchievementWaySectionAdapter.onGoingStatus();
      }

      public final int getReceivedStatusValue() {
         return AchievementWaySectionAdapter.receivedStatus();
      }

      public final int getClaimableStatusValue() {
         return AchievementWaySectionAdapter.claimableStatus();
      }

      public Companion() {
      }

   }
}
