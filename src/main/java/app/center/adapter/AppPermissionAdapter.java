/*
 * Binds each app permission entry into a row that shows its numbered title and its explanation
 * text.
 */
package app.center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppPermissionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 应用权限 适配器
 */
public final class AppPermissionAdapter extends BaseQuickAdapter<AppPermissionsEntity, BaseViewHolder> {

    public AppPermissionAdapter(@Nullable List<AppPermissionsEntity> data) {
        super(R.layout.item_app_permissions_information, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AppPermissionsEntity entity) {
       // getItemPosition gives the entity's zero-based place in the data list, so adding 1 numbers
       // rows from 1; the third entry, for example, shows "3、" followed by its title.
       holder.setText(R.id.tv_permission_name,getItemPosition(entity)+1+"、"+entity.getTitle());
       holder.setText(R.id.tv_permission_introduction,entity.getContent());
    }

}
