/*
 * Renders two kinds of rebate record in one list: applications (type 1) and rebate payouts (type
 * 2). convert first fills the shared icon, name, suffix and corner mark, and hides the action
 * button and the failure reason. The application state then sets the state text, its color and
 * whether the button comes back. Last, the record type chooses between the activity, time and
 * reward-details lines and the result and time lines. Rows are recycled, so each branch has to set
 * or hide every view it relies on.
 */
package welfare.rebate.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean;

import androidx.core.content.ContextCompat;

import app.core.base.config.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class RebateApplyRecordAdapter extends BaseQuickAdapter<RebateApplyRecordNewBean, BaseViewHolder> implements LoadMoreModule {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * These record type codes are compared with item.getType(). Any other value runs neither type
     * branch at the end of convert, so those views keep whatever an earlier bind left.
     */
    public static final int TYPE_APPLY = 1;
    public static final int TYPE_REBATE = 2;

    /**
     * An application whose activity scope equals this value has its reward-details view hidden.
     */
    public static final int SCOPE_NO_REWARD = 5;

    /**
     * These are the application state codes switched on in convert. Values outside 1 to 5 fall to
     * the default branch, which only hides the button.
     */
    public static final int STATE_IN_PROCESSING = 1;

    public static final int STATE_PENDING = 2;

    public static final int STATE_ISSUED = 3;

    public static final int STATE_RELEASE_FAILED = 4;

    public static final int STATE_REJECTED = 5;

    public RebateApplyRecordAdapter() {
        super(R.layout.recycle_item_rebate_apply_record);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RebateApplyRecordNewBean item) {
        BmRoundCardImageView userHead = (BmRoundCardImageView) holder.getViewOrNull(R.id.img_parent_layout);
        if (userHead != null) {
            userHead.setIconImage(item.getIcon());
        }
        holder.setText(R.id.tv_rebate_app_name,item.getMasterName());
        holder.setText(R.id.tv_rebate_app_label,item.getNameSuffix());
        if (userHead != null) {
            userHead.setTagImage(item.getAppCornerMarks());
        }
        // Both views are reset to hidden before the switch. After it, only issued rows with a CDK
        // and rejected rows show the button, and only failed or rejected applications with a
        // non-empty reason show the failure text.
        holder.setGone(R.id.bt_apply,true);
        holder.setGone(R.id.tv_fail_reason,true);
        switch (item.getApplicationState()) {
            case STATE_IN_PROCESSING://处理中
                holder.setText(R.id.tv_rebate_state, getContext().getString(R.string.in_processing));
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(getContext(),R.color.main_color));
                break;
            case STATE_PENDING:
                holder.setText(R.id.tv_rebate_state, getContext().getString(R.string.pending_disposal));
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(getContext(),R.color.color_22A658));
                break;
            case STATE_ISSUED://已领取
                holder.setText(R.id.tv_rebate_state, getContext().getString(R.string.have_been_issued));
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(getContext(),R.color.color_505050));
                // The label and background are set even when no CDK exists; in that case the
                // button simply stays hidden.
                if(item.getExistCdkStatus() == AppConfig.CDK_EXISTS){
                    holder.setGone(R.id.bt_apply, false);
                }
                holder.setText(R.id.bt_apply,R.string.view_gift_package_code);
                View bt_apply = holder.getViewOrNull(R.id.bt_apply);
                if(bt_apply != null){
                    bt_apply.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14);
                }
                break;
            case STATE_RELEASE_FAILED://领取失败
                // For rebate records the failure text stays hidden from the reset above, and this
                // state never shows the button.
                holder.setText(R.id.tv_rebate_state, getContext().getString(R.string.failure_to_release));
                if(item.getType() == TYPE_APPLY){//申请记录
                    holder.setText(R.id.tv_fail_reason,item.getFailReason());
                    holder.setGone(R.id.tv_fail_reason,TextUtils.isEmpty(item.getFailReason()));
                }
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(getContext(),R.color.color_FF3B30));
                break;
            case STATE_REJECTED://未通过
                holder.setText(R.id.tv_rebate_state, getContext().getString(R.string.repulse));
                // Rejected rows show the button whatever the record type, relabelled and given the
                // red background.
                holder.setGone(R.id.bt_apply, false);
                holder.setText(R.id.bt_apply,R.string.re_apply);
                if(item.getType() == TYPE_APPLY){//申请记录
                    holder.setText(R.id.tv_fail_reason,item.getFailReason());
                    holder.setGone(R.id.tv_fail_reason,TextUtils.isEmpty(item.getFailReason()));
                }
                View bt_apply1 = holder.getViewOrNull(R.id.bt_apply);
                if(bt_apply1 != null) {
                    bt_apply1.setBackgroundResource(R.drawable.bm_shape_bg_color_ff3b30_r14);
                }
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(getContext(),R.color.color_FF3B30));
                break;
            default:
                holder.setGone(R.id.bt_apply,true);
                break;
        }
        // Example: a type 1 record with scope 5 shows the activity name and time and hides reward
        // details and result. With scope 3 it shows reward details instead. A type 2 record hides
        // type and reward details and shows its status string.
        if(item.getType() == TYPE_APPLY){//申请记录
            holder.setText(R.id.tv_rebate_type,"申请活动：" + item.getActivityName());
            holder.setText(R.id.tv_rebate_time,"申请时间：" + item.getApplicationTime());
            holder.setVisible(R.id.tv_rebate_type,true);
            if (item.getActivityScope()==SCOPE_NO_REWARD) {
                holder.setGone(R.id.tv_reward_details,true);
            } else {
                holder.setVisible(R.id.tv_reward_details,true);
            }
            holder.setGone(R.id.tv_rebate_result,true);
        } else if (item.getType() == TYPE_REBATE){//返利记录
            holder.setText(R.id.tv_rebate_result,item.getStatusStr());
            // tv_rebate_time is shared between the kinds. Type 1 fills it with the prefixed
            // application time, and type 2 fills it with getRebateApplicationStr().
            holder.setText(R.id.tv_rebate_time,item.getRebateApplicationStr());
            holder.setGone(R.id.tv_rebate_type,true);
            holder.setGone(R.id.tv_reward_details,true);
            holder.setVisible(R.id.tv_rebate_result,true);
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    /**
     * This is a companion holder with no members, and its marker constructor only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
