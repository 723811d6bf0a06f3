/*
 * Binds search-result users into list rows: avatar, optional head frame, nickname, post and praise
 * counts, and a follow button. The button's visibility comes from comparing the row's user id with
 * the cached logged-in user, and its look comes from follow_state. Each convert call sets these
 * views from the bean, and addLoadMoreModule supplies the paging module.
 */
package forum.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.search.bean.SearchUserBean;

import contract.UserSearchContract;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.download.okhttp.UserInfoCache;
import app.util.ImageLoaderUtils;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> implements LoadMoreModule {


    public SearchUserAdapter(Context context, int layoutResId, @Nullable List<SearchUserBean> data, UserSearchContract.Presenter listener) {
        super(layoutResId, data);
        mContext = context;
        this.listener = listener;
    }

    public Context mContext;

    public UserSearchContract.Presenter listener;

    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder holder, SearchUserBean searchUserBean) {
        // The avatar is loaded with bm_default_icon as the extra drawable argument.
        ImageLoaderUtils.instance.loadUrlRadius(mContext, searchUserBean.getUser_head_url(), (ImageView) holder.getViewOrNull(R.id.hv_search_circle), R.drawable.bm_default_icon);
        ImageView iv_head_frame = (ImageView) holder.getViewOrNull(R.id.iv_head_frame);
        // The frame is shown only for a non-null frame with a non-empty URL. Otherwise it becomes
        // INVISIBLE, which keeps its space in the layout, unlike GONE.
        if (searchUserBean.getHead_frame() != null && !TextUtils.isEmpty(searchUserBean.getHead_frame().getUrl())) {
            ImageLoaderUtils.instance.loadUrlRounded(mContext, searchUserBean.getHead_frame().getUrl(), iv_head_frame);
            iv_head_frame.setVisibility(View.VISIBLE);
        } else {
            iv_head_frame.setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_user_name, searchUserBean.getUser_nick());
        // Combines both counts into one line; for example, 12 posts and 30 praises give "12帖子 ·
        // 30赞".
        holder.setText(R.id.tv_post_praise, searchUserBean.getRelease_num() + "帖子 · " + searchUserBean.getPraise_num() + "赞");

        Button btn_follow = (Button) holder.getViewOrNull(R.id.btn_follow);
        // The button is hidden for an empty user id and for the logged-in user's own row. The
        // cached numeric id is turned into a string before the comparison.
        if (!TextUtils.isEmpty(searchUserBean.getUser_id()) &&
                !TextUtils.equals(String.valueOf(UserInfoCache.loadUserCache().id), searchUserBean.getUser_id())) {
            btn_follow.setVisibility(View.VISIBLE);
        } else {
            btn_follow.setVisibility(View.GONE);
        }
        // A state of "0" shows the follow style, "1" the followed style, and "2" the mutual style.
        // Any other value leaves the button's background and text as they were.
        if ("0".equals(searchUserBean.getFollow_state())) {
            btn_follow.setBackground(mContext.getResources().getDrawable(R.drawable.follow_btn_bg));
            btn_follow.setText("+ 关注");
        } else if ("1".equals(searchUserBean.getFollow_state())) {
            btn_follow.setBackground(mContext.getResources().getDrawable(R.drawable.follow_btn_gray_bg));
            btn_follow.setText("已关注");
        } else if ("2".equals(searchUserBean.getFollow_state())) {
            btn_follow.setBackground(mContext.getResources().getDrawable(R.drawable.follow_btn_gray_bg));
            btn_follow.setText("相互关注");
        }
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@org.jetbrains.annotations.NotNull BaseQuickAdapter<?, ?> adapter) {
        // Wraps this adapter in a BaseLoadMoreModule for load-more paging.
        return new BaseLoadMoreModule(adapter);
    }
}
