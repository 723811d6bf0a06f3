package h.d.a.h.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import app.ui.util.DateUtils2;
import forum.model.UserProfile;
import e.b.q0;
import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import s.d.a.d_2;

import java.util.List;

public class PostAdapter extends r<UserProfile, BaseViewHolder> implements m_2 {

	public PostAdapter(@q0 List<UserProfile> data) {
		super(R.layout.add_posts_item, data);
	}

	@Override
	public void a(BaseViewHolder helper, UserProfile item) {
		// Fields map to views by layout id. Signature is wrapped in #, e.g. "news" shows "#news#".
		// Birthday is formatted as the post time.
		helper.setText(R.id.tv_post_name, item.getAvatarUrl());
		helper.setText(R.id.tv_block_name, "#" + item.getSignature() + "#");
		helper.setText(R.id.tv_post_time, DateUtils2.formatTime(item.getBirthday()));
		helper.setText(R.id.tv_user_name, item.getLocation());
	}

	/**
	 * 初始化加载更多模块
	 */
	@d_2
	@Override
	public h_2 a(@d_2 r<?, ?> adapter) {
		return l_2.a(this, adapter);
	}
}
