package app.center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;

import app.center.adapter.VipIntroductionAdapter;
import app.download.okhttp.CommonUtils;
import app.upload.apkicon.ApkIntroParser;
import app.util.DensityUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipWelfareDialog extends Dialog {
   @NotNull
   public static final VipWelfareDialog.Factory factory = new VipWelfareDialog.Factory((DefaultConstructorMarker)null);
   @Nullable
   public View viewAbnormalWelfare;
   @Nullable
   public View viewVipPrice;
   @Nullable
   public RelativeLayout rlAbnormalWelfare;
   @Nullable
   public RelativeLayout rlVipPrice;
   @Nullable
   public TextView tvAbnormalWelfareTitle;
   @Nullable
   public TextView tvIntroduction;
   @Nullable
   public TextView tvAbnormalWelfare;
   @Nullable
   public TextView tvVipPrice;
   @Nullable
   public TextView tvVipPriceIntroduction;
   @Nullable
   public ImageView ivClose;
   @Nullable
   public RelativeLayout rlVipForm;
   @Nullable
   public RecyclerView recycler;
   public boolean hasVipList;
   @Nullable
   public VipIntroductionAdapter adapter;

   public VipWelfareDialog(Context context, boolean canceledOnTouchOutside) {
      super(context);
      byte width = -1;
      Window window = this.getWindow();
      if (window != null) {
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }

      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
      if (lp != null) {
         lp.width = width;
      }

      if (window != null) {
         window.setAttributes(lp);
      }

      this.setContentView(View.inflate(context, R.layout.dialog_abnormal_welfare, null));
      this.setCanceledOnTouchOutside(canceledOnTouchOutside);
      this.initView();
      this.setListener();
   }

   public final void initView() {
      this.tvAbnormalWelfareTitle = (TextView)this.findViewById(R.id.tv_abnormal_welfare_title);
      this.viewAbnormalWelfare = this.findViewById(R.id.view_abnormal_welfare);
      this.viewVipPrice = this.findViewById(R.id.view_vip_price);
      this.tvIntroduction = (TextView)this.findViewById(R.id.tv_introduction);
      this.tvAbnormalWelfare = (TextView)this.findViewById(R.id.tv_abnormal_welfare);
      this.tvVipPriceIntroduction = (TextView)this.findViewById(R.id.tv_vip_price_introduction);
      this.rlVipForm = (RelativeLayout)this.findViewById(R.id.rl_vip_form);
      this.tvVipPrice = (TextView)this.findViewById(R.id.tv_vip_price);
      this.ivClose = (ImageView)this.findViewById(R.id.iv_close);
      this.rlAbnormalWelfare = (RelativeLayout)this.findViewById(R.id.rl_abnormal_welfare);
      this.rlVipPrice = (RelativeLayout)this.findViewById(R.id.rl_vip_price);
      this.recycler = (RecyclerView)this.findViewById(R.id.rv_vip);
   }

   private final void setListener() {
      ImageView close = this.ivClose;
      if (close != null) {
         close.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               VipWelfareDialog.this.dismiss();
            }
         });
      }

      RelativeLayout abnormalWelfare = this.rlAbnormalWelfare;
      if (abnormalWelfare != null) {
         abnormalWelfare.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               View view = VipWelfareDialog.this.viewAbnormalWelfare;
               if (view != null) {
                  view.setVisibility(View.VISIBLE);
               }

               view = VipWelfareDialog.this.viewVipPrice;
               if (view != null) {
                  view.setVisibility(View.GONE);
               }

               view = VipWelfareDialog.this.rlAbnormalWelfare;
               if (view != null) {
                  view.setBackgroundResource(R.drawable.abnormal_welfare_select);
               }

               view = VipWelfareDialog.this.rlVipPrice;
               if (view != null) {
                  view.setBackgroundResource(R.drawable.vip_price_unchecked);
               }

               TextView text = VipWelfareDialog.this.tvAbnormalWelfare;
               if (text != null) {
                  text.setTextColor(ContextCompat.getColor(VipWelfareDialog.this.getContext(), R.color.black));
               }

               text = VipWelfareDialog.this.tvVipPrice;
               if (text != null) {
                  text.setTextColor(ContextCompat.getColor(VipWelfareDialog.this.getContext(), R.color.color_909090));
               }

               text = VipWelfareDialog.this.tvAbnormalWelfareTitle;
               if (text != null) {
                  text.setVisibility(View.VISIBLE);
               }

               text = VipWelfareDialog.this.tvIntroduction;
               if (text != null) {
                  text.setVisibility(View.VISIBLE);
               }

               text = VipWelfareDialog.this.tvVipPriceIntroduction;
               if (text != null) {
                  text.setVisibility(View.GONE);
               }

               RelativeLayout form = VipWelfareDialog.this.rlVipForm;
               if (form != null) {
                  form.setVisibility(View.GONE);
               }

            }
         });
      }

      RelativeLayout vipPrice = this.rlVipPrice;
      if (vipPrice != null) {
         vipPrice.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               View view = VipWelfareDialog.this.viewAbnormalWelfare;
               if (view != null) {
                  view.setVisibility(View.GONE);
               }

               view = VipWelfareDialog.this.viewVipPrice;
               if (view != null) {
                  view.setVisibility(View.VISIBLE);
               }

               view = VipWelfareDialog.this.rlAbnormalWelfare;
               if (view != null) {
                  view.setBackgroundResource(R.drawable.abnormal_welfare_unchecked);
               }

               view = VipWelfareDialog.this.rlVipPrice;
               if (view != null) {
                  view.setBackgroundResource(R.drawable.abnormal_welfare_select);
               }

               TextView text = VipWelfareDialog.this.tvAbnormalWelfare;
               if (text != null) {
                  text.setTextColor(ContextCompat.getColor(VipWelfareDialog.this.getContext(), R.color.color_909090));
               }

               text = VipWelfareDialog.this.tvVipPrice;
               if (text != null) {
                  text.setTextColor(ContextCompat.getColor(VipWelfareDialog.this.getContext(), R.color.black));
               }

               text = VipWelfareDialog.this.tvAbnormalWelfareTitle;
               if (text != null) {
                  text.setVisibility(View.GONE);
               }

               text = VipWelfareDialog.this.tvIntroduction;
               if (text != null) {
                  text.setVisibility(View.GONE);
               }

               if (VipWelfareDialog.this.hasVipList) {
                  RelativeLayout form = VipWelfareDialog.this.rlVipForm;
                  if (form != null) {
                     form.setVisibility(View.VISIBLE);
                  }
               } else {
                  text = VipWelfareDialog.this.tvVipPriceIntroduction;
                  if (text != null) {
                     text.setVisibility(View.VISIBLE);
                  }
               }

            }
         });
      }

   }

   @NotNull
   public final VipWelfareDialog setAbnormalWelfareTitle(@Nullable String title) {
      TextView titleView;
      if (!TextUtils.isEmpty(title)) {
         titleView = this.tvAbnormalWelfareTitle;
         if (titleView != null) {
            titleView.setText(title);
         }

         titleView = this.tvAbnormalWelfareTitle;
         if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
         }
      } else {
         titleView = this.tvAbnormalWelfareTitle;
         if (titleView != null) {
            titleView.setVisibility(View.GONE);
         }
      }

      return this;
   }

   @NotNull
   public final VipWelfareDialog setIntroduction(@Nullable String introduction) {
      TextView introductionView;
      if (!TextUtils.isEmpty(introduction)) {
         introductionView = this.tvIntroduction;
         if (introductionView != null) {
            introductionView.setText(CommonUtils.INSTANCE.toSpanned(introduction));
         }

         introductionView = this.tvIntroduction;
         if (introductionView != null) {
            introductionView.setVisibility(View.VISIBLE);
         }
      } else {
         introductionView = this.tvIntroduction;
         if (introductionView != null) {
            introductionView.setVisibility(View.GONE);
         }
      }

      return this;
   }

   @NotNull
   public final VipWelfareDialog setVipPriceIntroduction(@Nullable String vipPriceIntroduction) {
      if (vipPriceIntroduction != null) {
         this.initRecycler(vipPriceIntroduction);
      } else {
         RelativeLayout priceTab = this.rlVipPrice;
         if (priceTab != null) {
            priceTab.setVisibility(View.GONE);
         }
      }

      return this;
   }

   private final void initRecycler(String vipPriceIntroduction) {
      List<VipIntroductionTextVo> textList;
      if (StringsKt.contains(vipPriceIntroduction, "\t", false)) {
         ApkIntroParser parser = ApkIntroParser.INSTANCE;
         String lineSeparator = "<br/>";
         String fieldSeparator = "\t";
         textList = parser.parseIntroduction(vipPriceIntroduction, lineSeparator, fieldSeparator);
      } else {
         ApkIntroParser parser = ApkIntroParser.INSTANCE;
         String lineSeparator = "<br/>";
         String fieldSeparator = " ";
         textList = parser.parseIntroduction(vipPriceIntroduction, lineSeparator, fieldSeparator);
      }

      boolean hasItems;
      if (textList.size() > 0) {
         hasItems = true;
      } else {
         hasItems = false;
      }

      if (hasItems) {
         this.hasVipList = true;
         this.adapter = new VipIntroductionAdapter(textList);
         RecyclerView recyclerView = this.recycler;
         if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            Context context = this.getContext();
            DividerItemDecoration dividerDecoration = new VipWelfareDialog.DividerDecoration(context);
            Drawable divider = ContextCompat.getDrawable(this.getContext(), R.drawable.item_divider_bargain);
            if (divider != null) {
               dividerDecoration.setDrawable(divider);
               recyclerView.addItemDecoration(dividerDecoration);
            }

            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(this.adapter);
         }

         TextView introductionView = this.tvVipPriceIntroduction;
         if (introductionView != null) {
            introductionView.setVisibility(View.GONE);
         }
      } else {
         this.hasVipList = false;
         TextView introductionView = this.tvVipPriceIntroduction;
         if (introductionView != null) {
            introductionView.setText(CommonUtils.INSTANCE.toSpanned(vipPriceIntroduction));
         }

         introductionView = this.tvVipPriceIntroduction;
         if (introductionView != null) {
            introductionView.setVisibility(View.VISIBLE);
         }

         RelativeLayout form = this.rlVipForm;
         if (form != null) {
            form.setVisibility(View.GONE);
         }
      }

   }

   public VipWelfareDialog(Context context, boolean canceledOnTouchOutside, DefaultConstructorMarker marker) {
      this(context, canceledOnTouchOutside);
   }

   public static final class Factory {
      public Factory() {
      }

      @NotNull
      public final VipWelfareDialog create(@NotNull Context context, boolean canceledOnTouchOutside) {
         return new VipWelfareDialog(context, canceledOnTouchOutside, (DefaultConstructorMarker)null);
      }

      @NotNull
      public final VipWelfareDialog create(@NotNull Context context) {
         return new VipWelfareDialog(context, true, (DefaultConstructorMarker)null);
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class DividerDecoration extends DividerItemDecoration {
      @NotNull
      public final Rect tmpBounds = new Rect();

      public DividerDecoration(Context context) {
         super(context, 1);
      }

      @Override
      public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
         if (this.getDrawable() == null) {
            outRect.set(0, 0, 0, 0);
         } else {
            // Reserve divider space below every item; onDraw decides which dividers are drawn
            outRect.set(0, 0, 0, this.getDrawable().getIntrinsicHeight());
         }
      }

      @Override
      public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
         canvas.save();
         int right;
         int left;
         if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
         } else {
            left = 0;
            right = parent.getWidth();
         }

         int childCount = parent.getChildCount();

         for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.tmpBounds);
            int ty = MathKt.roundToInt(child.getTranslationY());
            int bottom = this.tmpBounds.bottom + ty;
            int top = bottom - (this.getDrawable() != null ? this.getDrawable().getIntrinsicHeight() : 0);
            if (top < parent.getHeight() - DensityUtils.dpToPx(7.0F) && top > 0) {
               Drawable drawable = this.getDrawable();
               if (drawable != null) {
                  drawable.setBounds(left, top, right, bottom);
               }

               drawable = this.getDrawable();
               if (drawable != null) {
                  drawable.draw(canvas);
               }
            }
         }

         canvas.restore();
      }
   }
}
