package app.usercenter.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementLevelSection;
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean;

import app.usercenter.binding.AllAchievementWayItemBinding;

import o.e3.x.l0;
import o.i0;

@i0(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\0 \f2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u00032\u0006\u0010\t\u001a\u00020\u0002H\u0014J\u0018\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\t\u001a\u00020\u0002H\u0014\u00a8\u0006\r", d2 = {"Lcom/torvenix/pellanix/usercenter/adapter/BmAchievementWaySectionAdapter;",
        "Lcom/chad/library/adapter/base/BaseSectionQuickAdapter;",
        "Lcom/torvenix/pellanix/usercenter/bean/AchievementLevelSection;",
        "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;",
        "Lcom/chad/library/adapter/base/module/LoadMoreModule;", "()V", "convert", "", "holder", "item",
        "convertHeader", "helper", "Companion", "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AchievementWaySectionAdapter extends h.j.a.b.a.s_2 implements h.j.a.b.a.b0.m_2 {
   public static final int RECEIVED_STATUS = 0;
   public static final int ON_GOING_STATUS;
   public static final int CLAIMABLE_STATUS;
   @s.d.a.d_2
   public static final Companion companion = new Companion(null);

   public AchievementWaySectionAdapter() {
      super(R.layout.item_achievement_way_section_head, R.layout.item_all_achievement_way, null, 4, null);
   }

   // 普通条目分发到任务等级的绑定
   @Override
   public void a(BaseViewHolder holder, Object item) {
      convertLevel(holder, (AchievementLevelSection) item);
   }

   public void convertHeader(@s.d.a.d_2 BaseViewHolder helper, @s.d.a.d_2 AchievementLevelSection item) {
      l0.e(helper, "helper");
      l0.e(item, "item");
      helper.setText(R.id.tv_section_header, item.getHeader());
   }

   // 分区头分发到头部的绑定
   @Override
   public void a(BaseViewHolder holder, h.j.a.b.a.y.d_2 item) {
      convertHeader(holder, (AchievementLevelSection) item);
   }

   public void convertLevel(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 AchievementLevelSection item) {
      l0.e(holder, "holder");
      l0.e(item, "item");
      AllAchievementWayItemBinding binding = (AllAchievementWayItemBinding) e.l.m_2.a(holder.itemView);
      TextView rewardTextTv = binding != null ? binding.rewardText : null;
      if (rewardTextTv != null) {
         AchievementTaskLevelBean entity = item.getEntity();
         rewardTextTv.setText(entity != null ? entity.getTaskName() : null);
      }

      TextView descriptionTextTv = binding != null ? binding.descriptionText : null;
      if (descriptionTextTv != null) {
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
      if(status != null && status == RECEIVED_STATUS){
         backgroundRes = R.drawable.bm_shape_bg_color_22909090_r14;
         textColorRes = R.color.color_909090;
         statusTitle = this.getContext().getString(R.string.received);
         l0.d(statusTitle, "context.getString(R.string.received)");
      } else if(status != null && status == ON_GOING_STATUS){
         backgroundRes = R.drawable.bm_shape_bg_color_330089ff_r14;
         textColorRes = R.color.main_color;
         statusTitle = this.getContext().getString(R.string.on_going);
         l0.d(statusTitle, "context.getString(R.string.on_going)");
      } else if(status != null && status == CLAIMABLE_STATUS){
         backgroundRes = R.drawable.bm_shape_bg_color_0089ff_r14;
         textColorRes = R.color.color_FFFFFF;
         statusTitle = this.getContext().getString(R.string.receive);
         l0.d(statusTitle, "context.getString(R.string.receive)");
      } else {
         backgroundRes = R.drawable.bm_shape_bg_color_330089ff_r14;
         textColorRes = R.color.main_color;
         statusTitle = this.getContext().getString(R.string.on_going);
         l0.d(statusTitle, "context.getString(R.string.on_going)");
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
            valueTextTv.setTextColor(e.i.d.d_2.a(getContext(), textColorRes));
         }
      }

      if(binding != null){
         TextView valueTextTv = binding.valueText;
         if(valueTextTv != null){
            valueTextTv.setText(statusTitle);
         }
      }

      // 最后一项显示底部标题，其余隐藏
      if(g().size() - 1 == holder.getLayoutPosition()){
         TextView titleTextTv;
         if(binding !=null){titleTextTv = binding.titleText;}else{titleTextTv = null;}if(titleTextTv != null){titleTextTv.setVisibility(View.VISIBLE);}
      }else{
         TextView titleTextTv;
         if(binding !=null){titleTextTv = binding.titleText;}else{titleTextTv = null;}if(titleTextTv != null){titleTextTv.setVisibility(View.GONE);}
      }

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
   @s.d.a.d_2
   public h.j.a.b.a.b0.h_2 a(@s.d.a.d_2 h.j.a.b.a.r<?, ?> adapter) {
      return h.j.a.b.a.b0.l_2.a(this, adapter);
   }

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

      public Companion(o.e3.x.w_2 marker) {
         this();
      }
   }
}
