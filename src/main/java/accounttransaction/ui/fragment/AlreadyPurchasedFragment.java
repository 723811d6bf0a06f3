package accounttransaction.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.databinding.FragmentAlreadyPurchasedBinding;

import app.base.fragment.LazyBindingFragment;
import app.download.adapter.FragmentListPagerAdapter;
import app.util.TalkingDataBuilder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import o.i0;

import q.a.a.a.g.d.b.a;
import q.a.a.a.g.d.b.c_2;
import q.a.a.a.g.d.e.f.b;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0003J\r\u0010\f\u001a\u00020\rH\u0016¢\u0006\u0002\u0010\u000eJ\b\u0010\u000f\u001a\u00020\u0010H\u0002J\b\u0010\u0011\u001a\u00020\u0010H\u0016R$\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005X\u0086\u000e¢\u0006\u0010\n\u0002\u0010\u000b\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n¨\u0006\u0012", d2 = {"Lcom/torvenix/accounttransaction/ui/fragment/AlreadyPurchasedFragment;", "Lcom/torvenix/pellanix/basecommons/base/fragment/LazyVmFragment;", "Lcom/torvenix/pellanix/accounttransaction/databinding/FragmentAlreadyPurchasedBinding;", "()V", "strTitles", "", "", "getStrTitles", "()[Ljava/lang/String;", "setStrTitles", "([Ljava/lang/String;)V", "[Ljava/lang/String;", "getLayoutId", "", "()Ljava/lang/Integer;", "initMagicIndicator", "", "lazyInit", "accountTransaction_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AlreadyPurchasedFragment extends LazyBindingFragment<FragmentAlreadyPurchasedBinding> {
    @e_2
    public String[] strTitles;

    private final void initMagicIndicator() {
        a navigatorAdapter = new a() {
            @Override
            public int a() {
                String[] strTitles = AlreadyPurchasedFragment.this.getStrTitles();
                return strTitles != null ? strTitles.length : 0;
            }

            @Override
            @d_2
            public c_2 a(@e_2 Context context) {
                q.a.a.a.g.d.c.e_2 indicator = new q.a.a.a.g.d.c.e_2(context);
                indicator.setRoundRadius(q.a.a.a.g.b.a(context, 15.0d));
                indicator.setFillColor(e.i.d.d_2.a(AlreadyPurchasedFragment.this.requireContext(), R.color.color_EAF5FF));
                return indicator;
            }

            @Override
            @d_2
            public q.a.a.a.g.d.b.d_2 a(@e_2 Context context, final int index) {
                b commonPagerTitleView = new b(context);
                q.a.a.a.g.d.e.b titleView = new q.a.a.a.g.d.e.b(context);
                titleView.setTextSize(14.0f);
                String[] strTitles = AlreadyPurchasedFragment.this.getStrTitles();
                String title;
                if (strTitles == null || (title = strTitles[index]) == null) {
                    title = "";
                }
                titleView.setText(title);
                titleView.setNormalColor(e.i.d.d_2.a(AlreadyPurchasedFragment.this.requireContext(), R.color.color_909090));
                titleView.setSelectedColor(e.i.d.d_2.a(AlreadyPurchasedFragment.this.requireContext(), R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
                        Context requireContext = AlreadyPurchasedFragment.this.requireContext();
                        String strStrTitles;
                        String[] strTitles = AlreadyPurchasedFragment.this.getStrTitles();
                        if (strTitles == null || (strStrTitles = strTitles[index]) == null) {
                            strStrTitles = "";
                        }
                        companion.onEventWithParam(requireContext, "交易记录", strStrTitles);
                        FragmentAlreadyPurchasedBinding binding = AlreadyPurchasedFragment.this.getBinding();
                        ViewPager viewPager;
                        if (binding != null) {
                            viewPager = binding.viewPager;
                        } else {
                            viewPager = null;
                        }
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                commonPagerTitleView.setInnerPagerTitleView(titleView);
                return commonPagerTitleView;
            }
        };
        q.a.a.a.g.d.a commonNavigator = new q.a.a.a.g.d.a(requireContext());
        commonNavigator.setAdapter(navigatorAdapter);
        FragmentAlreadyPurchasedBinding binding = getBinding();

        MagicIndicator magicIndicator;
        if (binding != null) {
            magicIndicator = binding.magicIndicator;
        } else {
            magicIndicator = null;
        }
        if (magicIndicator != null) {
            magicIndicator.setNavigator(commonNavigator);
        }
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // show dividers between the title views
        titleContainer.setShowDividers(2);
        titleContainer.setDividerPadding(q.a.a.a.g.b.a(requireContext(), 15.0d));
        FragmentAlreadyPurchasedBinding binding2 = getBinding();
        MagicIndicator magicIndicator2 = binding2 != null ? binding2.magicIndicator : null;

        ViewPager viewPager;
        FragmentAlreadyPurchasedBinding binding3 = getBinding();
        if (binding3 != null) {
            viewPager = binding3.viewPager;
        } else {
            viewPager = null;
        }
        q.a.a.a.e_2.a(magicIndicator2, viewPager);
    }

    @Override
    @d_2
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_already_purchased);
    }

    @e_2
    public final String[] getStrTitles() {
        return this.strTitles;
    }

    @Override
    public void onLazyInit() {
        this.strTitles = getResources().getStringArray(R.array.purchase_fragment_titles);
        List<Fragment> arrayList = new ArrayList<>();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(childFragmentManager);
        arrayList.add(PurchasedTrumpetFragment.companion.newInstance(0));
        arrayList.add(PurchasedTrumpetFragment.companion.newInstance(1));
        initMagicIndicator();
        fragmentListPagerAdapter.setFragments(arrayList);
        ViewPager viewPager = null;
        FragmentAlreadyPurchasedBinding binding = getBinding();
        if (binding != null) {
            viewPager = binding.viewPager;
        }
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(fragmentListPagerAdapter);
        }
    }

    public final void setStrTitles(@e_2 String[] strTitles) {
        this.strTitles = strTitles;
    }
}
