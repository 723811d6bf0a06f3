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
import app.ui.binding.FragmentZeroYuanZoneBinding;
import app.dalvivel.ZeroYuanZoneVM;
import app.base.fragment.LazyVmFragment;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.core.base.config.AppConfig;
import app.download.okhttp.NetworkUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.game.helper.appcenter.ui.fragment.DalviVelTagFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
   public List<ZeroYuanTabStatus.DataListBean> mDataList = new ArrayList<>();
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
      Map map = RequestParams.commonParams(this.getContext());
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
               frame.setVisibility(View.VISIBLE);
            }
         } else {
            binding = fragment.getBinding();
            if (binding != null) {
               frame = binding.contentFrame;
            } else {
               frame = null;
            }

            if (frame != null) {
               frame.setVisibility(View.GONE);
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

         FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
         int containerId = R.id.fragment_container;
         List<ZeroYuanTabStatus.DataListBean> list = this.mDataList;
         transaction.replace(containerId, this.getFragment(list.get(0))).commit();
      }
   }

   // Picks the child fragment by the tab's style; unknown styles fall back to the zero-yuan tag page.
   private final Fragment getFragment(ZeroYuanTabStatus.DataListBean bean) {
      TalkingDataBuilder.onEventWithParam(this.getContext(), "0_1元专区_tab切换", bean.getName());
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
            return FreeGiftFragment.COMPANION.newInstance(id, "free-gift-region");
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
         FragmentTransaction transaction;
         int containerId;
         if (id == R.id.tv_tab_first) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.titleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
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

            transaction = this.getChildFragmentManager().beginTransaction();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.replace(containerId, this.getFragment(list.get(0))).commit();
         } else if (id == R.id.tv_tab_second) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.priceText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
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

            transaction = this.getChildFragmentManager().beginTransaction();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.replace(containerId, this.getFragment(list.get(1))).commit();
         } else if (id == R.id.tv_tab_third) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.actionText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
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

            transaction = this.getChildFragmentManager().beginTransaction();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.replace(containerId, this.getFragment(list.get(2))).commit();
         } else if (id == R.id.tv_tab_fourth) {
            binding = this.getBinding();
            if (binding != null) {
               tab = binding.subtitleText;
            } else {
               tab = null;
            }

            if (tab != null) {
               tab.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.bm_shape_bg_color_white_r4));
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

            transaction = this.getChildFragmentManager().beginTransaction();
            containerId = R.id.fragment_container;
            list = this.mDataList;
            transaction.replace(containerId, this.getFragment(list.get(3))).commit();
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      TalkingDataBuilder.onEvent(this.getContext(), "0_1元专区页");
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
