/*
 * Pages through the user's treasure records in a refresh layout and list, and BasePageLoadFragment
 * does the loading with the ids and adapter given here. The view model is created lazily from the
 * store and factory of the owner that FragmentSupplier produces, through ViewModelStoreGetter and
 * ViewModelFactoryGetter. Tapping a record opens its detail screen, and the page's start and end
 * are reported to TalkingData.
 */
package accounttransaction.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.TreasureRecordBean;
import app.home.model.RefreshEvent;
import com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity;
import accounttransaction.adapter.TreasureRecordAdapter;
import com.torvenix.accounttransaction.viewModel.TreasureRecordViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.databinding.FragmentTreasureRecordListBinding;
import app.base.fragment.BasePageLoadFragment;
import com.tendcloud.tenddata.TalkingDataSDK;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

public final class TreasureRecordFragment extends BasePageLoadFragment<TreasureRecordBean, FragmentTreasureRecordListBinding> {

    @NotNull
    public final Lazy viewModel;

    public TreasureRecordFragment() {
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // Nothing is built yet; the view model is created on the first getValue call, which must
        // come after the fragment is attached.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TreasureRecordViewModel.class),
                new ViewModelStoreGetter(ownerProducer), new ViewModelFactoryGetter(ownerProducer, this));
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_treasure_record_list;
    }

    @Override
    @NotNull
    public TreasureRecordViewModel getViewModel() {
            // The first call creates the view model, and later calls return the same instance.
            return (TreasureRecordViewModel) viewModel.getValue();
    }


    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_treasure_record;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_treasure_record;
    }

    @Nullable
    @Override
    public BaseQuickAdapter<TreasureRecordBean, BaseViewHolder> getSelfAdapter() {
        // The listener is set each time this is called and replaces the one set before on the same
        // adapter.
        mAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            String id = mAdapter.getItem(position).getGoodsNo();
            // Tapping a record without a goods number does nothing.
            if (id == null) return;
            Intent intent = new Intent(requireContext(), TakeTreasureDetailActivity.class);
            // The goods number is passed under the "id" extra.
            intent.putExtra("id", id);
            startActivity(intent);
        });

        return mAdapter;
    }

    @Override
    public void initView() {
        // Uses the same page name as onPageEnd so the analytics start and end pair up.
        TalkingDataSDK.onPageBegin(getContext(), "我的交易-小号夺宝");
        super.initView();
        // Posted after the base setup, so subscribers receive a RefreshEvent with 2.
        EventBus.getDefault().post(new RefreshEvent(2));
    }

    @Override
    public void onDestroyView() {
        TalkingDataSDK.onPageEnd(getContext(), "我的交易-小号夺宝");
        super.onDestroyView();
    }

    @NotNull
    public final TreasureRecordAdapter mAdapter = new TreasureRecordAdapter();
}
