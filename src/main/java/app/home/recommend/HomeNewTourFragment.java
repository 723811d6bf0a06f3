package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates;

import app.base.fragment.LazyVmFragment;
import com.torvenix.downframework.callback.JudgePageInTop;
import app.ui.binding.FragmentNewTourBinding;
import app.util.NetworkUtils;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeNewTourFragment extends LazyVmFragment<FragmentNewTourBinding> implements JudgePageInTop {
    @Nullable
    public static List<BmHomeNewTemplates> newOnlineTemplates;
    @Nullable
    public static List<BmHomeNewTemplates> singleNewTemplates;
    @NotNull
    public static final TemplateStore Companion = new TemplateStore(null);
    @Nullable
    public NewGamesFragment newOnlineGamesFragment;
    @Nullable
    public NewProductFragment singleNewProductFragment;

    // Static access to the two template lists
    public static final class TemplateStore {
        public TemplateStore() {
        }

        public TemplateStore(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public final List<BmHomeNewTemplates> getNewOnlineTemplates() {
            return HomeNewTourFragment.newOnlineTemplates;
        }

        @Nullable
        public final List<BmHomeNewTemplates> getSingleNewTemplates() {
            return HomeNewTourFragment.singleNewTemplates;
        }

        public final void setNewOnlineTemplates(@Nullable List<BmHomeNewTemplates> list) {
            HomeNewTourFragment.newOnlineTemplates = list;
        }

        public final void setSingleNewTemplates(@Nullable List<BmHomeNewTemplates> list) {
            HomeNewTourFragment.singleNewTemplates = list;
        }
    }

    public static final NewGamesFragment access$getNewOnlineGamesFragment$p(HomeNewTourFragment homeNewTourFragment) {
        return homeNewTourFragment.newOnlineGamesFragment;
    }

    public static final NewProductFragment access$getSingleNewProductFragment$p(HomeNewTourFragment homeNewTourFragment) {
        return homeNewTourFragment.singleNewProductFragment;
    }

    private final void onClick() {
        Context context = getContext();
        if (context != null) {
            FragmentNewTourBinding binding = getBinding();
            if (binding != null) {
                TextView titleView = binding.titleView;
                if (titleView != null) {
                    // Click on the online games tab
                    final class NewOnlineGamesClick extends Lambda implements Function1 {
                        public NewOnlineGamesClick() {
                            super(1);
                        }

                        public final void invoke(@NotNull View it) {
                            FragmentNewTourBinding firstBinding = HomeNewTourFragment.this.getBinding();
                            if (firstBinding != null) {
                                TextView selectedTab = firstBinding.titleView;
                                if (selectedTab != null) {
                                    selectedTab.setTextColor(ContextCompat.getColor(context, R.color.black));
                                }
                            }
                            FragmentNewTourBinding secondBinding = HomeNewTourFragment.this.getBinding();
                            if (secondBinding != null) {
                                TextView otherTab = secondBinding.subtitleView;
                                if (otherTab != null) {
                                    otherTab.setTextColor(ContextCompat.getColor(context, R.color.color_909090));
                                }
                            }
                            FragmentNewTourBinding thirdBinding = HomeNewTourFragment.this.getBinding();
                            TextView selectedBackgroundTab = thirdBinding != null ? thirdBinding.titleView : null;
                            if (selectedBackgroundTab != null) {
                                selectedBackgroundTab.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_white_r4));
                            }
                            FragmentNewTourBinding fourthBinding = HomeNewTourFragment.this.getBinding();
                            TextView otherBackgroundTab = fourthBinding != null ? fourthBinding.subtitleView : null;
                            if (otherBackgroundTab != null) {
                                otherBackgroundTab.setBackground(null);
                            }
                            HomeNewTourFragment fragment = HomeNewTourFragment.this;
                            HomeNewTourFragment.access$initFragment(fragment, HomeNewTourFragment.access$getNewOnlineGamesFragment$p(fragment), "newOnlineGames");
                            TalkingDataBuilder.onEventWithParam(context, "\u65b0\u6e38\u9875_tab\u5207\u6362", "BT\u7f51\u6e38\u65b0\u54c1");
                            TalkingDataBuilder.companion.onPageBegin(context, "BT\u7f51\u6e38\u65b0\u54c1");
                        }

                        @Override
                        public Object invoke(Object view) {
                            invoke((View) view);
                            return Unit.INSTANCE;
                        }
                    }
                    ViewClickUtils.clickNoRepeat(titleView, 400L, new NewOnlineGamesClick());
                }
            }
            FragmentNewTourBinding binding2 = getBinding();
            if (binding2 != null) {
                TextView subtitleView = binding2.subtitleView;
                if (subtitleView != null) {
                    // Click on the single-player new products tab
                    final class SingleNewProductClick extends Lambda implements Function1 {
                        public SingleNewProductClick() {
                            super(1);
                        }

                        public final void invoke(@NotNull View it) {
                            FragmentNewTourBinding firstBinding = HomeNewTourFragment.this.getBinding();
                            if (firstBinding != null) {
                                TextView selectedTab = firstBinding.subtitleView;
                                if (selectedTab != null) {
                                    selectedTab.setTextColor(ContextCompat.getColor(context, R.color.black));
                                }
                            }
                            FragmentNewTourBinding secondBinding = HomeNewTourFragment.this.getBinding();
                            if (secondBinding != null) {
                                TextView otherTab = secondBinding.titleView;
                                if (otherTab != null) {
                                    otherTab.setTextColor(ContextCompat.getColor(context, R.color.color_909090));
                                }
                            }
                            FragmentNewTourBinding thirdBinding = HomeNewTourFragment.this.getBinding();
                            TextView selectedBackgroundTab = thirdBinding != null ? thirdBinding.subtitleView : null;
                            if (selectedBackgroundTab != null) {
                                selectedBackgroundTab.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_white_r4));
                            }
                            FragmentNewTourBinding fourthBinding = HomeNewTourFragment.this.getBinding();
                            TextView otherBackgroundTab = fourthBinding != null ? fourthBinding.titleView : null;
                            if (otherBackgroundTab != null) {
                                otherBackgroundTab.setBackground(null);
                            }
                            HomeNewTourFragment fragment = HomeNewTourFragment.this;
                            HomeNewTourFragment.access$initFragment(fragment, HomeNewTourFragment.access$getSingleNewProductFragment$p(fragment), "singleNewProduct");
                            TalkingDataBuilder.onEventWithParam(context, "\u65b0\u6e38\u9875_tab\u5207\u6362", "\u5355\u673a\u65b0\u54c1");
                            TalkingDataBuilder.companion.onPageBegin(context, "\u5355\u673a\u65b0\u54c1\u9875");
                        }

                        @Override
                        public Object invoke(Object view) {
                            invoke((View) view);
                            return Unit.INSTANCE;
                        }
                    }
                    ViewClickUtils.clickNoRepeat(subtitleView, 400L, new SingleNewProductClick());
                }
            }
        }
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_new_tour);
    }

    @Override
    public void lazyInit() {
        Fragment restoredGames = getChildFragmentManager().findFragmentByTag("newOnlineGames");
        this.newOnlineGamesFragment = restoredGames instanceof NewGamesFragment ? (NewGamesFragment) restoredGames : new NewGamesFragment();
        Fragment restoredProduct = getChildFragmentManager().findFragmentByTag("singleNewProduct");
        this.singleNewProductFragment = restoredProduct instanceof NewProductFragment ? (NewProductFragment) restoredProduct : new NewProductFragment();
        initFragment(this.newOnlineGamesFragment, "newOnlineGames");
        onClick();
    }

    public static final void access$initFragment(HomeNewTourFragment homeNewTourFragment, Fragment fragment, String tag) {
        homeNewTourFragment.initFragment(fragment, tag);
    }

    private final void initFragment(Fragment fragment, String tag) {
        if (isAdded() && !NetworkUtils.isContextInvalid(getContext()) && fragment != null) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            if (!fragment.isAdded() && getChildFragmentManager().findFragmentByTag(tag) == null) {
                beginTransaction.add(R.id.fragment_container, fragment, tag);
            }
            hideFragment(beginTransaction);
            beginTransaction.show(fragment);
            beginTransaction.commit();
        }
    }

    @Override
    public boolean isLocationTop() {
        return true;
    }

    private final void hideFragment(FragmentTransaction transaction) {
        NewGamesFragment newGamesFragment = this.newOnlineGamesFragment;
        if (newGamesFragment != null) {
            transaction.hide(newGamesFragment);
        }
        NewProductFragment newProductFragment = this.singleNewProductFragment;
        if (newProductFragment != null) {
            transaction.hide(newProductFragment);
        }
    }
}
