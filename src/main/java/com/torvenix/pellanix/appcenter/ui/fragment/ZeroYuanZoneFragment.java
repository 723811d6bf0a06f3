package com.torvenix.pellanix.appcenter.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus;
import com.torvenix.pellanix.appcenter.databinding.FragmentZeroYuanZoneBinding;
import app.dalvivel.ZeroYuanZoneVM;
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment;
import com.torvenix.pellanix.basecommons.util.RequestParams;
import app.util.TalkingDataBuilder;
import com.torvenix.pellanix.common.callback.EmptyCallback;
import com.torvenix.pellanix.common.callback.ErrorCallback;
import com.torvenix.pellanix.common.callback.LoadingCallback;
import app.config.AppConfig;
import app.download.okhttp.NetworkUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import e.p.a.b0;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 &2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001&B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\tH\u0002J\r\u0010\u0019\u001a\u00020\rH\u0016\u00a2\u0006\u0002\u0010\u001aJ\u0018\u0010\u001b\u001a\u00020\u001c2\u000e\u0010\u001d\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\bH\u0002J\b\u0010\u001e\u001a\u00020\u001cH\u0002J\b\u0010\u001f\u001a\u00020\u001cH\u0016J\b\u0010 \u001a\u00020\u001cH\u0016J\u0012\u0010!\u001a\u00020\u001c2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0016J\b\u0010$\u001a\u00020\u001cH\u0016J\b\u0010%\u001a\u00020\u001cH\u0002R\u0014\u0010\u0005\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006'",
   d2 = {"Lcom/torvenix/pellanix/appcenter/ui/fragment/ZeroYuanZoneFragment;", "Lcom/torvenix/pellanix/basecommons/base/fragment/LazyVmFragment;", "Lcom/torvenix/pellanix/appcenter/databinding/FragmentZeroYuanZoneBinding;", "Landroid/view/View$OnClickListener;", "()V", "loadService", "Lcom/kingja/loadsir/core/LoadService;", "mDataList", "", "Lcom/torvenix/pellanix/appcenter/data/bean/ZeroYuanTabStatus$DataListBean;", "mFeaturePropertyIds", "", "mDalviVelColumnId", "", "mDalviVelTagId", "mSpecialCode", "", "mTitle", "mZeroYuanColumnId", "mZeroYuanTagId", "zoneVM", "Lcom/torvenix/pellanix/appcenter/vm/dalvivel/ZeroYuanZoneVM;", "getFragment", "Landroidx/fragment/app/Fragment;", "bean", "getLayoutId", "()Ljava/lang/Integer;", "initFragments", "", "dataList", "initView", "initViewModel", "lazyInit", "onClick", "v", "Landroid/view/View;", "onResume", "request", "Companion", "appCenter_release"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class ZeroYuanZoneFragment extends LazyVmFragment<FragmentZeroYuanZoneBinding> implements View.OnClickListener {
   @NotNull
   public static final String TITLE_KEY = "title";
   @NotNull
   public static final String SPECIAL_CODE_KEY = "specialCode";
   @NotNull
   public static final String REGION_ZERO_ONE = "zero-one-region";
   @NotNull
   public static final String REGION_ZERO_ONE_VIP_FREE = "zero-one-region-vip-free";
   @NotNull
   public static final String TAG_ONE_YUAN = "dalviVelTag";
   @NotNull
   public static final String TAG_ZERO_YUAN = "zeroYuanTag";
   @NotNull
   public static final String COLUMN_ZERO_YUAN = "zeroYuanColumn";
   @NotNull
   public static final String COLUMN_FREE_GIFT_ONE_YUAN = "freeGiftDalviVelColumn";
   @NotNull
   public static final ZeroYuanZoneFragment.Companion Companion = new ZeroYuanZoneFragment.Companion();
   @Nullable
   public ZeroYuanZoneVM zoneVM;
   @Nullable
   public String mTitle;
   @Nullable
   public String mSpecialCode;
   public int mZeroYuanTagId;
   public int mZeroYuanColumnId;
   public int mDalviVelTagId;
   public int mDalviVelColumnId;
   @Nullable
   public int[] mFeaturePropertyIds;
   public List<ZeroYuanTabStatus.DataListBean> mDataList;
   @Nullable
   public LoadService<?> loadService;

   private final void initView() {
      Bundle arguments = this.getArguments();
      String value;
      if (arguments != null) {
         value = arguments.getString("title");
      } else {
         value = null;
      }

      this.mTitle = value;
      arguments = this.getArguments();
      if (arguments != null) {
         value = arguments.getString("specialCode");
      } else {
         value = null;
      }

      this.mSpecialCode = value;
      FragmentZeroYuanZoneBinding binding = this.getBinding();
      TextView tab;
      if (binding != null) {
         tab = binding.titleText;
      } else {
         tab = null;
      }

      if (tab != null) {
         tab.setOnClickListener(this);
      }

      binding = this.getBinding();
      if (binding != null) {
         tab = binding.priceText;
      } else {
         tab = null;
      }

      if (tab != null) {
         tab.setOnClickListener(this);
      }

      binding = this.getBinding();
      if (binding != null) {
         tab = binding.actionText;
      } else {
         tab = null;
      }

      if (tab != null) {
         tab.setOnClickListener(this);
      }

      binding = this.getBinding();
      if (binding != null) {
         tab = binding.subtitleText;
      } else {
         tab = null;
      }

      if (tab != null) {
         tab.setOnClickListener(this);
      }

      LoadSir loadSir = LoadSir.getDefault();
      binding = this.getBinding();
      LinearLayout target;
      if (binding != null) {
         target = binding.bottomBar;
      } else {
         target = null;
      }

      this.loadService = loadSir.register(target, view -> handleReload(this, view));
   }

   // Reload from the LoadSir page: show loading and request again.
   public static final void handleReload(ZeroYuanZoneFragment fragment, View view) {
      LoadService loadService = fragment.loadService;
      if (loadService != null) {
         loadService.showCallback(LoadingCallback.class);
      }

      fragment.request();
   }

   private final void request() {
      Map map = RequestParams.Companion.getParams(this.getContext());
      if (TextUtils.equals("zero-one-region-vip-free", this.mSpecialCode)) {
         map.put("type", 3);
      } else {
         map.put("type", 2);
      }

      ZeroYuanZoneVM viewModel = this.zoneVM;
      if (viewModel != null) {
         LiveData data = viewModel.getZeroYuanTabStatus(map);
         if (data != null) {
            data.observe(this, (Observer<ZeroYuanTabStatus>) status -> handleTabStatus(this, status));
         }
      }

   }

   // Shows the tabs when data arrived, otherwise an empty or error page.
   public static final void handleTabStatus(ZeroYuanZoneFragment fragment, ZeroYuanTabStatus status) {
      if (status != null) {
         LoadService loadService = fragment.loadService;
         if (loadService != null) {
            loadService.showSuccess();
         }

         FragmentZeroYuanZoneBinding binding;
         FrameLayout frame;
         if (status.getShowOrHide() == 1) {
            binding = fragment.getBinding();
            if (binding != null) {
               frame = binding.contentFrame;
            } else {
               frame = null;
            }

            if (frame != null) {
               frame.setVisibility(0);
            }
         } else {
            binding = fragment.getBinding();
            if (binding != null) {
               frame = binding.contentFrame;
            } else {
               frame = null;
            }

            if (frame != null) {
               frame.setVisibility(8);
            }
         }

         fragment.initFragments(status.getDataList());
      } else if (NetworkUtils.Companion.isNetworkAvailable()) {
         LoadService loadService = fragment.loadService;
         if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
         }
      } else {
         LoadService loadService = fragment.loadService;
         if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
         }
      }

   }

   private final void initFragments(List<ZeroYuanTabStatus.DataListBean> dataList) {
      if (dataList != null && !dataList.isEmpty()) {
         this.mDataList = dataList;
         int index = 0;

         for(Iterator<ZeroYuanTabStatus.DataListBean> iterator = dataList.iterator(); iterator.hasNext(); ++index) {
            ZeroYuanTabStatus.DataListBean bean = iterator.next();
            if (index == AppConfig.FIRST_INDEX) {
               FragmentZeroYuanZoneBinding binding = this.getBinding();
               TextView tab;
               if (binding != null) {
                  tab = binding.titleText;
               } else {
                  tab = null;
               }

               if (tab != null) {
                  tab.setText(bean.getName());
               }
            } else if (index == AppConfig.SECOND_INDEX) {
               FragmentZeroYuanZoneBinding binding = this.getBinding();
               TextView tab;
               if (binding != null) {
                  tab = binding.priceText;
               } else {
                  tab = null;
               }

               if (tab != null) {
                  tab.setText(bean.getName());
               }
            } else if (index == AppConfig.THIRD_INDEX) {
               FragmentZeroYuanZoneBinding binding = this.getBinding();
               TextView tab;
               if (binding != null) {
                  tab = binding.actionText;
               } else {
                  tab = null;
               }

               if (tab != null) {
                  tab.setText(bean.getName());
               }
            } else if (index == AppConfig.FOURTH_INDEX) {
               FragmentZeroYuanZoneBinding binding = this.getBinding();
               TextView tab;
               if (binding != null) {
                  tab = binding.subtitleText;
               } else {
                  tab = null;
               }

               if (tab != null) {
                  tab.setText(bean.getName());
               }
            }
         }

         b0 transaction = this.getChildFragmentManager().b();
         int containerId = R.id.fragment_container;
         List<ZeroYuanTabStatus.DataListBean> list = this.mDataList;
         transaction.b(containerId, this.getFragment(list.get(0))).e();
      }
   }

   // Picks the child fragment by the tab's style; unknown styles fall back to the zero-yuan tag page.
   private final Fragment getFragment(ZeroYuanTabStatus.DataListBean bean) {
      TalkingDataBuilder.Companion.onEventWithParam(this.getContext(), "0_1元专区_tab切换", bean.getName());
      String style = bean.getStyle();
      int id;
      if (style != null) {
         switch(style) {
         case "zeroYuanTag":
            id = bean.getId();
            this.mZeroYuanTagId = id;
            return ZeroYuanTagFragment.Companion.newInstance(id);
         case "dalviVelTag":
            this.mDalviVelTagId = bean.getId();
            this.mFeaturePropertyIds = bean.getFeaturePropertyIds();
            return DalviVelTagFragment.Companion.newInstance(this.mDalviVelTagId, this.mFeaturePropertyIds);
         case "freeGiftDalviVelColumn":
            id = bean.getId();
            this.mDalviVelColumnId = id;
            return FreeGiftDalviVelFragment.COMPANION.newInstance(id, "free-gift-region");
         case "zeroYuanColumn":
            id = bean.getId();
            this.mZeroYuanColumnId = id;
            return ZeroYuanColumnFragment.Companion.newInstance(id);
         default:
            break;
         }
      }

      id = bean.getId();
      this.mZeroYuanTagId = id;
      return ZeroYuanTagFragment.Companion.newInstance(id);
   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return Integer.valueOf(R.layout.fragment_zero_yuan_zone);
   }

   @Override
   public void lazyInit() {
      this.initView();
      LoadService<?> loadService = this.loadService;
      if (loadService != null) {
         loadService.showCallback(LoadingCallback.class);
      }

      this.request();
   }

   @Override
   public void initViewModel() {
      super.initViewModel();
      this.zoneVM = this.getViewModel(ZeroYuanZoneVM.class);
   }

   @Override
   public void onClick(@Nullable View v) {
      if (v != null) {
         int id = v.getId();
         FragmentZeroYuanZoneBinding binding;
         TextView tab;
         List<ZeroYuanTabStatus.DataListBean> list;
         b0 transaction;
         int containerId;
         if (id == R.id.tv_tab_first) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.titleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(e.i.d.d_2.c(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.priceText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.actionText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.subtitleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            list = this.mDataList;
            if (list.isEmpty()) {
               return;
            }

            transaction = this.getChildFragmentManager().b();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.b(containerId, this.getFragment(list.get(0))).e();
         } else if (id == R.id.tv_tab_second) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.priceText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(e.i.d.d_2.c(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.titleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.actionText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.subtitleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            list = this.mDataList;
            if (list.size() < 2) {
               return;
            }

            transaction = this.getChildFragmentManager().b();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.b(containerId, this.getFragment(list.get(1))).e();
         } else if (id == R.id.tv_tab_third) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.actionText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(e.i.d.d_2.c(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.titleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.priceText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.subtitleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            list = this.mDataList;
            if (list.size() < 3) {
               return;
            }

            transaction = this.getChildFragmentManager().b();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.b(containerId, this.getFragment(list.get(2))).e();
         } else if (id == R.id.tv_tab_fourth) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.subtitleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(e.i.d.d_2.c(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.titleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.priceText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            binding = this.getBinding();
            if (binding != null) {
               tab = binding.actionText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(null);
            }

            list = this.mDataList;
            if (list.size() < 4) {
               return;
            }

            transaction = this.getChildFragmentManager().b();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.b(containerId, this.getFragment(list.get(3))).e();
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      TalkingDataBuilder.Companion.onEvent(this.getContext(), "0_1元专区页");
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final ZeroYuanZoneFragment newInstance(@Nullable String specialCode, @Nullable String title) {
         ZeroYuanZoneFragment fragment = new ZeroYuanZoneFragment();
         Bundle bundle = new Bundle();
         bundle.putString("specialCode", specialCode);
         bundle.putString("title", title);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
