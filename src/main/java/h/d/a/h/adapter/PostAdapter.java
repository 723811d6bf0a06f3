/*
 * Lists UserProfile items in a load-more BaseQuickAdapter, filling four text views per row from
 * the profile's getters.
 */
package h.d.a.h.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import app.ui.util.DateUtils;
import forum.model.UserProfile;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PostAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> implements LoadMoreModule {

	public PostAdapter(@Nullable List<UserProfile> data) {
		super(R.layout.add_posts_item, data);
	}

	@Override
	public void convert(BaseViewHolder helper, UserProfile item) {
		helper.setText(R.id.tv_post_name, item.getAvatarUrl());
		// The signature is wrapped in hashes: "abc" shows as "#abc#", and a null signature shows
		// as "#null#".
		helper.setText(R.id.tv_block_name, "#" + item.getSignature() + "#");
		// getBirthday() is passed through DateUtils.formatTime before display.
		helper.setText(R.id.tv_post_time, DateUtils.formatTime(item.getBirthday()));
		helper.setText(R.id.tv_user_name, item.getLocation());
	}

	/**
	 * 初始化加载更多模块
	 */
	@NotNull
	@Override
	public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
		// Builds a new BaseLoadMoreModule bound to this adapter directly.
		return new BaseLoadMoreModule(adapter);
	}
}
