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
import app.download.callback.BaseView2;
import app.ui.binding.FragmentNewTourBinding;
import app.util.NetworkUtils;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\0 \u00192\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001\u0019B\u0005\u00a2\u0006\u0002\u0010\u0004J\r\u0010\t\u001a\u00020\nH\u0016\u00a2\u0006\u0002\u0010\u000bJ\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\u001a\u0010\u0010\u001a\u00020\r2\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0016J\b\u0010\u0017\u001a\u00020\rH\u0016J\b\u0010\u0018\u001a\u00020\rH\u0002R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/fragment/home/HomeNewTourFragment;", "Lcom/torvenix/pellanix/basecommons/base/fragment/LazyVmFragment;", "Lcom/torvenix/pellanix/appcenter/databinding/FragmentNewTourBinding;", "Lcom/torvenix/downframework/callback/JudgePageInTop;", "()V", "newOnlineGamesFragment", "Lcom/torvenix/pellanix/appcenter/ui/fragment/home/NewOnlineGamesFragment;", "singleNewProductFragment", "Lcom/torvenix/pellanix/appcenter/ui/fragment/home/SingleNewProductFragment;", "getLayoutId", "", "()Ljava/lang/Integer;", "hideFragment", "", "transaction", "Landroidx/fragment/app/FragmentTransaction;", "initFragment", "fragment", "Landroidx/fragment/app/Fragment;", "tag", "", "isLocationTop", "", "lazyInit", "onClick", "Companion", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class HomeNewTourFragment extends LazyVmFragment<FragmentNewTourBinding> implements BaseView2 {
    @Nullable
    public static List<BmHomeNewTemplates> newOnlineTemplates;
    @Nullable
    public static List<BmHomeNewTemplates> singleNewTemplates;
    @NotNull
    public static final TemplateStore companion = new TemplateStore(null);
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
                                    selectedTab.setTextColor(ContextCompat.a(context, R.color.black));
                                }
                            }
                            FragmentNewTourBinding secondBinding = HomeNewTourFragment.this.getBinding();
                            if (secondBinding != null) {
                                TextView otherTab = secondBinding.subtitleView;
                                if (otherTab != null) {
                                    otherTab.setTextColor(ContextCompat.a(context, R.color.color_909090));
                                }
                            }
                            FragmentNewTourBinding thirdBinding = HomeNewTourFragment.this.getBinding();
                            TextView selectedBackgroundTab = thirdBinding != null ? thirdBinding.titleView : null;
                            if (selectedBackgroundTab != null) {
                                selectedBackgroundTab.setBackground(ContextCompat.c(context, R.drawable.bm_shape_bg_color_white_r4));
                            }
                            FragmentNewTourBinding fourthBinding = HomeNewTourFragment.this.getBinding();
                            TextView otherBackgroundTab = fourthBinding != null ? fourthBinding.subtitleView : null;
                            if (otherBackgroundTab != null) {
                                otherBackgroundTab.setBackground(null);
                            }
                            HomeNewTourFragment fragment = HomeNewTourFragment.this;
                            HomeNewTourFragment.access$initFragment(fragment, HomeNewTourFragment.access$getNewOnlineGamesFragment$p(fragment), "newOnlineGames");
                            TalkingDataBuilder.Companion.onEvent(context, "\u65b0\u6e38\u9875_tab\u5207\u6362", "BT\u7f51\u6e38\u65b0\u54c1");
                            TalkingDataBuilder.Companion.onPageView(context, "BT\u7f51\u6e38\u65b0\u54c1");
                        }

                        @Override
                        public Object invoke(Object view) {
                            invoke((View) view);
                            return Unit.INSTANCE;
                        }
                    }
                    ViewClickUtils.onClick$default(titleView, 0L, new NewOnlineGamesClick(), 1, null);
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
                                    selectedTab.setTextColor(ContextCompat.a(context, R.color.black));
                                }
                            }
                            FragmentNewTourBinding secondBinding = HomeNewTourFragment.this.getBinding();
                            if (secondBinding != null) {
                                TextView otherTab = secondBinding.titleView;
                                if (otherTab != null) {
                                    otherTab.setTextColor(ContextCompat.a(context, R.color.color_909090));
                                }
                            }
                            FragmentNewTourBinding thirdBinding = HomeNewTourFragment.this.getBinding();
                            TextView selectedBackgroundTab = thirdBinding != null ? thirdBinding.subtitleView : null;
                            if (selectedBackgroundTab != null) {
                                selectedBackgroundTab.setBackground(ContextCompat.c(context, R.drawable.bm_shape_bg_color_white_r4));
                            }
                            FragmentNewTourBinding fourthBinding = HomeNewTourFragment.this.getBinding();
                            TextView otherBackgroundTab = fourthBinding != null ? fourthBinding.titleView : null;
                            if (otherBackgroundTab != null) {
                                otherBackgroundTab.setBackground(null);
                            }
                            HomeNewTourFragment fragment = HomeNewTourFragment.this;
                            HomeNewTourFragment.access$initFragment(fragment, HomeNewTourFragment.access$getSingleNewProductFragment$p(fragment), "singleNewProduct");
                            TalkingDataBuilder.Companion.onEvent(context, "\u65b0\u6e38\u9875_tab\u5207\u6362", "\u5355\u673a\u65b0\u54c1");
                            TalkingDataBuilder.Companion.onPageView(context, "\u5355\u673a\u65b0\u54c1\u9875");
                        }

                        @Override
                        public Object invoke(Object view) {
                            invoke((View) view);
                            return Unit.INSTANCE;
                        }
                    }
                    ViewClickUtils.onClick$default(subtitleView, 0L, new SingleNewProductClick(), 1, null);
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
    public void onLazyInit() {
        this.newOnlineGamesFragment = new NewGamesFragment();
        this.singleNewProductFragment = new NewProductFragment();
        initFragment(this.newOnlineGamesFragment, "newOnlineGames");
        onClick();
    }

    public static final void access$initFragment(HomeNewTourFragment homeNewTourFragment, Fragment fragment, String str) {
        homeNewTourFragment.initFragment(fragment, str);
    }

    private final void initFragment(Fragment fragment, String str) {
        if (isAdded() && !NetworkUtils.isNetworkAvailable(getContext()) && fragment != null) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            if (!fragment.isAdded() && getChildFragmentManager().findFragmentByTag(str) == null) {
                beginTransaction.a(R.id.fragment_container, fragment, str);
            }
            hideFragment(beginTransaction);
            beginTransaction.f(fragment);
            beginTransaction.f();
        }
    }

    @Override
    public boolean isLocationTop() {
        return true;
    }

    private final void hideFragment(FragmentTransaction transaction) {
        NewGamesFragment newGamesFragment = this.newOnlineGamesFragment;
        if (newGamesFragment != null) {
            transaction.c(newGamesFragment);
        }
        NewProductFragment newProductFragment = this.singleNewProductFragment;
        if (newProductFragment != null) {
            transaction.c(newProductFragment);
        }
    }
}
