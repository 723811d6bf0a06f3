package com.torvenix.pellanix.appcenter.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity;
import app.ui.binding.PlayOnlineClassifyBinding;
import app.center.adapter.GameTagAdapter;
import app.center.dialog.ScreenPopupHelper;
import appcenter.vm.PlayOnlineVm;
import app.base.fragment.LazyVmFragment;
import app.util.ActivityUtils;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;
import app.core.base.config.AppConfig;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayOnlineClassifyFragment extends LazyVmFragment<PlayOnlineClassifyBinding> implements OnItemClickListener {
   @NotNull
   public static final PlayOnlineClassifyFragment.Companion Companion = new PlayOnlineClassifyFragment.Companion((DefaultConstructorMarker)null);
   public int gameCategoryId;
   public int gameCategoryIndex;
   @Nullable
   public List<GameCategoryEntity> gameCategoryList;
   @Nullable
   public String rule;
   public int sortIndex;
   @Nullable
   public List<TagListEntity> rulesList;
   public int gameTagId;
   public int lastGameTagIndex;
   @Nullable
   public GameTagAdapter gameTagAdapter;
   @Nullable
   public LoadService<?> loadService;
   @Nullable
   public Fragment mTempFragment;
   @NotNull
   public final Lazy viewModel$delegate;

   public PlayOnlineClassifyFragment() {
      Function0<Fragment> ownerProducer = () -> this;
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayOnlineVm.class), () -> {
         return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
      }, () -> {
         Object owner = ownerProducer.invoke();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         ViewModelProvider.Factory factory = null;
         if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
         }

         if (factory == null) {
            factory = this.getDefaultViewModelProviderFactory();
         }

         return factory;
      });
   }

   private final PlayOnlineVm getViewModel() {
      return (PlayOnlineVm)this.viewModel$delegate.getValue();
   }

   private final void initLoadService() {
      LoadSir loadSir = LoadSir.getDefault();
      PlayOnlineClassifyBinding binding = this.getBinding();
      this.loadService = loadSir.register(binding != null ? binding.root : null, view -> onRetryClick(this, view));
   }

   private final void initRecyclerView() {
      PlayOnlineClassifyBinding binding = this.getBinding();
      if (binding != null) {
         RecyclerView recycler = binding.recycler;
         if (recycler != null) {
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
            GameTagAdapter adapter = new GameTagAdapter(null);
            this.gameTagAdapter = adapter;
            if (adapter != null) {
               adapter.setOnItemClickListener(this);
            }

            recycler.setAdapter(this.gameTagAdapter);
         }
      }
   }

   private final void request() {
      Bundle bundle = new Bundle();
      bundle.putInt(AppConfig.gameTagIdKey, this.gameTagId);
      bundle.putInt(AppConfig.customCategoryQueryKey, this.gameCategoryId);
      bundle.putString(AppConfig.ruleKey, this.rule);
      Fragment fragment = PlayOnlineCommentFragment.companion.newInstance(bundle);
      this.switchFragment(fragment);
      Log.i("Sam.Ortiz", "gameTagId = " + this.gameTagId + " ##gameCategoryId = " + this.gameCategoryId + "  ##rule = " + this.rule);
   }

   private final void onClick() {
      PlayOnlineClassifyBinding binding = this.getBinding();
      if (binding != null) {
         LinearLayoutCompat secondTab = binding.secondTab;
         if (secondTab != null) {
            // category tab: opens the category popup
            ViewClickUtils.setSafeClick(secondTab, it -> {
               ScreenPopupHelper popupHelper = ScreenPopupHelper.INSTANCE;
               Context context = this.getContext();
               PlayOnlineClassifyBinding tabBinding = this.getBinding();
               LinearLayoutCompat firstTab = tabBinding != null ? tabBinding.firstTab : null;
               PlayOnlineClassifyBinding iconBinding = this.getBinding();
               popupHelper.showPopup(context, firstTab, iconBinding != null ? iconBinding.backIcon : null, this.gameCategoryList, this.gameCategoryIndex, (position, item) -> {
                  int index = ((Number) position).intValue();
                  GameCategoryEntity category = (GameCategoryEntity) item;
                  this.gameCategoryId = category.getId();
                  this.gameCategoryIndex = index;
                  PlayOnlineClassifyBinding titleBinding = this.getBinding();
                  TextView titleText;
                  if (titleBinding != null) {
                     titleText = titleBinding.titleText;
                  } else {
                     titleText = null;
                  }

                  if (titleText != null) {
                     titleText.setText(category.getName());
                  }

                  Context colorContext = this.getContext();
                  if (colorContext != null) {
                     PlayOnlineClassifyBinding colorBinding = this.getBinding();
                     if (colorBinding != null) {
                        TextView coloredTitle = colorBinding.titleText;
                        if (coloredTitle != null) {
                           coloredTitle.setTextColor(ContextCompat.getColor(colorContext, index == 0 ? R.color.color_323232 : R.color.main_color));
                        }
                     }
                  }

                  Map<String, Object> params = RequestParams.commonParams(this.getContext());
                  params.put("customCategoryId", category.getId());
                  this.getViewModel().gameTagList(params);
                  return Unit.INSTANCE;
               });
               return Unit.INSTANCE;
            });
         }
      }

      PlayOnlineClassifyBinding thirdBinding = this.getBinding();
      if (thirdBinding != null) {
         LinearLayoutCompat thirdTab = thirdBinding.thirdTab;
         if (thirdTab != null) {
            // sort rule tab: opens the rule popup
            ViewClickUtils.setSafeClick(thirdTab, it -> {
               ScreenPopupHelper popupHelper = ScreenPopupHelper.INSTANCE;
               Context context = this.getContext();
               PlayOnlineClassifyBinding tabBinding = this.getBinding();
               LinearLayoutCompat firstTab = tabBinding != null ? tabBinding.firstTab : null;
               PlayOnlineClassifyBinding iconBinding = this.getBinding();
               popupHelper.showPopup(context, firstTab, iconBinding != null ? iconBinding.shareIcon : null, this.rulesList, this.sortIndex, (position, item) -> {
                  int index = ((Number) position).intValue();
                  TagListEntity tagEntity = (TagListEntity) item;
                  this.rule = tagEntity.getRule();
                  this.sortIndex = index;
                  PlayOnlineClassifyBinding subtitleBinding = this.getBinding();
                  TextView subtitleText;
                  if (subtitleBinding != null) {
                     subtitleText = subtitleBinding.subtitleText;
                  } else {
                     subtitleText = null;
                  }

                  if (subtitleText != null) {
                     subtitleText.setText(tagEntity.getName());
                  }

                  Context colorContext = this.getContext();
                  if (colorContext != null) {
                     PlayOnlineClassifyBinding colorBinding = this.getBinding();
                     if (colorBinding != null) {
                        TextView coloredSubtitle = colorBinding.subtitleText;
                        if (coloredSubtitle != null) {
                           coloredSubtitle.setTextColor(ContextCompat.getColor(colorContext, index == 0 ? R.color.color_323232 : R.color.main_color));
                        }
                     }
                  }

                  this.request();
                  return Unit.INSTANCE;
               });
               return Unit.INSTANCE;
            });
         }
      }
   }

   private final void loadData() {
      Map<String, Object> map = RequestParams.commonParams(this.getContext());
      map.put("pageLocation", "online_play");
      this.getViewModel().customCategory(map);
   }

   @SuppressLint({"InflateParams"})
   private final void setRuleList(List<TagListEntity> rules) {
      boolean rulesEmpty = rules == null || rules.isEmpty();
      LinearLayoutCompat thirdTab = null;
      if (rulesEmpty) {
         this.rule = "";
         this.rulesList = null;
         PlayOnlineClassifyBinding binding = this.getBinding();
         if (binding != null) {
            thirdTab = binding.thirdTab;
         }

         if (thirdTab != null) {
            thirdTab.setVisibility(View.GONE);
         }
      } else {
         PlayOnlineClassifyBinding binding = this.getBinding();
         if (binding != null) {
            thirdTab = binding.thirdTab;
         }

         if (thirdTab != null) {
            thirdTab.setVisibility(View.VISIBLE);
         }
      }

   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return R.layout.fragment_play_online_classify;
   }

   @Override
   public void observe() {
      this.getViewModel().getGameCategoryList().observe(this.getViewLifecycleOwner(), list -> onGameCategoryList(this, list));
      this.getViewModel().getGameTagList().observe(this.getViewLifecycleOwner(), entity -> onGameTagList(this, entity));
   }

   @Override
   public void lazyInit() {
      this.onClick();
      this.initRecyclerView();
      this.initLoadService();
      this.loadData();
   }

   @Nullable
   public final Fragment getMTempFragment() {
      return this.mTempFragment;
   }

   private final void switchFragment(Fragment fragment) {
      if (this.isAdded() && !ActivityUtils.isInvalid(this.getHostActivity())) {
         FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
         if (!fragment.isAdded() && this.mTempFragment == null) {
            ft.add(R.id.fragment_container, fragment).commit();
         } else {
            ft.replace(R.id.fragment_container, fragment).commit();
         }

         this.mTempFragment = fragment;
      }

   }

   public static final void onRetryClick(PlayOnlineClassifyFragment fragment, View it) {
      LoadService loadService = fragment.loadService;
      if (loadService != null) {
         loadService.showCallback(LoadingCallback.class);
      }

      fragment.loadData();
   }

   public static final void onGameCategoryList(PlayOnlineClassifyFragment fragment, List list) {
      boolean listEmpty = list == null || list.isEmpty();
      LinearLayoutCompat secondTab = null;
      if (listEmpty) {
         fragment.gameCategoryList = null;
         PlayOnlineClassifyBinding binding = fragment.getBinding();
         if (binding != null) {
            secondTab = binding.secondTab;
         }

         if (secondTab != null) {
            secondTab.setVisibility(View.GONE);
         }
      } else {
         fragment.gameCategoryList = list;
         fragment.gameCategoryId = ((GameCategoryEntity)list.get(0)).getId();
         fragment.gameCategoryIndex = 0;
         PlayOnlineClassifyBinding binding = fragment.getBinding();
         TextView titleText;
         if (binding != null) {
            titleText = binding.titleText;
         } else {
            titleText = null;
         }

         if (titleText != null) {
            titleText.setText(((GameCategoryEntity)list.get(0)).getName());
         }

         Context context = fragment.getContext();
         if (context != null) {
            PlayOnlineClassifyBinding colorBinding = fragment.getBinding();
            if (colorBinding != null) {
               TextView coloredTitle = colorBinding.titleText;
               if (coloredTitle != null) {
                  coloredTitle.setTextColor(ContextCompat.getColor(context, R.color.color_323232));
               }
            }
         }

         PlayOnlineClassifyBinding tabBinding = fragment.getBinding();
         if (tabBinding != null) {
            secondTab = tabBinding.secondTab;
         }

         if (secondTab != null) {
            secondTab.setVisibility(View.VISIBLE);
         }

         Map<String, Object> params = RequestParams.commonParams(fragment.getContext());
         params.put("customCategoryId", ((GameCategoryEntity)list.get(0)).getId());
         fragment.getViewModel().gameTagList(params);
      }

   }

   public static final void onGameTagList(PlayOnlineClassifyFragment fragment, FilterCriteriaCollectionEntity it) {
      if (it != null) {
         LoadService loadService = fragment.loadService;
         if (loadService != null) {
            loadService.showSuccess();
         }

         List<GameClassifyEntity> gameTags = it.getGameTags();
         RecyclerView recycler = null;
         if (gameTags == null || gameTags.isEmpty()) {
            PlayOnlineClassifyBinding binding = fragment.getBinding();
            if (binding != null) {
               recycler = binding.recycler;
            }

            if (recycler != null) {
               recycler.setVisibility(View.GONE);
            }
         } else {
            List<GameClassifyEntity> resetTags = it.getGameTags();
            if (resetTags != null) {
               for (GameClassifyEntity tag : resetTags) {
                  tag.setFlag(false);
               }
            }

            // select the previously chosen tag, or the first one when none was chosen
            boolean found = false;
            List<GameClassifyEntity> tags = it.getGameTags();
            if (tags != null) {
               int index = 0;
               for (GameClassifyEntity tag : tags) {
                  if (fragment.gameTagId != tag.getId() && fragment.gameTagId != 0) {
                     index++;
                     continue;
                  }

                  fragment.gameTagId = tag.getId();
                  tag.setFlag(true);
                  fragment.lastGameTagIndex = index;
                  List<TagListEntity> tagRules = tag.getRules();
                  if (tagRules != null && !tagRules.isEmpty()) {
                     fragment.sortIndex = 0;
                     fragment.rulesList = tag.getRules();
                     List<TagListEntity> ruleSource = tag.getRules();
                     TagListEntity firstRule;
                     String rule;
                     if (ruleSource != null && (firstRule = ruleSource.get(0)) != null) {
                        rule = firstRule.getRule();
                     } else {
                        rule = null;
                     }

                     fragment.rule = rule;
                     PlayOnlineClassifyBinding binding = fragment.getBinding();
                     TextView subtitleText;
                     if (binding != null) {
                        subtitleText = binding.subtitleText;
                     } else {
                        subtitleText = null;
                     }

                     if (subtitleText != null) {
                        List<TagListEntity> nameSource = tag.getRules();
                        TagListEntity nameRule;
                        String name;
                        if (nameSource != null && (nameRule = nameSource.get(0)) != null) {
                           name = nameRule.getName();
                        } else {
                           name = null;
                        }

                        subtitleText.setText(name);
                     }

                     Context context = fragment.getContext();
                     if (context != null) {
                        PlayOnlineClassifyBinding colorBinding = fragment.getBinding();
                        if (colorBinding != null) {
                           TextView coloredSubtitle = colorBinding.subtitleText;
                           if (coloredSubtitle != null) {
                              coloredSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color_323232));
                           }
                        }
                     }

                     List<TagListEntity> flagSource = tag.getRules();
                     TagListEntity flagRule;
                     if (flagSource != null) {
                        flagRule = flagSource.get(0);
                     } else {
                        flagRule = null;
                     }

                     if (flagRule != null) {
                        flagRule.setFlag(true);
                     }

                     fragment.setRuleList(tag.getRules());
                  }

                  found = true;
                  break;
               }
            }

            if (!found) {
               List<GameClassifyEntity> fallbackTags = it.getGameTags();
               if (fallbackTags != null) {
                  GameClassifyEntity firstTag = fallbackTags.get(0);
                  if (firstTag != null) {
                     fragment.gameTagId = firstTag.getId();
                     firstTag.setFlag(true);
                     fragment.lastGameTagIndex = 0;
                     fragment.sortIndex = 0;
                     fragment.rulesList = firstTag.getRules();
                     List<TagListEntity> ruleSource = firstTag.getRules();
                     TagListEntity firstRule;
                     String rule;
                     if (ruleSource != null && !ruleSource.isEmpty() && (firstRule = ruleSource.get(0)) != null) {
                        rule = firstRule.getRule();
                     } else {
                        rule = null;
                     }

                     fragment.rule = rule;
                     PlayOnlineClassifyBinding binding = fragment.getBinding();
                     TextView subtitleText;
                     if (binding != null) {
                        subtitleText = binding.subtitleText;
                     } else {
                        subtitleText = null;
                     }

                     if (subtitleText != null) {
                        List<TagListEntity> nameSource = firstTag.getRules();
                        TagListEntity nameRule;
                        String name;
                        if (nameSource != null && !nameSource.isEmpty() && (nameRule = nameSource.get(0)) != null) {
                           name = nameRule.getName();
                        } else {
                           name = null;
                        }

                        subtitleText.setText(name);
                     }

                     Context context = fragment.getContext();
                     if (context != null) {
                        PlayOnlineClassifyBinding colorBinding = fragment.getBinding();
                        if (colorBinding != null) {
                           TextView coloredSubtitle = colorBinding.subtitleText;
                           if (coloredSubtitle != null) {
                              coloredSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color_323232));
                           }
                        }
                     }

                     List<TagListEntity> flagSource = firstTag.getRules();
                     TagListEntity flagRule;
                     if (flagSource != null && !flagSource.isEmpty()) {
                        flagRule = flagSource.get(0);
                     } else {
                        flagRule = null;
                     }

                     if (flagRule != null) {
                        flagRule.setFlag(true);
                     }

                     fragment.setRuleList(firstTag.getRules());
                  }
               }
            }

            GameTagAdapter tagAdapter = fragment.gameTagAdapter;
            if (tagAdapter != null) {
               tagAdapter.setList(it.getGameTags());
            }

            PlayOnlineClassifyBinding scrollBinding = fragment.getBinding();
            if (scrollBinding != null) {
               RecyclerView scrollRecycler = scrollBinding.recycler;
               if (scrollRecycler != null) {
                  scrollRecycler.scrollToPosition(fragment.lastGameTagIndex);
               }
            }

            PlayOnlineClassifyBinding visibleBinding = fragment.getBinding();
            if (visibleBinding != null) {
               recycler = visibleBinding.recycler;
            }

            if (recycler != null) {
               recycler.setVisibility(View.VISIBLE);
            }
         }

         fragment.request();
      } else if (NetworkUtils.NetworkStatus.isConnected()) {
         LoadService loadService = fragment.loadService;
         if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
         }
      } else {
         LoadService loadService = fragment.loadService;
         if (loadService != null) {
            loadService.showCallback(NoNetworkCallback.class);
         }
      }

   }

   @Override
   public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
      GameTagAdapter idAdapter = this.gameTagAdapter;
      List idData;
      GameClassifyEntity idItem;
      int id;
      if (idAdapter != null && (idData = idAdapter.getData()) != null && (idItem = (GameClassifyEntity)idData.get(position)) != null) {
         id = idItem.getId();
      } else {
         id = 0;
      }

      this.gameTagId = id;
      GameTagAdapter resetAdapter = this.gameTagAdapter;
      if (resetAdapter != null) {
         List resetData = resetAdapter.getData();
         if (resetData != null) {
            for (Object element : resetData) {
               ((GameClassifyEntity)element).setFlag(false);
            }
         }
      }

      GameTagAdapter selectAdapter = this.gameTagAdapter;
      if (selectAdapter != null) {
         selectAdapter.setSelectedPosition(position);
      }

      GameTagAdapter flagAdapter = this.gameTagAdapter;
      LinearLayoutCompat thirdTab = null;
      TextView subtitleText = null;
      List flagData;
      GameClassifyEntity flagItem;
      if (flagAdapter != null && (flagData = flagAdapter.getData()) != null) {
         flagItem = (GameClassifyEntity)flagData.get(position);
      } else {
         flagItem = null;
      }

      if (flagItem != null) {
         flagItem.setFlag(true);
      }

      GameTagAdapter notifyAdapter = this.gameTagAdapter;
      if (notifyAdapter != null) {
         notifyAdapter.notifyDataSetChanged();
      }

      this.lastGameTagIndex = position;
      GameTagAdapter rulesAdapter = this.gameTagAdapter;
      List rulesData;
      GameClassifyEntity rulesItem;
      List<TagListEntity> itemRules;
      boolean rulesEmpty;
      if (rulesAdapter != null && (rulesData = rulesAdapter.getData()) != null && (rulesItem = (GameClassifyEntity)rulesData.get(position)) != null
              && ((itemRules = rulesItem.getRules()) == null || itemRules.isEmpty())) {
         rulesEmpty = true;
      } else {
         rulesEmpty = false;
      }

      if (rulesEmpty) {
         this.rule = "";
         this.rulesList = null;
         PlayOnlineClassifyBinding binding = this.getBinding();
         if (binding != null) {
            thirdTab = binding.thirdTab;
         }

         if (thirdTab != null) {
            thirdTab.setVisibility(View.GONE);
         }
      } else {
         GameTagAdapter listAdapter = this.gameTagAdapter;
         List listData;
         GameClassifyEntity listItem;
         List<TagListEntity> listRules;
         if (listAdapter != null && (listData = listAdapter.getData()) != null && (listItem = (GameClassifyEntity)listData.get(position)) != null) {
            listRules = listItem.getRules();
         } else {
            listRules = null;
         }

         this.rulesList = listRules;
         GameTagAdapter sortAdapter = this.gameTagAdapter;
         if (sortAdapter != null) {
            List sortData = sortAdapter.getData();
            if (sortData != null) {
               GameClassifyEntity sortItem = (GameClassifyEntity)sortData.get(position);
               if (sortItem != null) {
                  List<TagListEntity> rules = sortItem.getRules();
                  if (rules != null) {
                     for (TagListEntity tagRule : rules) {
                        tagRule.setFlag(false);
                     }

                     // keep the current sort choice when the new tag has enough rules
                     if (rules.size() > this.sortIndex) {
                        rules.get(this.sortIndex).setFlag(true);
                        this.rule = rules.get(this.sortIndex).getRule();
                        PlayOnlineClassifyBinding binding = this.getBinding();
                        if (binding != null) {
                           subtitleText = binding.subtitleText;
                        }

                        if (subtitleText != null) {
                           subtitleText.setText(rules.get(this.sortIndex).getName());
                        }

                        Context context = this.getContext();
                        if (context != null) {
                           PlayOnlineClassifyBinding colorBinding = this.getBinding();
                           if (colorBinding != null) {
                              TextView coloredSubtitle = colorBinding.subtitleText;
                              if (coloredSubtitle != null) {
                                 coloredSubtitle.setTextColor(ContextCompat.getColor(context, this.sortIndex == 0 ? R.color.color_323232 : R.color.main_color));
                              }
                           }
                        }
                     } else {
                        this.sortIndex = 0;
                        rules.get(0).setFlag(true);
                        this.rule = rules.get(0).getRule();
                        PlayOnlineClassifyBinding binding = this.getBinding();
                        if (binding != null) {
                           subtitleText = binding.subtitleText;
                        }

                        if (subtitleText != null) {
                           subtitleText.setText(rules.get(0).getName());
                        }

                        Context context = this.getContext();
                        if (context != null) {
                           PlayOnlineClassifyBinding colorBinding = this.getBinding();
                           if (colorBinding != null) {
                              TextView coloredSubtitle = colorBinding.subtitleText;
                              if (coloredSubtitle != null) {
                                 coloredSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color_323232));
                              }
                           }
                        }
                     }

                     this.setRuleList(rules);
                  }
               }
            }
         }
      }

      this.request();
   }

   public final void setMTempFragment(@Nullable Fragment fragment) {
      this.mTempFragment = fragment;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      @NotNull
      public final PlayOnlineClassifyFragment newInstance() {
         return new PlayOnlineClassifyFragment();
      }
   }
}
