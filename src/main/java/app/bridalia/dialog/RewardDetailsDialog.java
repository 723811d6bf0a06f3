/*
 * Shows a dialog listing reward details grouped under date headers. The constructor inflates the
 * data-bound layout, sets the window animation and whether a touch outside cancels the dialog, and
 * then calls initView. initView flattens rewardDetailsList through transformData into one list of
 * header and item rows, gives that list to a RewardDetailsAdapter in a vertical RecyclerView, and
 * makes both the close image and the title text dismiss the dialog. Companion.create only forwards
 * its arguments to the constructor.
 */
package app.bridalia.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.dialog.BaseDialog;
import app.reward.adapter.RewardDetailsAdapter;
import app.usercenter.binding.DialogRewardDetailsBinding;
import app.util.ViewClickUtils;

import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity;
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsItem;
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;
import com.torvenix.pellanix.usercenter.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class RewardDetailsDialog extends BaseDialog{
    /**
     * Read once, by transformData during construction; the adapter gets a separate list, so later
     * changes to this list do not reach the screen unless initView runs again.
     */
    public final List<RewardDetailsEntity> rewardDetailsList;
    public DialogRewardDetailsBinding binding;
    public RewardDetailsAdapter adapter;

    public final void setBinding(DialogRewardDetailsBinding binding) {
        this.binding = binding;
    }

    public final DialogRewardDetailsBinding getBinding() {
        return this.binding;
    }

    public RewardDetailsDialog(Context context, boolean canceledOnTouchOutside, List<RewardDetailsEntity> rewardDetailsList) {
        super(context);
        this.rewardDetailsList = rewardDetailsList;
        // The parent is null, so the attach flag has no effect and the inflated root is returned
        // unattached; setContentView then places it in the dialog.
        DialogRewardDetailsBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_reward_details, null, true);
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                this.setContentView(root);
            }
        }

        // getWindow can return null, so the animation style is applied only when a window exists.
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.IOSAnimStyle);
        }

        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // initView must run after binding is assigned because it reads the binding's views; if
        // inflation gave null, the adapter is still built but never attached and no click handlers
        // are set.
        this.initView();
    }
    public final RewardDetailsAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(RewardDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    public final void initView() {

        // Layout arguments are content first and header second; swapping them would draw date
        // headers with the reward row layout.
        adapter = new RewardDetailsAdapter(R.layout.item_reward_details_content, R.layout.item_reward_details_head, this.transformData());
        RecyclerView recyclerView;
        recyclerView = binding != null?binding.recyclerView : null;
        if(recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }
        recyclerView =binding != null?binding.recyclerView : null;
        if(recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        ImageView imageView ;
        imageView = binding != null?binding.closeImage : null;
        if(imageView!= null) {
            // The lambda returns Unit.INSTANCE because clickNoRepeat takes a Kotlin function type
            // that must return Unit.
            ViewClickUtils.clickNoRepeat(imageView, 400L, view -> {
                //点击关闭 退出当前Dialog
                dismiss();
                return Unit.INSTANCE;
            });
        }
        TextView textView;
        textView = binding != null?binding.titleText: null;
        if ( textView != null) {
            // The title uses the same handler and the same 400L value as the close image, so
            // tapping either one dismisses the dialog.
            ViewClickUtils.clickNoRepeat(textView, 400L, it -> {
                dismiss();
                return Unit.INSTANCE;
            });
        }
    }

    //每个条目先放一个日期头，再依次放它的奖励明细
    private final List<RewardDetailsSection> transformData() {
        // Example: two entries, the first with 2 rewards and the second with a null list, give 4
        // rows: header, item, item, header. An entry with no rewards still gets its header.
        List<RewardDetailsSection> rewardDetailsSectionArrayList = new ArrayList<RewardDetailsSection>();

        // rewardDetailsList must not be null; iterating over null throws NullPointerException
        // during construction.
        for (RewardDetailsEntity section : this.rewardDetailsList) {
            rewardDetailsSectionArrayList.add(new RewardDetailsSection(true, section.getCompleteDate(), false));
            List<RewardDetailsItem> rewardList = section.getRewardList();
            // A null reward list counts as zero rewards, so the inner loop is skipped.
            int count = rewardList != null ? rewardList.size() : 0;

            for(int index = 0; index < count; index++) {
                List<RewardDetailsItem> rewardDetailsItemList = section.getRewardList();
                RewardDetailsItem rewardDetailsItem = rewardDetailsItemList !=null?rewardDetailsItemList.get(index): null;
                rewardDetailsSectionArrayList.add(new RewardDetailsSection(rewardDetailsItem));
            }
        }

        return rewardDetailsSectionArrayList;
    }
    /**
     * Mirrors a Kotlin companion object, so callers can write
     * RewardDetailsDialog.Companion.create(...) with the same three arguments as the constructor.
     */
    public static final class Companion{

        public Companion() {
        }

        public final RewardDetailsDialog create(Context context, boolean canceledOnTouchOutside, List<RewardDetailsEntity> rewardDetailsList) {
            return new RewardDetailsDialog(context, canceledOnTouchOutside, rewardDetailsList);
        }
    }
    public static final Companion Companion = new Companion();

}
