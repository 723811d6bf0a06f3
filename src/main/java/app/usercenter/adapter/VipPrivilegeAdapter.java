/*
 * Renders each VipPrivilegeBean as a list row: a type label, a long or short line background
 * picked by entry count, and a GridLayout whose existing children are filled in order from the
 * bean's entries. The binding attached in onItemViewHolderCreated is fetched again in convert,
 * which hands the grid to bindGridItems, which calls bindPrivilegeItem for each child that has an
 * entry. Each entry gets an icon and lock chosen by its permission mark, a red point from the
 * shared RedPointStore, and a tag from tagProvider or its bubble title. currentLevel and
 * tagProvider are read at bind time, so they should be set before rows are bound.
 */
package app.usercenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import android.widget.GridLayout;

import app.core.base.config.AppConfig;
import app.common.constant.CommonConstants;
import app.util.ImageLoaderUtils;
import app.util.RedPointStore;
import app.util.VipDayHandle;
import app.usercenter.binding.ItemVipPrivilegeNameBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.VipDayBean;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean;
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class VipPrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder> {

    /**
     * Compared with each entry's own level in bindPrivilegeItem, and the red point appears only
     * when they match; the setter does not rebind, so rows already shown keep their old state
     * until they are bound again.
     */
    public int currentLevel;

    /**
     * Receives the clicked entry and its index inside the row's grid, not the adapter position; it
     * is read at click time, so setting it after rows are bound still works, and null makes clicks
     * do nothing.
     */
    @Nullable
    public Function2<? super VipPrivilegeContentBean, ? super Integer, Unit> itemClickListener;

    /**
     * When it reports isShowCode for an entry's code, the tag shows its VipDayBean tag content,
     * which wins over the entry's bubble title; null turns that branch off.
     */
    @Nullable
    public VipDayHandle tagProvider;

    public VipPrivilegeAdapter() {
        super(R.layout.item_new_vip_privilege_name, null);
    }

    public final void setCurrentLevel(int level) {
        this.currentLevel = level;
    }

    @Nullable
    public final Function2<VipPrivilegeContentBean, Integer, Unit> getItemClickListener() {
        return (Function2<VipPrivilegeContentBean, Integer, Unit>) this.itemClickListener;
    }

    public final void setItemClickListener(@Nullable Function2<? super VipPrivilegeContentBean, ? super Integer, Unit> function2) {
        this.itemClickListener = function2;
    }

    @Nullable
    public final VipDayHandle getTagProvider() {
        return this.tagProvider;
    }

    public final void setTagProvider(@Nullable VipDayHandle vipDayHandle) {
        this.tagProvider = vipDayHandle;
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int viewType) {
        // Attaches the binding once per holder so convert can fetch it with getBinding; without it
        // getBinding yields null, and convert then sets no text, no line and no grid items.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull VipPrivilegeBean vipPrivilegeBean) {
        ItemVipPrivilegeNameBinding binding = (ItemVipPrivilegeNameBinding) DataBindingUtil
        .getBinding(baseViewHolder.itemView);

        if (binding != null) {
            TextView textView = binding.typeText;
            if (textView != null) {
                textView.setText(vipPrivilegeBean.getType());
            }
        }

        // A count above four picks the long line: five entries give the long drawable, four or
        // fewer the short one.
        if (vipPrivilegeBean.getDatas()
                .size() > 4) {
            if (binding != null) {
                ImageView imageView = binding.lineImage;
                if (imageView != null) {
                    imageView.setBackgroundResource(R.drawable.vip_privilege_long_line);
                }
            }
        } else if (binding != null) {
            ImageView imageView2 = binding.lineImage;
            if (imageView2 != null) {
                imageView2.setBackgroundResource(R.drawable.vip_privilege_short_line);
            }
        }
        // A null binding passes a null grid, which bindGridItems treats as having zero children.
        bindGridItems(binding != null ? binding.privilegeGrid : null, vipPrivilegeBean.getDatas());
    }

    private final void bindGridItems(GridLayout gridLayout, List<VipPrivilegeContentBean> list) {
        // The grid's children are the slots and entries are matched to them by index, so entries
        // beyond the child count are not shown; with eight children and three entries, slots 0 to
        // 2 are bound, slot 3 is invisible and slots 4 to 7 are gone.
        int childCount = gridLayout != null ? gridLayout.getChildCount() : 0;

        for (int index = 0; index < childCount; index++) {
            View childAt = gridLayout != null ? gridLayout.getChildAt(index) : null;

            if (index < list.size()) {
                if (childAt != null) {
                    childAt.setVisibility(View.VISIBLE);
                    bindPrivilegeItem(list.get(index), childAt, index);
                }
            } else if (childAt != null) {
                // empty slots among the first four keep their space, later ones are removed
                if (index < 4) {
                    childAt.setVisibility(View.INVISIBLE);
                } else {
                    childAt.setVisibility(View.GONE);
                }
            }
        }
    }

    private final void bindPrivilegeItem(VipPrivilegeContentBean vipPrivilegeContentBean, View view, int position) {
        // Entries marked AppConfig.NO_PERMISSION load the spare unprivileged icon; every other
        // mark loads the spare privileged one.
        ImageLoaderUtils.loadUrlRounded(getContext(),
                                        vipPrivilegeContentBean.getPermissionMark() == AppConfig.NO_PERMISSION ? vipPrivilegeContentBean.getSpareUnPrivilegeIcon() : vipPrivilegeContentBean.getSparePrivilegeIcon(),
                                        (ImageView)view.findViewById(R.id.iv_privilege_icon));

        ((TextView) view.findViewById(R.id.tv_privilege_name)).setText(vipPrivilegeContentBean.getPrivilegeName());
        if (!TextUtils.isEmpty(vipPrivilegeContentBean.getDesc())) {
            vipPrivilegeContentBean.getDesc();
        }
        if (vipPrivilegeContentBean.getPermissionMark() == AppConfig.NO_PERMISSION) {
            ((ImageView) view.findViewById(R.id.iv_privilege_lock)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) view.findViewById(R.id.iv_privilege_lock)).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.tv_privilege_introduction)).setVisibility(View.INVISIBLE);
        // A null store hides the red point; otherwise the child must be unread under the VIP code
        // and the entry's level must equal currentLevel.
        RedPointStore redPointStore = CommonConstants.getSdkConfig();

        if (redPointStore != null && redPointStore.isChildUnread(RedPointStore.vipCode, vipPrivilegeContentBean.getCode()) && vipPrivilegeContentBean.getCurrentLevel() == currentLevel) {
            ((ImageView) view.findViewById(R.id.iv_managerHasRedPoint)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) view.findViewById(R.id.iv_managerHasRedPoint)).setVisibility(View.GONE);
        }

        boolean showCode = tagProvider != null && tagProvider.isShowCode(vipPrivilegeContentBean.getCode());

        // Tag precedence is a VIP-day match first, then a non-empty bubble title, else the tag is
        // hidden; a match whose provider has no VipDayBean still shows the tag, with null text.
        if (showCode) {
            ((TextView) view.findViewById(R.id.tv_vip_tag)).setVisibility(View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.tv_vip_tag);
            VipDayHandle vipDayHandle = tagProvider;
            VipDayBean vipDayBean = vipDayHandle != null ? vipDayHandle.getVipDayBean() : null;

            textView.setText(vipDayBean != null ? vipDayBean.getTagContent() : null);

        } else if (!TextUtils.isEmpty(vipPrivilegeContentBean.getBubbleTitle())) {
            ((TextView) view.findViewById(R.id.tv_vip_tag)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_vip_tag)).setText(vipPrivilegeContentBean.getBubbleTitle());
        } else {
            ((TextView) view.findViewById(R.id.tv_vip_tag)).setVisibility(View.GONE);
        }

        // Each bind replaces the view's click listener, capturing this entry and its grid index
        // for the click.
        view.setOnClickListener(clickedView -> onPrivilegeItemClick(this, vipPrivilegeContentBean, position, clickedView));
    }

    /**
     * Forwards a click to itemClickListener with the boxed grid index; with no listener set the
     * click is ignored.
     */
    public static final void onPrivilegeItemClick(VipPrivilegeAdapter vipPrivilegeAdapter, VipPrivilegeContentBean vipPrivilegeContentBean, int position, View view) {
        Function2<? super VipPrivilegeContentBean, ? super Integer, Unit> listener = vipPrivilegeAdapter.itemClickListener;
        if (listener != null) {
            listener.invoke(vipPrivilegeContentBean, Integer.valueOf(position));
        }
    }
}
