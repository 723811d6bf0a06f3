/*
 * Lists PostDetail items as user rows in a load-more BaseQuickAdapter. Each row has an icon, an
 * optional rank image, a name, a stats line and a checkbox bound to isPinned.
 */
package h.d.a.h.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import app.util.ImageLoaderUtils;
import forum.model.PostDetail;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<PostDetail, BaseViewHolder> implements LoadMoreModule {

	public UserAdapter(@Nullable List<PostDetail> data) {
		super(R.layout.ait_users_item, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PostDetail item) {
		// The value of getAuthor() is loaded as the user icon URL, and getCover() below supplies
		// the name text.
		ImageLoaderUtils.instance.loadUrlDefault(getContext(), item.getAuthor(),
				((ImageView) helper.getViewOrNull(R.id.iv_user_icon)));
		// Without createTime, the rank image is cleared so a recycled row shows no rank icon.
		if (item.getCreateTime() != null) {
			ImageLoaderUtils.loadUrlRounded(getContext(), item.getCreateTime(),
					((ImageView) helper.getViewOrNull(R.id.iv_user_rank)));
		} else {
			((ImageView) helper.getViewOrNull(R.id.iv_user_rank)).setImageDrawable(null);
		}
		helper.setText(R.id.tv_user_name, item.getCover());
		// isLocked chooses the stats format. With it set, replyCount 12 and likeCount 3 give "12帖子
		// · 3赞". Otherwise, shareCount 5 and viewCount 40 give "发布5 · 粉丝40".
		if (item.isLocked()) {
			helper.setText(R.id.tv_post_fabulous, item.getReplyCount() + "帖子 · " + item.getLikeCount() + "赞");
		} else {
			helper.setText(R.id.tv_post_fabulous, "发布" + item.getShareCount() + " · 粉丝" + item.getViewCount());
		}
		((CheckBox) helper.getViewOrNull(R.id.checkBox)).setChecked(item.isPinned());
	}

	/**
	 * 初始化加载更多模块
	 */
	@NotNull
	@Override
	public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
		// Delegates to the LoadMoreModule interface's default implementation.
		return LoadMoreModule.super.addLoadMoreModule(adapter);
	}
}
